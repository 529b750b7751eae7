// Stand-in for MoEngage's MoEHelper (com.moengage:moe-android-sdk, not served): the push failure
// events the push module reports are logged, not sent.
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.Logger;

public class MoEHelper {
    private static MoEHelper instance;

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    /**
     * The event dispatcher; here the helper itself.
     */
    public MoEHelper getDelegate() {
        return this;
    }

    public void logPushFailureEvent(Context context, String reason) {
        Logger.e("MoEHelper: push failure event: " + reason);
    }
}
