/*
 * Supplies a DBAadhaarDao to Dagger. get() calls provideInstance, which resolves the
 * NIRARoomDatabase provider and passes the database on to proxyProvidesDBAadhaarDao, where
 * RoomModule.providesDBAadhaarDao produces the DAO.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBAadhaarDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBAadhaarDaoFactory implements Factory<DBAadhaarDao> {
  private final RoomModule module;

  /**
   * The factory's only dependency besides the module. It is queried each time get() runs, since
   * nothing is stored between calls.
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBAadhaarDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBAadhaarDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesDBAadhaarDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBAadhaarDaoFactory(module, demoDatabaseProvider);
  }

  public static DBAadhaarDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesDBAadhaarDao(module, demoDatabaseProvider.get());
  }

  /**
   * Calls the module method directly with a ready database. checkNotNull throws a
   * NullPointerException with the message below if that method returns null.
   */
  public static DBAadhaarDao proxyProvidesDBAadhaarDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    return Preconditions.checkNotNull(instance.providesDBAadhaarDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
