/*
 * Dagger MembersInjector that fills SuperFragment's two @Inject fields, taking one value from each
 * Provider on every injectMembers call. Its static setters write the fields directly, and
 * SuperReferralFragment_MembersInjector reuses them for the inherited fields.
 */
package com.lanvitro.customer.fragments;

import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.viewModel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperFragment_MembersInjector implements MembersInjector<SuperFragment> {
  private final Provider<NiraRepository> niraRepositoryProvider;

  private final Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

  public SuperFragment_MembersInjector(
      Provider<NiraRepository> niraRepositoryProvider,
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider) {
    this.niraRepositoryProvider = niraRepositoryProvider;
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  /**
   * Factory method equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<SuperFragment> create(
      Provider<NiraRepository> niraRepositoryProvider,
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider) {
    return new SuperFragment_MembersInjector(niraRepositoryProvider, viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(SuperFragment instance) {
    // The providers are asked again on every call, so whether fragments share an instance depends
    // on the providers' scope.
    injectNiraRepository(instance, niraRepositoryProvider.get());
    injectFactory(instance, viewModelProviderFactoryProvider.get());
  }

  public static void injectNiraRepository(SuperFragment instance, NiraRepository niraRepository) {
    instance.niraRepository = niraRepository;
  }

  /**
   * Works only from this package, because viewModelProviderFactory has package-private access.
   */
  public static void injectFactory(SuperFragment instance,
      ViewModelProviderFactory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }
}
