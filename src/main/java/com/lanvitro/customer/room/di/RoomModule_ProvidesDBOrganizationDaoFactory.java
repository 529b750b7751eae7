/*
 * Builds a DBOrganizationDao on request: get() delegates to provideInstance, which resolves the
 * database from the provider and calls RoomModule.providesDBOrganizationDao with it, then checks
 * that the result is not null. No instance is kept between calls.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBOrganizationDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBOrganizationDaoFactory implements Factory<DBOrganizationDao> {
  private final RoomModule module;

  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBOrganizationDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBOrganizationDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  /**
   * Static entry point that only wraps the module and provider. Neither is checked for null here,
   * so a null shows up only when get() runs.
   */
  public static RoomModule_ProvidesDBOrganizationDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBOrganizationDaoFactory(module, demoDatabaseProvider);
  }

  public static DBOrganizationDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesDBOrganizationDao(module, demoDatabaseProvider.get());
  }

  public static DBOrganizationDao proxyProvidesDBOrganizationDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // Throws a NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.providesDBOrganizationDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
