/*
 * Supplies the NIRARoomDatabase by calling RoomModule.providesRoomDatabase, which takes no
 * arguments, and rejects a null result. Its output type is the one the DAO factories in this
 * package take through their providers.
 */
package com.lanvitro.customer.room.di;

import com.lanvitro.customer.room.repository.NIRARoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvidesRoomDatabaseFactory implements Factory<NIRARoomDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesRoomDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public NIRARoomDatabase get() {
    return provideInstance(module);
  }

  public static RoomModule_ProvidesRoomDatabaseFactory create(RoomModule module) {
    return new RoomModule_ProvidesRoomDatabaseFactory(module);
  }

  public static NIRARoomDatabase provideInstance(RoomModule module) {
    return proxyProvidesRoomDatabase(module);
  }

  public static NIRARoomDatabase proxyProvidesRoomDatabase(RoomModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesRoomDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
