/*
 * Handles the GCM side of push: incoming push and registration intents go to the MoEPushWorker
 * service when they arrive on the main thread, or straight to the message listener or PushManager
 * otherwise. Push tokens are fetched and deleted through InstanceID or the older
 * GoogleCloudMessaging API, chosen by canUseInstanceID. A failed token fetch schedules a retry
 * alarm whose delay doubles on each failure. A static instance and a lazily created listener are
 * shared across calls, and the retry state lives in MoEUtils and ConfigurationProvider.
 */
package com.moengage.push.gcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.config.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.push.PushManager;
import com.moengage.pushbase.push.MoEPushWorker;
import com.moengage.pushbase.push.PushMessageListener;

import java.util.Map;

public class PushHandlerImpl implements PushManager.PushHandler {
    private PushMessageListener messageListener;
    private static PushHandlerImpl instance;

    /**
     * The constructor overwrites the static instance, so getInstance returns the most recently
     * constructed handler.
     */
    public PushHandlerImpl() {
        instance = this;
    }

    /**
     * Passes the notification click to the message listener
     */
    @Override
    public void logNotificationClicked(Context context, Intent intent) {
        getMessageListener().logNotificationClicked(context, intent);
    }

    /**
     * Sends the push payload to the message listener, through {@link MoEPushWorker} when called on the main thread
     */
    @Override
    public void handlePushPayload(Context context, Bundle pushPayload) {
        if (pushPayload == null) {
            return;
        }
        // On the main thread the payload is handed to MoEPushWorker through startWakefulService,
        // which holds a wake lock while the service starts; on any other thread the listener is
        // called directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Intent intent = new Intent(context, MoEPushWorker.class);
            intent.setAction("SHOW_NOTIFICATION");
            intent.putExtras(pushPayload);
            ComponentName componentName = new ComponentName(context.getPackageName(), MoEPushWorker.class.getName());
            intent.setComponent(componentName);
            WakefulBroadcastReceiver.startWakefulService(context, intent.setComponent(componentName));
        } else {
            getMessageListener().onMessagereceived(context, pushPayload);
        }

    }

    /**
     * Handles a GCM registration intent by refreshing the push token, or a GCM message intent by handling its payload
     */
    @Override
    public void handlePushPayload(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // A registration intent carries the token in registration_id; it follows the same thread
        // split as payloads, with the worker service used on the main thread and PushManager
        // called directly elsewhere.
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            String token = intent.getStringExtra("registration_id");
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Intent workerIntent = new Intent(context, MoEPushWorker.class);
                workerIntent.putExtra("registration_id", token);
                context.startService(workerIntent);
            } else {
                PushManager.getInstance().refreshTokenInternal(context, token, "MoE");
            }
        } else {
            Bundle data = intent.getExtras();
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
            String messageType = gcm.getMessageType(intent);
            // Only non-empty extras whose GCM message type is a plain message are forwarded to the
            // Bundle overload; any other type, or an intent without extras, is dropped silently.
            if (data != null && !data.isEmpty()) {
                if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                    handlePushPayload(context, intent.getExtras());
                }
            }
        }
    }

    /**
     * Not supported in the GCM module, only logs an error
     */
    @Override
    public void handlePushPayload(Context context, String payload) {
        Logger.e("PushHandlerImpl(GCM):This method should only be called from the baidu module");
    }

    /**
     * Not supported in the GCM module, only logs an error
     */
    @Override
    public void handlePushPayload(Context context, Map<String, String> payload) {
        Logger.e("PushHandlerImpl(GCM):handlePushPayload This method takes map as parameter should not be called in gcm module");
    }

    /**
     * Marks the device as not registered and fetches a push token through {@link GoogleCloudMessaging} or {@link InstanceID}
     */
    @Override
    public String registerForPushToken(Context context) {
        ConfigurationProvider configuration = ConfigurationProvider.getInstance(context);
        // Clearing the registered flag first matters: if the fetch fails,
        // scheduleDeviceRegistration checks isDeviceRegistered and would otherwise skip the retry.
        configuration.setDeviceRegistered(false);
        return getPushToken(context);
    }

    @Override
    public String getPushToken(Context context) {
        ConfigurationProvider configuration = ConfigurationProvider.getInstance(context);
        // The check compares a Play Services library constant, not the installed version, so every
        // call takes the same branch.
        if (!canUseInstanceID()) {
            Logger.i("PushHandlerImpl(GCM):registerForGCM is not using instance ID");
            try {
                String senderId = configuration.getSenderIdIfAny();
                // A blank sender id returns null without scheduling any retry.
                if (TextUtils.isEmpty(senderId))
                    return null;
                GoogleCloudMessaging gcm = GoogleCloudMessaging
                        .getInstance(context);
                String regId = gcm.register(senderId);
                PushManager.getInstance().refreshTokenInternal(context, regId, "MoE");
                return regId;
            } catch (Exception e) {
                // On failure a retry alarm is scheduled, the error is logged and a push failure
                // event is reported with the exception's message.
                scheduleDeviceRegistration(context);
                Logger.e("PushHandlerImpl(GCM):registerForGCM ", e);
                MoEHelper.getInstance(context).getDelegate().logPushFailureEvent(context, e.getMessage());
            }
        } else {
            Logger.i("PushHandlerImpl : registerForGCM will use instance ID");
            InstanceID instanceID = InstanceID.getInstance(context);
            try {
                String senderId = configuration.getSenderIdIfAny();
                // Unlike the branch above, a blank sender id is not checked here and goes straight
                // to getToken; any exception it raises is handled by the catch below.
                String registrationId = instanceID.getToken(senderId, "GCM", null);
                // An empty token raises no exception, so it reaches the final return null without
                // scheduling a retry.
                if (!TextUtils.isEmpty(registrationId)) {
                    PushManager.getInstance().refreshTokenInternal(context, registrationId, "MoE");
                    return registrationId;
                }
            } catch (Exception e) {
                scheduleDeviceRegistration(context);
                Logger.e("PushHandlerImpl(GCM):registerForGCM ", e);
                MoEHelper.getInstance(context).getDelegate().logPushFailureEvent(context, e.getMessage());
            }
        }
        // Reached when the sender id was blank, the fetch threw, or InstanceID returned an empty
        // token.
        return null;
    }

    private void scheduleDeviceRegistration(Context context) {

        if (context == null) {
            Logger.e("PushHandlerImpl(GCM):Context is null device cannot register for push");
            return;
        }
        Logger.v("PushHandlerImpl(GCM):scheduleDeviceRegistrationCall: ");
        ConfigurationProvider configuration = ConfigurationProvider.getInstance(context);
        // An already registered device needs no retry.
        if (configuration.isDeviceRegistered()) {
            return;
        }
        // Check if already scheduled
        if (MoEUtils.isRegistrationScheduled(context)) {
            return;
        }

        // The stored counter is both this retry's delay in seconds and the basis for the next one.
        // For example, a counter of 4 saves 8 and sets an alarm 4 s ahead. After a reset to 1,
        // successive failures wait 1, 2, 4 … 256 s before the counter reaches 512.
        int exponentialCounter = MoEUtils.getCurrentExponentialCounter(context);
        if (exponentialCounter < 512) {
            MoEUtils.saveCurrentExponentialCounter(context, exponentialCounter * 2);
            scheduleRegistrationAlarm(context, exponentialCounter, "MOE_REG_REQ");
            // The flag makes later calls return early at the scheduled check while it stays set.
            MoEUtils.setRegistrationScheduled(context, true);
        } else {
            // At 512 or more the counter resets to 1 and the flag is cleared, so this round gives
            // up but a later failure can start a new sequence.
            MoEUtils.saveCurrentExponentialCounter(context, 1);
            Logger.e("GCM registration failed miserably so skipping it for now");
            MoEUtils.setRegistrationScheduled(context, false);
        }

    }

    private void scheduleRegistrationAlarm(Context context, int exponentialCounter, String intentAction) {
        Intent registerAgainIntent = new Intent(context, MoEPushWorker.class);
        registerAgainIntent.setAction(intentAction);
        // With request code 0 and FLAG_CANCEL_CURRENT, a pending intent matching an earlier one
        // with the same action is cancelled, so at most one such alarm per action is pending.
        PendingIntent registerAgainSender = PendingIntent.getService(context, 0,
                registerAgainIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The product is in milliseconds: a counter of 8 gives 8000 ms, an alarm 8 seconds after
        // the current time.
        long registerAfterSeconds = exponentialCounter * 1000;
        // Schedule the alarm!
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device when the alarm fires, so the retry can run while the device
        // is asleep.
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + registerAfterSeconds,
                registerAgainSender);
    }

    @Override
    public void offLoadToWorker(Context context, String intentAction) {
        // A null context would break building the Intent, so the call is skipped with an error
        // log.
        if (context == null) {
            Logger.e("PushHandlerImpl(GCM):Context is null cannot call MoEPushWorker");
            return;
        }
        Intent registerAgainIntent = new Intent(context, MoEPushWorker.class);
        // An empty or null action starts the worker with no action set.
        if (!TextUtils.isEmpty(intentAction))
            registerAgainIntent.setAction(intentAction);
        context.startService(registerAgainIntent);
    }

    public static boolean canUseInstanceID() {
        return GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE >= 7500000;
    }

    /**
     * Deletes the push token through {@link InstanceID} if it can be used, else unregisters from GCM,
     * and clears the stored token
     */
    @Override
    public void deleteToken(Context context, String senderId) {
        ConfigurationProvider configuration = ConfigurationProvider.getInstance(context);
        Logger.i("PushHandlerImpl(GCM):deleting token");
        if (canUseInstanceID()) {
            InstanceID instanceID = InstanceID.getInstance(context);
            try {
                // A null sender id falls back to the configured one.
                if (senderId == null)
                    senderId = configuration.getSenderIdIfAny();
                instanceID.deleteToken(senderId, "GCM");
            } catch (Exception e) {
                Logger.e("PushHandlerImpl(GCM): delete GCM Token ", e);
            }
        } else {
            Logger.v("PushHandlerImpl(GCM): delete token is not using instance ID");
            try {
                GoogleCloudMessaging.getInstance(context).unregister();
            } catch (Exception e) {
                Logger.e("PushHandlerImpl(GCM):unregister() for GCM ", e);
            }
        }
        // The stored token is cleared even if the delete or unregister call threw.
        configuration.setGCMToken(null);
    }

    /**
     * Creates a handler only if none has been constructed yet; otherwise returns the one stored by
     * the constructor.
     */
    public static PushHandlerImpl getInstance() {
        if (instance == null)
            instance = new PushHandlerImpl();
        return instance;
    }


    /**
     * If a custom Push Message Listener has to be used pass the listener as an instance of {@link PushMessageListener}
     * handlePushPayload will send the push payload to this listener
     *
     * @param customMessageListener Custom Message Listener must extend {@link PushMessageListener}
     */
    @Override
    public void setMessageListener(Object customMessageListener) {
        // A null argument also fails instanceof, so the previous listener is kept and only an
        // error is logged.
        if (!(customMessageListener instanceof PushMessageListener)) {
            Logger
                    .e("PushHandlerImpl(GCM):setMessageListener Custom Listener does not extend PushMessageListener");
            return;
        }
        messageListener = (PushMessageListener) customMessageListener;
    }

    @Override
    public PushMessageListener getMessageListener() {
        // A default PushMessageListener is created on first use, so the payload and click paths
        // always have a listener to call.
        if (messageListener == null)
            messageListener = new PushMessageListener();
        return messageListener;
    }

    @Override
    public void setPushRegistrationFallback(Context context) {
        ConfigurationProvider configurationProvider = ConfigurationProvider
                .getInstance(context);
        // The fallback applies only when GCM registration is enabled and no token is stored. It
        // sets a PUSH_REG_FALLBACK alarm 2000 ms ahead (counter 2) and leaves the exponential
        // counter and the scheduled flag untouched.
        if (configurationProvider.isGCMRegistrationEnabled()&&TextUtils.isEmpty(configurationProvider.getGCMToken())) {
            scheduleRegistrationAlarm(context, 2, "PUSH_REG_FALLBACK");
        }
    }
}
