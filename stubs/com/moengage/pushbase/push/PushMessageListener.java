// Stand-in for MoEngage's PushMessageListener (com.moengage:moe-android-sdk, not served): the
// default listener logs each push payload and notification click.
package com.moengage.pushbase.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.core.Logger;

public class PushMessageListener {

    public void onMessagereceived(Context context, Bundle pushPayload) {
        Logger.v("PushMessageListener: push received " + pushPayload);
    }

    public void logNotificationClicked(Context context, Intent intent) {
        Logger.v("PushMessageListener: notification clicked " + intent.getExtras());
    }
}
