/*
 * Supplies a DBConfigurationDao to Dagger. get() goes through provideInstance, which resolves the
 * NIRARoomDatabase provider, and then through proxyProvidesDBConfiguration, which asks
 * RoomModule.providesDBConfiguration for the DAO.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBConfigurationDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBConfigurationFactory implements Factory<DBConfigurationDao> {
  private final RoomModule module;

  /**
   * Resolved on every get() call. This factory keeps no DAO, so repeated calls each reach the
   * module method again.
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBConfigurationFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBConfigurationDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesDBConfigurationFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBConfigurationFactory(module, demoDatabaseProvider);
  }

  public static DBConfigurationDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesDBConfiguration(module, demoDatabaseProvider.get());
  }

  public static DBConfigurationDao proxyProvidesDBConfiguration(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // The module method here is providesDBConfiguration, without a Dao suffix. A null return is
    // rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesDBConfiguration(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
