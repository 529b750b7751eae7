/*
 * Supplies a DBReferenceDao: get() resolves the NIRARoomDatabase through its provider and asks
 * RoomModule.providesDBReferenceDao to build the DAO from it, throwing if that yields null. The
 * class keeps only the module and the provider, so every get() call goes to the module again.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBReferenceDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBReferenceDaoFactory implements Factory<DBReferenceDao> {
  private final RoomModule module;

  /**
   * Deferred source of the database; nothing is read from it until get() runs.
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBReferenceDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBReferenceDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesDBReferenceDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBReferenceDaoFactory(module, demoDatabaseProvider);
  }

  public static DBReferenceDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesDBReferenceDao(module, demoDatabaseProvider.get());
  }

  public static DBReferenceDao proxyProvidesDBReferenceDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // The message names the contract being enforced: the module method must not return null.
    return Preconditions.checkNotNull(instance.providesDBReferenceDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
