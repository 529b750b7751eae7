/*
 * Provides a WorkFlowDao: on each get(), the database comes from the provider and
 * RoomModule.providesDBWorkFlowDao builds the DAO from it, and the result is then checked for
 * null. No result is remembered between calls.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.data.WorkFlowDao;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDBWorkFlowDaoFactory implements Factory<WorkFlowDao> {
  /**
   * The module whose providesDBWorkFlowDao does the actual construction.
   */
  private final RoomModule module;

  private final Provider<NIRARoomDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesDBWorkFlowDaoFactory(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    this.module = module;
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public WorkFlowDao get() {
    return provideInstance(module, demoDatabaseProvider);
  }

  public static RoomModule_ProvidesDBWorkFlowDaoFactory create(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesDBWorkFlowDaoFactory(module, demoDatabaseProvider);
  }

  public static WorkFlowDao provideInstance(RoomModule module,
      Provider<NIRARoomDatabase> demoDatabaseProvider) {
    // Resolves the provider before calling the proxy, which accepts only a database object.
    return proxyProvidesDBWorkFlowDao(module, demoDatabaseProvider.get());
  }

  public static WorkFlowDao proxyProvidesDBWorkFlowDao(RoomModule instance,
      NIRARoomDatabase demoDatabase) {
    // A null returned from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesDBWorkFlowDao(demoDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
