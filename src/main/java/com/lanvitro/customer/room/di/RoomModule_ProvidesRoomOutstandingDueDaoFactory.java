/*
 * Produces a RoomOutstandingDueDao: get() goes through provideInstance, which takes the
 * NIRARoomDatabase from the provider, and then through the proxy method, which calls
 * RoomModule.providesRoomOutstandingDueDao and throws if it returned null. No field holds a DAO,
 * so each get() asks the module anew.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.RoomOutstandingDueDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesRoomOutstandingDueDaoFactory implements Factory<RoomOutstandingDueDao> {
  private final RoomModule module;

  /**
   * Stays unresolved until a DAO is requested.
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesRoomOutstandingDueDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public RoomOutstandingDueDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  /**
   * Static way to wrap a module and a provider; neither argument is checked here.
   */
  public static RoomModule_ProvidesRoomOutstandingDueDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesRoomOutstandingDueDaoFactory(module, demoDatabaseProvider);
  }

  public static RoomOutstandingDueDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesRoomOutstandingDueDao(module, demoDatabaseProvider.get());
  }

  public static RoomOutstandingDueDao proxyProvidesRoomOutstandingDueDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // The NullPointerException message states that this module method may not return null.
    return Preconditions.checkNotNull(instance.providesRoomOutstandingDueDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
