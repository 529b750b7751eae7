/*
 * Dagger MembersInjector for SuperReferralFragment. That class declares no @Inject fields of its
 * own, so injectMembers fills only the two inherited from SuperFragment, using
 * SuperFragment_MembersInjector's static setters. It takes the same two providers and draws one
 * value from each on every call.
 */
package com.lanvitro.customer.fragments;

import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.viewModel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperReferralFragment_MembersInjector
    implements MembersInjector<SuperReferralFragment> {
  private final Provider<NiraRepository> niraRepositoryProvider;

  private final Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

  public SuperReferralFragment_MembersInjector(
      Provider<NiraRepository> niraRepositoryProvider,
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider) {
    this.niraRepositoryProvider = niraRepositoryProvider;
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<SuperReferralFragment> create(
      Provider<NiraRepository> niraRepositoryProvider,
      Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider) {
    return new SuperReferralFragment_MembersInjector(niraRepositoryProvider, viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(SuperReferralFragment instance) {
    // Fills the fields in the same order as SuperFragment_MembersInjector.injectMembers:
    // repository first, then the view-model factory.
    SuperFragment_MembersInjector.injectNiraRepository(instance, niraRepositoryProvider.get());
    SuperFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
  }
}
