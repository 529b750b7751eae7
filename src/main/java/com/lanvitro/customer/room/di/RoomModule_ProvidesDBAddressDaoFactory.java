/*
 * Supplies a DBAddressDao to Dagger by resolving the NIRARoomDatabase provider on every get() and
 * passing the database to RoomModule.providesDBAddressDao. The call runs through provideInstance
 * and proxyProvidesDBAddressDao in that order.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBAddressDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBAddressDaoFactory implements Factory<DBAddressDao> {
  private final RoomModule module;

  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  /**
   * Only stores the module and the provider. No database lookup happens until get() or
   * provideInstance is called.
   */
  public RoomModule_ProvidesDBAddressDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBAddressDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesDBAddressDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBAddressDaoFactory(module, demoDatabaseProvider);
  }

  public static DBAddressDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesDBAddressDao(module, demoDatabaseProvider.get());
  }

  public static DBAddressDao proxyProvidesDBAddressDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // checkNotNull passes a non-null DAO through unchanged. A null from providesDBAddressDao
    // raises a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(instance.providesDBAddressDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
