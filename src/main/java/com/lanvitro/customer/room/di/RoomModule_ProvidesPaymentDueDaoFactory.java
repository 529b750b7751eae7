/*
 * Builds a RoomPaymentDueDao on request by fetching a NIRARoomDatabase from the provider and
 * calling RoomModule.providesPaymentDueDao with it; a null result is refused. Since no field keeps
 * the result, each get() reaches the module again.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.RoomPaymentDueDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesPaymentDueDaoFactory implements Factory<RoomPaymentDueDao> {
  private final RoomModule module;

  /**
   * Lazily resolved source of the database, read once per get().
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesPaymentDueDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public RoomPaymentDueDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesPaymentDueDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesPaymentDueDaoFactory(module, demoDatabaseProvider);
  }

  public static RoomPaymentDueDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    // provider.get() runs before the module method, so the database is obtained before the DAO is
    // requested.
    return proxyProvidesPaymentDueDao(module, demoDatabaseProvider.get());
  }

  public static RoomPaymentDueDao proxyProvidesPaymentDueDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // Throws a NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(instance.providesPaymentDueDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
