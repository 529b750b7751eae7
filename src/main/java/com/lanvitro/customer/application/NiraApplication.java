/*
 * Sets up process-wide state: it applies LocaleManager's locale to the base context, installs
 * MultiDex and builds the Dagger component whose repository getNiraRepository returns. onCreate
 * then starts Crashlytics, Branch and Facebook app-event logging, and records the singleton
 * returned by getInstance. It also registers itself for activity lifecycle callbacks. Those
 * callbacks keep a count of started activities and a static foreground flag that other code reads.
 * The component exists from attachBaseContext onward, while instance and logger stay null until
 * onCreate runs.
 */
package com.lanvitro.customer.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.lanvitro.customer.room.di.AppComponent;
import com.lanvitro.customer.room.di.AppModule;
import com.lanvitro.customer.room.di.DaggerAppComponent;
import com.lanvitro.customer.room.di.RoomModule;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.services.LocaleManager;
import com.lanvitro.customer.utility.NiraLog;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

public class NiraApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static final String CLASS_NAME = NiraApplication.class.getName();
    private static NiraApplication instance;
    private AppComponent appComponent;
    public static LocaleManager localeManager;
    /**
     * Last writer wins across all activities. Started, created and resumed set it true; paused
     * sets it false, and stopped and destroyed set it false once no activity remains started.
     */
    public static boolean isAppInForeground = false;
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so it counts
     * activities currently between start and stop.
     */
    private static int startedActivityCount = 0;
    /**
     * Facebook event logger created in onCreate and shared statically; null before then.
     */
    public static AppEventsLogger logger;

    public static NiraApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {

        localeManager = new LocaleManager(base);
        // super receives the locale-wrapped context, so resources resolved through the application
        // use localeManager's locale.
        super.attachBaseContext(localeManager.setLocale(base));
        // MultiDex needs the attached base context, so it runs after super.
        MultiDex.install(this);
        // Built here rather than in onCreate, so getNiraRepository already works before onCreate
        // runs.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .roomModule(new RoomModule(this))
                .build();
    }

    public NiraRepository getNiraRepository() {
        return appComponent.niraRepository();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        isAppInForeground = true;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        isAppInForeground = startedActivityCount > 0;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isAppInForeground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        isAppInForeground = true;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        isAppInForeground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        isAppInForeground = startedActivityCount > 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies localeManager's locale to the application context after each configuration
        // change.
        localeManager.setLocale(this);

        NiraLog.d(CLASS_NAME, "onConfigurationChanged: " + newConfig.locale.getLanguage());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initContext(this);
        Fabric.with(this, new Crashlytics());
        Branch.getAutoInstance(this);
        // Set only here, so getInstance returns null until onCreate has run.
        instance = this;
        registerActivityLifecycleCallbacks(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        logger = AppEventsLogger.newLogger(NiraApplication.this);

        if (Build.VERSION.SDK_INT >= 23) {
            initForMarshmallow();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initForMarshmallow() {

    }

    private void initContext(Context context) {

    }
}
