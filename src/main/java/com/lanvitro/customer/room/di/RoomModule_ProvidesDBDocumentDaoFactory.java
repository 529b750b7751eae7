/*
 * Supplies a DBDocumentDao to Dagger. Each get() resolves the NIRARoomDatabase provider in
 * provideInstance, then proxyProvidesDBDocumentDao passes the database to
 * RoomModule.providesDBDocumentDao and returns the result.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBDocumentDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBDocumentDaoFactory implements Factory<DBDocumentDao> {
  private final RoomModule module;

  /**
   * Queried anew on every get(), because the factory caches neither the database nor the DAO.
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBDocumentDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBDocumentDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesDBDocumentDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBDocumentDaoFactory(module, demoDatabaseProvider);
  }

  public static DBDocumentDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesDBDocumentDao(module, demoDatabaseProvider.get());
  }

  /**
   * Callable directly with a database already in hand, skipping the provider. A null return from
   * the module method ends in a NullPointerException carrying the message below.
   */
  public static DBDocumentDao proxyProvidesDBDocumentDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    return Preconditions.checkNotNull(instance.providesDBDocumentDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
