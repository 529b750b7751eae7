/*
 * Creates a DBSalaryDao on each get() by pairing RoomModule with a NIRARoomDatabase drawn from the
 * provider and calling providesDBSalaryDao, with a null check on the result.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBSalaryDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBSalaryDaoFactory implements Factory<DBSalaryDao> {
  private final RoomModule module;

  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBSalaryDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBSalaryDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  /**
   * Has the same effect as the constructor and offers a static way to obtain the factory from a
   * module and a provider.
   */
  public static RoomModule_ProvidesDBSalaryDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBSalaryDaoFactory(module, demoDatabaseProvider);
  }

  public static DBSalaryDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    // The provider is unwrapped here so that proxyProvidesDBSalaryDao can take the plain database.
    return proxyProvidesDBSalaryDao(module, demoDatabaseProvider.get());
  }

  public static DBSalaryDao proxyProvidesDBSalaryDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // A null from the module becomes a NullPointerException carrying this text.
    return Preconditions.checkNotNull(instance.providesDBSalaryDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
