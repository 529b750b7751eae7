// Stand-in for MoEngage's InAppManager (com.moengage:moe-android-sdk, not served): the app
// registers no in-app click listener; clicks and dismissals are logged, not tracked.
package com.moengage.inapp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.moengage.core.Logger;

public class InAppManager {
    private static InAppManager instance;

    public static synchronized InAppManager getInstance() {
        if (instance == null) {
            instance = new InAppManager();
        }
        return instance;
    }

    /** The app's listener for in-app clicks: none, as the app registers none. */
    public InAppMessageListener getInAppMessageListener() {
        return null;
    }

    public void trackInAppPrimaryClick(Context context, InAppMessage message) {
        Logger.v("InAppManager: primary click, Campaign Id " + message.rules.campaignId);
    }

    public void handleDismiss() {
        Logger.v("InAppManager: in-app dismissed");
    }

    public interface InAppMessageListener {
        /**
         * Returns true when the app handled the navigation itself.
         */
        boolean onInAppClick(String screenName, Bundle extras, Uri uri);
    }
}
