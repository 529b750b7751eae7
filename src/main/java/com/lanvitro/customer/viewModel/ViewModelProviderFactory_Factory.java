/*
 * Builds ViewModelProviderFactory instances for Dagger from a repository provider and a scheduler
 * provider. create wraps the two providers in a factory object, and get resolves them on each
 * call. provideInstance and newViewModelProviderFactory do the same construction statically, from
 * providers or from ready instances.
 */
package com.lanvitro.customer.viewModel;

import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelProviderFactory_Factory implements Factory<ViewModelProviderFactory> {
  private final Provider<NiraRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ViewModelProviderFactory_Factory(
      Provider<NiraRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ViewModelProviderFactory get() {
    // Each call resolves both providers again and builds a new ViewModelProviderFactory, so this
    // factory holds no cached instance.
    return provideInstance(repositoryProvider, schedulerProviderProvider);
  }

  public static ViewModelProviderFactory_Factory create(
      Provider<NiraRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ViewModelProviderFactory_Factory(repositoryProvider, schedulerProviderProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the repository and scheduler
   * instances.
   */
  public static ViewModelProviderFactory newViewModelProviderFactory(
      NiraRepository repository, SchedulerProvider schedulerProvider) {
    return new ViewModelProviderFactory(repository, schedulerProvider);
  }

  public static ViewModelProviderFactory provideInstance(
      Provider<NiraRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // The repository provider is resolved before the scheduler provider because Java evaluates
    // constructor arguments left to right.
    return new ViewModelProviderFactory(repositoryProvider.get(), schedulerProviderProvider.get());
  }
}
