/*
 * Supplies a DBBankDao to Dagger by resolving the NIRARoomDatabase provider and handing that
 * database to RoomModule.providesBankDao. Calls flow from get() to provideInstance, which resolves
 * the provider, and then to proxyProvidesBankDao, which invokes the module.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBBankDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesBankDaoFactory implements Factory<DBBankDao> {
  private final RoomModule module;

  /**
   * Queried once per get() call. The factory keeps no DAO between calls, so each call asks the
   * module again.
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesBankDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBBankDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesBankDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesBankDaoFactory(module, demoDatabaseProvider);
  }

  public static DBBankDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesBankDao(module, demoDatabaseProvider.get());
  }

  public static DBBankDao proxyProvidesBankDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // If providesBankDao returns null, a NullPointerException with this message is thrown instead
    // of the null being returned.
    return Preconditions.checkNotNull(instance.providesBankDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
