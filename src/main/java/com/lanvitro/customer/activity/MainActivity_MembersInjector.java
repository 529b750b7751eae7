/*
 * Fills the injected members of MainActivity. create builds the injector from a repository
 * provider and a view-model factory provider. Each injectMembers call takes a value from each
 * provider and hands it to SuperActivity_MembersInjector's static setters.
 */
package com.lanvitro.customer.activity;

import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.viewModel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NiraRepository> niraRepositoryProvider;

  private final Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<NiraRepository> niraRepositoryProvider,
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider) {
    this.niraRepositoryProvider = niraRepositoryProvider;
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NiraRepository> niraRepositoryProvider,
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider) {
    return new MainActivity_MembersInjector(niraRepositoryProvider, viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    SuperActivity_MembersInjector.injectNiraRepository(instance, niraRepositoryProvider.get());
    SuperActivity_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
  }
}
