// Stand-in for MoEngage's MoEPushWorker (com.moengage:moe-android-sdk, not served): the service
// that runs push work off the main thread through the push module's handler.
package com.moengage.pushbase.push;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.push.PushManager;

public class MoEPushWorker extends IntentService {

    public MoEPushWorker() {
        super("MoEPushWorker");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            PushManager.PushHandler handler = PushManager.getInstance().getPushHandler();
            String action = intent.getAction();
            if (handler == null) {
                Logger.e("MoEPushWorker: no push handler");
            } else if ("SHOW_NOTIFICATION".equals(action)) {
                handler.getMessageListener().onMessagereceived(this, intent.getExtras());
            } else if ("MOE_REG_REQ".equals(action) || "PUSH_REG_FALLBACK".equals(action)) {
                // The scheduled retry has fired.
                MoEUtils.setRegistrationScheduled(this, false);
                handler.registerForPushToken(this);
            } else if (intent.hasExtra("registration_id")) {
                PushManager.getInstance().refreshTokenInternal(this, intent.getStringExtra("registration_id"), "MoE");
            } else {
                Logger.v("MoEPushWorker: nothing to do for " + action);
            }
        } finally {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
