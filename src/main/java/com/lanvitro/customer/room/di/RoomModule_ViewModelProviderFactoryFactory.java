/*
 * Builds the ViewModelProviderFactory for Dagger from a NiraRepository and a SchedulerProvider,
 * each drawn from its own injected provider. get() passes the stored module and providers to the
 * static provideInstance, which resolves both and calls RoomModule.viewModelProviderFactory
 * through proxyViewModelProviderFactory. The proxy rejects a null result with a
 * NullPointerException. The static methods let a caller either keep a factory object from create
 * or build an instance directly from values it already holds.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.rx.SchedulerProvider;
import com.lanvitro.customer.viewModel.ViewModelProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ViewModelProviderFactoryFactory
    implements Factory<ViewModelProviderFactory> {
  private final RoomModule module;

  private final Provider<NiraRepository> niraRepositoryProvider;

  /**
   * Despite its name this field is a Provider of SchedulerProvider; calling get() on it yields the
   * SchedulerProvider passed to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public RoomModule_ViewModelProviderFactoryFactory(RoomModule module,
      Provider<NiraRepository> niraRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.niraRepositoryProvider = niraRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ViewModelProviderFactory get() {
    return provideInstance(module, niraRepositoryProvider, schedulerProvider);
  }

  public static RoomModule_ViewModelProviderFactoryFactory create(RoomModule module,
      Provider<NiraRepository> niraRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RoomModule_ViewModelProviderFactoryFactory(
        module, niraRepositoryProvider, schedulerProvider);
  }

  /**
   * Proxies {@link RoomModule#viewModelProviderFactory(NiraRepository, SchedulerProvider)}.
   */
  public static ViewModelProviderFactory proxyViewModelProviderFactory(
      RoomModule instance,
      NiraRepository niraRepository,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.viewModelProviderFactory(niraRepository, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelProviderFactory provideInstance(RoomModule module,
      Provider<NiraRepository> niraRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Java evaluates these arguments left to right, so the repository is resolved before the
    // scheduler, and an exception from either provider stops the call before the module method
    // runs.
    return proxyViewModelProviderFactory(
        module, niraRepositoryProvider.get(), schedulerProvider.get());
  }
}
