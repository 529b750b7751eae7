// Stand-in for MoEngage's ConfigurationProvider (com.moengage:moe-android-sdk, not served): the
// push settings (sender id, token, registered flag) kept in SharedPreferences.
package com.moengage.config;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigurationProvider {
    private static ConfigurationProvider instance;
    private final SharedPreferences preferences;

    private ConfigurationProvider(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("moengage_config", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigurationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigurationProvider(context);
        }
        return instance;
    }

    public String getSenderIdIfAny() {
        return preferences.getString("sender_id", null);
    }

    public boolean isGCMRegistrationEnabled() {
        return preferences.getBoolean("gcm_registration_enabled", true);
    }

    public String getGCMToken() {
        return preferences.getString("gcm_token", null);
    }

    public void setGCMToken(String token) {
        preferences.edit().putString("gcm_token", token).apply();
    }

    public boolean isDeviceRegistered() {
        return preferences.getBoolean("device_registered", false);
    }

    public void setDeviceRegistered(boolean registered) {
        preferences.edit().putBoolean("device_registered", registered).apply();
    }
}
