/*
 * Supplies a DBWorkFlowStateDao: get() calls provideInstance, which takes a NIRARoomDatabase from
 * the provider and passes it to the proxy method. There RoomModule.providesDBWorkFlowStateDao
 * builds the DAO and a null result is rejected. Nothing is stored apart from the module and the
 * provider.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.DBWorkFlowStateDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBWorkFlowStateDaoFactory implements Factory<DBWorkFlowStateDao> {
  private final RoomModule module;

  /**
   * Not read in the constructor, so an exception thrown by the provider shows up only at the first
   * get().
   */
  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBWorkFlowStateDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public DBWorkFlowStateDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesDBWorkFlowStateDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBWorkFlowStateDaoFactory(module, demoDatabaseProvider);
  }

  public static DBWorkFlowStateDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return proxyProvidesDBWorkFlowStateDao(module, demoDatabaseProvider.get());
  }

  public static DBWorkFlowStateDao proxyProvidesDBWorkFlowStateDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // A null DAO is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDBWorkFlowStateDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
