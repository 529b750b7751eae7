// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, not served): reports go to
// the device log only; nothing is uploaded.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static String userName;
    private static String userIdentifier;

    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal (user " + userIdentifier + ", " + userName + ")", throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void setUserName(String name) {
        userName = name;
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}
