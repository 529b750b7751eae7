/*
 * Yields a DBPhotoDao by taking the NIRARoomDatabase from the held provider and passing it to
 * RoomModule.providesDBPhotoDao, and rejects a null return. Each get() repeats both steps, since
 * no result is stored.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBPhotoDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBPhotoDaoFactory implements Factory<DBPhotoDao> {
  /**
   * Supplies providesDBPhotoDao. The static helpers receive it as a parameter rather than reading
   * this field.
   */
  private final RoomModule module;

  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBPhotoDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBPhotoDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesDBPhotoDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBPhotoDaoFactory(module, demoDatabaseProvider);
  }

  public static DBPhotoDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    // The provider is asked for the database before the module is called, so the module receives
    // the database object itself, not the provider.
    return proxyProvidesDBPhotoDao(module, demoDatabaseProvider.get());
  }

  public static DBPhotoDao proxyProvidesDBPhotoDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    return Preconditions.checkNotNull(instance.providesDBPhotoDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
