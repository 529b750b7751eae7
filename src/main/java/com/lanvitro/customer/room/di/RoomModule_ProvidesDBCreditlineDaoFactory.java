/*
 * Supplies a DBCreditlineDao to Dagger by taking the NIRARoomDatabase from its provider on each
 * get() and passing it to RoomModule.providesDBCreditlineDao. The steps are provideInstance, which
 * resolves the provider, then proxyProvidesDBCreditlineDao, which makes the module call.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBCreditlineDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBCreditlineDaoFactory implements Factory<DBCreditlineDao> {
  private final RoomModule module;

  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBCreditlineDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBCreditlineDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesDBCreditlineDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBCreditlineDaoFactory(module, demoDatabaseProvider);
  }

  /**
   * Resolves the provider exactly once per call. Any exception thrown by the provider propagates
   * before the module is reached.
   */
  public static DBCreditlineDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesDBCreditlineDao(module, demoDatabaseProvider.get());
  }

  public static DBCreditlineDao proxyProvidesDBCreditlineDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // A non-null DAO is returned as is. A null one triggers a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesDBCreditlineDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
