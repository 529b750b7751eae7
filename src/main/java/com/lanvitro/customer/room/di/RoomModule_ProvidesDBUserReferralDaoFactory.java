/*
 * Turns a NIRARoomDatabase into a DBUserReferralDao through RoomModule.providesDBUserReferralDao.
 * get() goes through provideInstance, which reads the provider, and then through the proxy method,
 * which calls the module and refuses a null result. Neither the database nor the DAO is held
 * between calls.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBUserReferralDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBUserReferralDaoFactory implements Factory<DBUserReferralDao> {
  private final RoomModule module;

  /**
   * Held unresolved; only a get() call triggers the database lookup, once per call.
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBUserReferralDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBUserReferralDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesDBUserReferralDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBUserReferralDaoFactory(module, demoDatabaseProvider);
  }

  public static DBUserReferralDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesDBUserReferralDao(module, demoDatabaseProvider.get());
  }

  public static DBUserReferralDao proxyProvidesDBUserReferralDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // If providesDBUserReferralDao gives null, checkNotNull throws a NullPointerException with
    // this message rather than passing null on to the caller.
    return Preconditions.checkNotNull(instance.providesDBUserReferralDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
