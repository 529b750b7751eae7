// Stand-in for MoEngage's InAppManager (com.moengage:moe-android-sdk, not served): keeps the app's
// in-app click listener; clicks and dismissals are logged, not tracked.
package com.moengage.inapp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.moengage.core.Logger;

public class InAppManager {
    private static InAppManager instance;
    private InAppMessageListener inAppMessageListener;

    public static synchronized InAppManager getInstance() {
        if (instance == null) {
            instance = new InAppManager();
        }
        return instance;
    }

    public InAppMessageListener getInAppMessageListener() {
        return inAppMessageListener;
    }

    public void setInAppMessageListener(InAppMessageListener listener) {
        inAppMessageListener = listener;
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
