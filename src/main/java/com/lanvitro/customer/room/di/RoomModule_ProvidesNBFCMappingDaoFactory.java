/*
 * Hands out a DBNBFCMappingDao: each get() obtains the NIRARoomDatabase from its provider and lets
 * RoomModule.providesNBFCMappingDao create the DAO, then throws if that method returned null.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBNBFCMappingDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesNBFCMappingDaoFactory implements Factory<DBNBFCMappingDao> {
  private final RoomModule module;

  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesNBFCMappingDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBNBFCMappingDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  /**
   * Static counterpart of the constructor, taking the same module and provider.
   */
  public static RoomModule_ProvidesNBFCMappingDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesNBFCMappingDaoFactory(module, demoDatabaseProvider);
  }

  public static DBNBFCMappingDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    // The database is resolved once per call and passed straight to the proxy.
    return proxyProvidesNBFCMappingDao(module, demoDatabaseProvider.get());
  }

  public static DBNBFCMappingDao proxyProvidesNBFCMappingDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // checkNotNull guarantees either a non-null DAO or a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesNBFCMappingDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
