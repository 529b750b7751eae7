/*
 * Supplies a VendorDao to Dagger by taking a NIRARoomDatabase from the injected provider and
 * handing it to RoomModule.providesVendorDao. get() delegates to the static provideInstance, which
 * resolves the database and calls proxyProvidesVendorDao, and that proxy turns a null module
 * result into a NullPointerException. No VendorDao is stored here, so every get() repeats both the
 * provider lookup and the module call.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.VendorDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesVendorDaoFactory implements Factory<VendorDao> {
  private final RoomModule module;

  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesVendorDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public VendorDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesVendorDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesVendorDaoFactory(module, demoDatabaseProvider);
  }

  /** Proxies {@link RoomModule#providesVendorDao(NIRARoomDatabase)}. */
  public static VendorDao proxyProvidesVendorDao(
      RoomModule instance,
      NIRARoomDatabase db) {
    // checkNotNull returns its argument unchanged when it is non-null, so the caller receives
    // exactly the object the module built.
    return Preconditions.checkNotNull(instance.providesVendorDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VendorDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesVendorDao(module, demoDatabaseProvider.get());
  }
}
