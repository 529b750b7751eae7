/*
 * Supplies a CompanyDao to Dagger. On each get(), the NIRARoomDatabase provider is resolved and
 * the database is passed to RoomModule.providesCompanyDao through provideInstance and then
 * proxyProvidesCompanyDao.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.CompanyDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesCompanyDaoFactory implements Factory<CompanyDao> {
  private final RoomModule module;

  /**
   * Provides the database the module draws the DAO from; it is resolved anew on every get(),
   * because no result is cached here.
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesCompanyDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public CompanyDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesCompanyDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesCompanyDaoFactory(module, demoDatabaseProvider);
  }

  public static CompanyDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesCompanyDao(module, demoDatabaseProvider.get());
  }

  /**
   * Usable directly with a database already in hand, which skips the provider. A null DAO from the
   * module ends in a NullPointerException carrying the message below.
   */
  public static CompanyDao proxyProvidesCompanyDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    return Preconditions.checkNotNull(instance.providesCompanyDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
