/*
 * Supplies the Application passed in at construction as a singleton binding, and also supplies a
 * SchedulerProvider.
 */
package com.lanvitro.customer.room.di;

import android.app.Application;

import com.lanvitro.customer.rx.AppSchedulerProvider;
import com.lanvitro.customer.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    Application mApplication;

    public AppModule(Application mApplication) {
        this.mApplication = mApplication;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return mApplication;
    }


    /**
     * Unscoped, so each injection gets a fresh AppSchedulerProvider.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

}
