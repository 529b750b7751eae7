/*
 * Supplies a DBBureauDao to Dagger. Each get() resolves the NIRARoomDatabase provider in
 * provideInstance, then proxyProvidesDBBureauDao hands that database to
 * RoomModule.providesDBBureauDao and returns the DAO.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBBureauDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBBureauDaoFactory implements Factory<DBBureauDao> {
  private final RoomModule module;

  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBBureauDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBBureauDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  /**
   * Static counterpart of the constructor; it builds a new factory and resolves nothing yet.
   */
  public static RoomModule_ProvidesDBBureauDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBBureauDaoFactory(module, demoDatabaseProvider);
  }

  public static DBBureauDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesDBBureauDao(module, demoDatabaseProvider.get());
  }

  public static DBBureauDao proxyProvidesDBBureauDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // A null DAO from the module is turned into a NullPointerException carrying this message, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNull(instance.providesDBBureauDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
