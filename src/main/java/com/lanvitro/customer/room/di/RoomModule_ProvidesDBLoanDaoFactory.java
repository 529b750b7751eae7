/*
 * Hands out a DBLoanDao: get() pulls a NIRARoomDatabase from the stored provider and passes it to
 * RoomModule.providesDBLoanDao, rejecting a null result. Nothing is cached, so every get() call
 * runs the module method again.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBLoanDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBLoanDaoFactory implements Factory<DBLoanDao> {
  private final RoomModule module;

  /**
   * Read lazily, on each get(), rather than when this factory is built.
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBLoanDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBLoanDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesDBLoanDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBLoanDaoFactory(module, demoDatabaseProvider);
  }

  public static DBLoanDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesDBLoanDao(module, demoDatabaseProvider.get());
  }

  public static DBLoanDao proxyProvidesDBLoanDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never see a null DAO.
    return Preconditions.checkNotNull(instance.providesDBLoanDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
