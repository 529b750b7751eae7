/*
 * Supplies a PaymentHistoryDao: get() draws a NIRARoomDatabase from the provider and passes it to
 * RoomModule.providesProductDao, whose result must not be null. Both steps run again on every
 * get(), as nothing is cached.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.PaymentHistoryDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type handed out is PaymentHistoryDao, which is what providesProductDao must return.
 */
public final class RoomModule_ProvidesProductDaoFactory implements Factory<PaymentHistoryDao> {
  private final RoomModule module;

  /**
   * Asked for the database only when a DAO is wanted.
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesProductDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public PaymentHistoryDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesProductDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesProductDaoFactory(module, demoDatabaseProvider);
  }

  public static PaymentHistoryDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesProductDao(module, demoDatabaseProvider.get());
  }

  public static PaymentHistoryDao proxyProvidesProductDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // A null from providesProductDao raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesProductDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
