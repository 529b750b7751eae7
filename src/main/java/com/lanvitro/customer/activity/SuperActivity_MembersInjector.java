package com.lanvitro.customer.activity;

import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.viewModel.ViewModelProviderFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuperActivity_MembersInjector implements MembersInjector<SuperActivity> {
  private final Provider<NiraRepository> niraRepositoryProvider;

  private final Provider<ViewModelProviderFactory> viewModelFactoryProvider;

  public SuperActivity_MembersInjector(
      Provider<NiraRepository> niraRepositoryProvider,
      Provider<ViewModelProviderFactory> viewModelFactoryProvider) {
    this.niraRepositoryProvider = niraRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SuperActivity> create(
      Provider<NiraRepository> niraRepositoryProvider,
      Provider<ViewModelProviderFactory> viewModelFactoryProvider) {
    return new SuperActivity_MembersInjector(niraRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SuperActivity instance) {
    injectNiraRepository(instance, niraRepositoryProvider.get());
    injectFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNiraRepository(SuperActivity instance, NiraRepository niraRepository) {
    instance.niraRepository = niraRepository;
  }

  public static void injectFactory(SuperActivity instance,
      ViewModelProviderFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
