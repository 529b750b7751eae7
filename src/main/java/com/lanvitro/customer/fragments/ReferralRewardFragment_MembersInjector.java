/*
 * Dagger injector for ReferralRewardFragment: each injectMembers call takes a value from each
 * provider and hands it to SuperFragment's static injectors. The view-model factory set here is
 * what getViewModel reads, so injection must happen before that method runs.
 */
package com.lanvitro.customer.fragments;

import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.viewModel.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralRewardFragment_MembersInjector implements MembersInjector<ReferralRewardFragment> {
  private final Provider<NiraRepository> repositoryProvider;

  private final Provider<ViewModelProviderFactory> viewModelFactoryProvider;

  public ReferralRewardFragment_MembersInjector(Provider<NiraRepository> repositoryProvider,
      Provider<ViewModelProviderFactory> viewModelFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReferralRewardFragment> create(
      Provider<NiraRepository> repositoryProvider,
      Provider<ViewModelProviderFactory> viewModelFactoryProvider) {
    return new ReferralRewardFragment_MembersInjector(repositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReferralRewardFragment instance) {
    // The repository is set before the factory, and both values come from the providers on every
    // call.
    SuperFragment_MembersInjector.injectNiraRepository(instance, repositoryProvider.get());
    SuperFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
  }
}
