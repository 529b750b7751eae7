/*
 * Produces a DBNotificationDao each time get() is called, by fetching the NIRARoomDatabase from
 * its provider and handing it to RoomModule.providesDBNotificationDao. The static create,
 * provideInstance and proxy methods carry out the same steps without needing an instance of this
 * factory.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBNotificationDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBNotificationDaoFactory implements Factory<DBNotificationDao> {
  private final RoomModule module;

  /**
   * Queried only when a DAO is requested, so constructing the factory does not touch the database.
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBNotificationDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBNotificationDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesDBNotificationDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBNotificationDaoFactory(module, demoDatabaseProvider);
  }

  public static DBNotificationDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesDBNotificationDao(module, demoDatabaseProvider.get());
  }

  public static DBNotificationDao proxyProvidesDBNotificationDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // A null from the module method ends in a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.providesDBNotificationDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
