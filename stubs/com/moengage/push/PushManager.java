// Stand-in for MoEngage's PushManager (com.moengage:moe-android-sdk, not served): loads the push
// module's handler (com.moengage.push.gcm.PushHandlerImpl) and keeps the token it refreshes.
package com.moengage.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.moengage.config.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.pushbase.push.PushMessageListener;

import java.util.Map;

public class PushManager {
    private static PushManager instance;
    private PushHandler pushHandler;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * The handler of the push module on the class path, or null when there is none.
     */
    public synchronized PushHandler getPushHandler() {
        if (pushHandler == null) {
            try {
                pushHandler = (PushHandler) Class.forName("com.moengage.push.gcm.PushHandlerImpl")
                        .getMethod("getInstance").invoke(null);
            } catch (Exception e) {
                Logger.e("PushManager: no push module", e);
            }
        }
        return pushHandler;
    }

    /**
     * Stores a new token; a non-empty token marks the device registered and ends any retry cycle.
     */
    public void refreshTokenInternal(Context context, String token, String source) {
        ConfigurationProvider configuration = ConfigurationProvider.getInstance(context);
        configuration.setGCMToken(token);
        if (!TextUtils.isEmpty(token)) {
            configuration.setDeviceRegistered(true);
            MoEUtils.setRegistrationScheduled(context, false);
            MoEUtils.saveCurrentExponentialCounter(context, 1);
        }
        Logger.v("PushManager: token refreshed by " + source);
    }

    public interface PushHandler {
        void logNotificationClicked(Context context, Intent intent);

        void handlePushPayload(Context context, Bundle pushPayload);

        void handlePushPayload(Context context, Intent intent);

        void handlePushPayload(Context context, String payload);

        void handlePushPayload(Context context, Map<String, String> payload);

        String registerForPushToken(Context context);

        String getPushToken(Context context);

        void offLoadToWorker(Context context, String intentAction);

        void deleteToken(Context context, String senderId);

        void setMessageListener(Object customMessageListener);

        PushMessageListener getMessageListener();

        void setPushRegistrationFallback(Context context);
    }
}
