/*
 * Hands a DBUserDao to Dagger's object graph by pulling a NIRARoomDatabase from the injected
 * provider and passing it to RoomModule.providesUserDao. The instance method get() and the static
 * provideInstance take the same path through proxyProvidesUserDao, which throws a
 * NullPointerException with the @Provides message if the module returns null. No DAO is kept here,
 * so each get() fetches the database again and calls the module method again.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBUserDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesUserDaoFactory implements Factory<DBUserDao> {
  private final RoomModule module;

  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesUserDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBUserDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesUserDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesUserDaoFactory(module, demoDatabaseProvider);
  }

  /** Proxies {@link RoomModule#providesUserDao(NIRARoomDatabase)}. */
  public static DBUserDao proxyProvidesUserDao(RoomModule instance, NIRARoomDatabase db) {
    return Preconditions.checkNotNull(instance.providesUserDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DBUserDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    // The database is taken from its provider only here, at provision time, so create() never
    // touches the database.
    return proxyProvidesUserDao(module, demoDatabaseProvider.get());
  }
}
