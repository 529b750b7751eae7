// Stand-in for MoEngage's MoEUtils (com.moengage:moe-android-sdk, not served): keeps the push
// registration retry state (scheduled flag, backoff counter starting at 1) in SharedPreferences.
package com.moengage.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class MoEUtils {
    private MoEUtils() {
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("moengage_push", Context.MODE_PRIVATE);
    }

    public static boolean isRegistrationScheduled(Context context) {
        return preferences(context).getBoolean("registration_scheduled", false);
    }

    public static void setRegistrationScheduled(Context context, boolean scheduled) {
        preferences(context).edit().putBoolean("registration_scheduled", scheduled).apply();
    }

    public static int getCurrentExponentialCounter(Context context) {
        return preferences(context).getInt("exponential_counter", 1);
    }

    public static void saveCurrentExponentialCounter(Context context, int counter) {
        preferences(context).edit().putInt("exponential_counter", counter).apply();
    }
}
