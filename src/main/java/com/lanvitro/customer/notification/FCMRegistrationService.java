/*
 * Receives Firebase Cloud Messaging data messages and device tokens, and turns each data payload
 * into in-app EventBus events, data syncs and a system notification that opens
 * SplashScreenActivity. onMessageReceived copies the payload into a Bundle and hands it to
 * showNotification, which first scans every key for sync or suppression triggers, then posts
 * events for known keys and finally builds and shows the notification. Tokens from onNewToken or
 * the static getNewDeviceToken are both stored in shared preferences under "deviceToken".
 * showLatePaymentNotification is static and uses the application instance instead of the service,
 * so other code can call it directly; its once-a-day limit rests on a stored day-of-month.
 */
package com.lanvitro.customer.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.arch.persistence.room.EmptyResultSetException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Html;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.SplashScreenActivity;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchLoanEMIOutput;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.RoomOutstandingDue;
import com.lanvitro.customer.services.NotificationActionService;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class FCMRegistrationService extends FirebaseMessagingService {

    /**
     * Log tag shared by the static helpers and the service callbacks.
     */
    public final static String TAG = FCMRegistrationService.class.getCanonicalName();
    /**
     * Group key for notifications built from pushed messages in showNotification.
     */
    static final String GROUP_KEY_NIRA = "group_nira";
    /**
     * Group key for the locally built late-payment notification in triggerNotification.
     */
    static final String GROUP_PAYMENTS = "group_payments";

    /**
     * Asks Firebase for the current instance ID asynchronously; the token is stored only when the
     * success listener fires, so the call returns before anything is saved.
     */
    public static void getNewDeviceToken(final Activity activity) {
        //This method is used to get the new token
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(activity, instanceIdResult -> {
                        String newToken = instanceIdResult.getToken();
                        NiraLog.d(TAG, "newToken " + newToken);
                        // Only tokens passing isValidString are written, so an unusable result
                        // leaves any previously stored token in place.
                        if (CommonUtility.isValidString(newToken)) {
                            SharedPrefUtil.setDeviceID(NiraApplication.getInstance(),
                                    "deviceToken", newToken);
                        }
                    });
        } catch (IllegalArgumentException e) {
            // Failures are only logged; the caller gets no signal and the stored token is
            // unchanged.
            NiraLog.printStackTrace(e);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Builds a late-payment reminder from a loan's outstanding dues; it returns silently when
     * already shown today, when input is missing, when nothing is owed, or when no due is at least
     * 3 days late.
     */
    public static void showLatePaymentNotification(FetchLoanEMIOutput loanEMIOutput) {
        try {
            Context context = NiraApplication.getInstance();
            DateTime dateTime = new DateTime();
            // Only the day number is compared: if the reminder was shown on 5 March, a call on 5
            // April also returns early.
            if (dateTime.getDayOfMonth() == SharedPrefUtil.getPaymentNotificationShownDate()) {
                return;
            }
            if (loanEMIOutput == null) {
                return;
            }
            if (loanEMIOutput.getDbLoan() == null) {
                return;
            }
            String loanID = loanEMIOutput.getDbLoan().getVisibleLoanID();
            long outstanding = 0;
            boolean isOutstanding = false;
            long latePaymentFee = 0;
            // Ends up holding the last due in list order, whatever its amount or delay.
            RoomOutstandingDue maxOverDueMonth = null;
            // Sums amounts and fees over all dues, and flags the loan if any single due is 3 or
            // more days late. Example: dues (2000, fee 100, 2 days) and (1500, fee 50, 4 days)
            // give outstanding 3500, latePaymentFee 150, isOutstanding true.
            if ((loanEMIOutput.getOutstandingDues() != null) && (!loanEMIOutput.getOutstandingDues().isEmpty())) {
                for (RoomOutstandingDue dbOutstandingDue : loanEMIOutput.getOutstandingDues()) {
                    maxOverDueMonth = dbOutstandingDue;
                    outstanding += dbOutstandingDue.getDueAmount();
                    latePaymentFee += dbOutstandingDue.getLatePaymentFee();
                    if (dbOutstandingDue.getNoOfDaysDelayed() >= 3) {
                        isOutstanding = true;
                    }
                }
            }
            // Reaching past these two checks means the dues list was non-empty, so maxOverDueMonth
            // is non-null below.
            if (outstanding == 0) {
                return;
            }
            if (!isOutstanding) {
                return;
            }
            String message = "";
            // Several dues get one combined message; with the example above it reads penalty
            // Rs.150 on EMI of Rs.3500, total overdue Rs.3650.
            if (loanEMIOutput.getOutstandingDues().size() > 1) {
                message = String.format("Penalty increased to <b>Rs.%d </b>on your total <b>EMI of Rs.%d due</b> for loan id %s. Total overdue is Rs.%d. Pay now in app to avoid further increase in penalty.",
                        latePaymentFee,
                        outstanding,
                        loanID,
                        (latePaymentFee + outstanding));
            } else if (maxOverDueMonth != null && maxOverDueMonth.getNoOfDaysDelayed() > 3) {
                // A single due more than 3 days late is described by its own month, fee and
                // amount.
                message = String.format("Penalty increased to <b>Rs.%d </b> on your <b>EMI of Rs.%d due</b> for month of %s. Total overdue is Rs.%d. Pay now in app to avoid further increase in penalty.",
                        maxOverDueMonth.getLatePaymentFee(),
                        maxOverDueMonth.getDueAmount(),
                        maxOverDueMonth.getDueMonth(),
                        (maxOverDueMonth.getDueAmount() + maxOverDueMonth.getLatePaymentFee()));
            } else {
                // Only a single due exactly 3 days late reaches here, and it gets the same wording
                // as the branch above.
                message = String.format("Penalty increased to <b>Rs.%d </b> on your <b>EMI of Rs.%d due</b> for month of %s. Total overdue is Rs.%d. Pay now in app to avoid further increase in penalty.",
                        maxOverDueMonth.getLatePaymentFee(),
                        maxOverDueMonth.getDueAmount(),
                        maxOverDueMonth.getDueMonth(),
                        (maxOverDueMonth.getDueAmount() + maxOverDueMonth.getLatePaymentFee()));
            }
            // The message holds <b> tags that triggerNotification renders through Html.fromHtml;
            // "payment_due" and "myloans" travel as intent extras to the splash screen.
            triggerNotification(context.getString(R.string.nira_payment_pending), message, "payment_due", "myloans");
            // The day is saved only after the notification was triggered, so an exception above
            // leaves the reminder eligible for a later call the same day.
            SharedPrefUtil.savePaymentNotificationShownDate(dateTime.getDayOfMonth());
            NiraLog.d(TAG, loanID + " outstanding " + outstanding + " latefee " + latePaymentFee);
        } catch (Exception e) {
            // Any failure, including from triggerNotification, is logged and swallowed.
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Shows a notification on channel "my_channel_02" whose tap and whose Pay now action both open
     * SplashScreenActivity with the purpose and redirect extras.
     */
    private static void triggerNotification(String header, String message, String purpose, String redirect) {
        // prepare intent which is triggered if the
        // notification is selected
        Context context = NiraApplication.getInstance();
        // The truncated millisecond time serves as both PendingIntent request code and
        // notification ID, so separate calls get separate notifications instead of replacing one
        // another.
        int notificationID = (int) System.currentTimeMillis();
        // For the late-payment path this logs "payment_due_RECEIEVED".
        NiraFirebase.shared.logEvent(purpose + "_RECEIEVED");
        Intent goToLoanActivity = new Intent(context, SplashScreenActivity.class);
        goToLoanActivity.putExtra("notification_type", purpose);
        goToLoanActivity.putExtra("screen_redirect", redirect);
        // FLAG_UPDATE_CURRENT refreshes the extras if a PendingIntent with the same request code
        // already exists.
        PendingIntent pendingToScreen = PendingIntent.getActivity(context, notificationID, goToLoanActivity, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Build notification
        NotificationCompat.Builder builder = null;
        // Kept apart from "my_channel_01" used for pushed messages, so payment reminders form
        // their own channel in system settings.
        String channelId = "my_channel_02";
        // The Pay now action reuses pendingToScreen, so it behaves exactly like tapping the
        // notification body.
        builder = new NotificationCompat.Builder(context, channelId)
                .setWhen(System.currentTimeMillis())
                .setTicker("NIRA")
                .setSmallIcon(R.drawable.nira_notification_icon_small)
                .setContentTitle(header)
                .setContentText(Html.fromHtml(message))
                .setContentIntent(pendingToScreen)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(message)))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setChannelId(channelId)
                .setGroup(GROUP_PAYMENTS)
                .addAction(R.drawable.ic_payment_black_24dp, context.getString(R.string.pay_now), pendingToScreen);

        // From Android 8 a notification on a channel that was never created is not shown, so the
        // channel is created before notify; creating it again with the same ID does not make a
        // duplicate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = "Payment messages";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            NotificationManager notificationManager1 = context.getSystemService(NotificationManager.class);
            notificationManager1.createNotificationChannel(channel);
        }

        Notification notification = builder.build();
        // notify with the time-based ID adds a new entry each time.
        notificationManager.notify(notificationID, notification);
    }

    /**
     * Only the data payload is used; every entry is copied as a String extra, and the resulting
     * Bundle drives all of showNotification.
     */
    @Override
    public void onMessageReceived(final RemoteMessage message) {
        NiraLog.d(TAG, "message received" + message.toString());
        final String from = message.getFrom();
        final Map data = message.getData();

        final Bundle bundle = new Bundle();
        for (final Map.Entry<String, String> entry : message.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
            NiraLog.d(TAG, entry.getKey() + entry.getValue());
        }
        // Called on the messaging service's own thread, not the main thread.
        showNotification(bundle);
    }


    /**
     * Firebase calls this when the token is created or rotated; it is stored under the same key
     * that getNewDeviceToken uses.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        NiraLog.d(TAG, "deviceToken: " + s);
        //To register token
        if (CommonUtility.isValidString(s)) {
            SharedPrefUtil.setDeviceID(NiraApplication.getInstance(), "deviceToken", s);
        }

    }

    /**
     * Reacts to one pushed payload in three stages: a per-key scan that may suppress display or
     * trigger syncs, payload-wide event posting, then building and possibly showing the
     * notification.
     */
    public void showNotification(final Bundle bundle) {
        final NotificationCompat.Builder builder;
        final Context context = getApplicationContext();
        // NiraFirebase is given the context before any event is logged through it below.
        NiraFirebase.shared.onCreate(context);
        if (bundle != null) {
            boolean showNotification = true;
            // One time-based ID is shared by the content PendingIntent, the retry PendingIntent
            // and the notification itself.
            int notificationID = (int) System.currentTimeMillis();
            NiraLog.d(TAG, "Bundle: " + bundle);
            if (bundle != null) {
                try {
                    // Each key is tested, and several may match in one payload; because "Retry
                    // Perfios" sets showNotification back to true, the result depends on key
                    // iteration order when it appears with a suppressing key.
                    for (String key : bundle.keySet()) {
                        NiraLog.d(key, bundle.get(key) + "");
                        // Matches on a String value of "syncUserData" or " Document Approve or
                        // Reject Status" (leading space included), or on the key "syncUserData";
                        // such payloads refresh data and are never displayed.
                        if (bundle.get(key) instanceof String && ("syncUserData".equalsIgnoreCase(bundle.getString(key))
                                || " Document Approve or Reject Status".equalsIgnoreCase(bundle.getString(key))) ||
                                key.equalsIgnoreCase("syncUserData")) {
                            showNotification = false;
                            CommonUtility.syncData(true);
                        } else if (bundle.get(key) instanceof String && "syncCreditLine".equalsIgnoreCase(bundle.getString(key))
                                || "syncCreditLine".equalsIgnoreCase(key)) {
                            // A credit-line sync is silent: subscribers receive the whole bundle
                            // and the disbursal is logged to analytics.
                            showNotification = false;
                            EventBus.getDefault().post(new Event("syncCreditLine", bundle));
                            NiraFirebase.shared.logFBAndGoogleEvent("LOAN_DISBURSED");
                        } else if ("Suspicious Activity Check".equalsIgnoreCase(key)
                                || "SuspiciousActivity".equalsIgnoreCase(key)) {
                            // Suspicious-activity payloads are only suppressed here; their event
                            // is posted later in this method.
                            showNotification = false;
                        } else if (key.equalsIgnoreCase("PanVerification")) {
                            // Unlike the branches above, this keeps the notification visible.
                            EventBus.getDefault().post(new Event("PanVerification", bundle));
                        } else if (key.equalsIgnoreCase("PaymentSuccess")
                                || key.equalsIgnoreCase("PaymentFailed")) {
                            // Payment results post an event named after the key, with no bundle
                            // attached.
                            EventBus.getDefault().post(new Event(key));
                        } else if (key.equalsIgnoreCase("Retry Perfios")) {
                            // Forces a sync and notifies subscribers, then resets the stored bank
                            // record in the background.
                            CommonUtility.syncData(true);
                            EventBus.getDefault().post(new Event("Retry Perfios", bundle));
                            showNotification = true;
                            // Reset the stored bank statement state so it can be submitted again
                            CompositeDisposable disposable = new CompositeDisposable();
                            // The bank row is read on the io scheduler and updated from the main
                            // thread; the local CompositeDisposable exists only to dispose this
                            // one subscription when it finishes.
                            NiraApplication.getInstance().getNiraRepository().getBankSingle()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SingleObserver<DBBank>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposable.add(d);
                                        }

                                        @Override
                                        public void onSuccess(DBBank dbBank) {
                                            // Clears the statement URL and status code so the
                                            // statement can be submitted again, and replaces the
                                            // status message only when the payload carries a valid
                                            // "message".
                                            if (dbBank != null) {
                                                dbBank.setBankStatementURL(null);
                                                dbBank.setStatusCode(0);
                                                if (CommonUtility.isValidString(bundle.getString("message"))) {
                                                    dbBank.setStatusMessage(bundle.getString("message"));
                                                }
                                                NiraApplication.getInstance().getNiraRepository().updateBank(dbBank);
                                            }
                                            disposable.dispose();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Query failures end here and are dropped after
                                            // disposing.
                                            disposable.dispose();

                                        }
                                    });

                        }
                    }
                } catch (EmptyResultSetException e) {
                    // An exception thrown during the scan skips the remaining keys, but the
                    // notification is still built below.
                    NiraLog.printStackTraceDev(e);
                } catch (Exception e) {
                    NiraLog.printStackTrace(e);
                }
            }
            PendingIntent pendingIntent = null;
            // This compat builder is shown only before Android 8; on newer versions it just
            // collects the retry action.
            builder = new NotificationCompat.Builder(context);
            Intent notificationIntent = new Intent(context, SplashScreenActivity.class);
            notificationIntent.putExtras(bundle);
            // NEW_TASK is needed to start an activity from a service context, and with CLEAR_TASK
            // the splash screen starts in a fresh task.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // The flag tells the splash screen to handle connections, and subscribers are told at
            // once.
            if (bundle.containsKey("userConnections")) {
                notificationIntent.putExtra("userConnections", true);
                EventBus.getDefault().post(new Event("userConnections"));
            }
            if (bundle.containsKey("badge")) {
                String notificationCountStr = bundle.getString("badge");
                // Only all-digit badge values are applied: "12" sets the count to 12, while "-1"
                // or "3a" are ignored.
                if (CommonUtility.isValidString(notificationCountStr) && notificationCountStr.matches("[0-9]+")) {
                    CommonUtility.setNotificationCount(context, "Notification", Integer.parseInt(notificationCountStr));
                    EventBus.getDefault().post(new Event("notificationCount", Integer.parseInt(notificationCountStr)));
                }
            }

            // The notification is shown only if this body is a valid string.
            String notification_body = bundle.getString("message");
            // "Pre-approval" is not in the key chain below, so the final else there also posts an
            // Event("Pre-approval", bundle), giving subscribers two such events per message.
            if (bundle.containsKey("key") && bundle.get("key") != null) {
                if ("Pre-approval".equals(bundle.get("key"))) {
                    EventBus.getDefault().post(new Event("Pre-approval", bundle));
                }
            }
            // These presence checks are independent, so one payload can post several events.
            if (bundle.containsKey("status")) {
                EventBus.getDefault().post(new Event("status", bundle));
            }
            // A Perfios callback is also logged as a net-banking statement submission.
            if (bundle.containsKey("Perfios Callback")) {
                EventBus.getDefault().post(new Event("Perfios Callback", bundle));
                NiraFirebase.shared.logEvent("BS_submitted_netbanking");
            }
            if (bundle.containsKey("creditLine")) {
                EventBus.getDefault().post(new Event("creditLine", bundle));
            }

            // Facebook app-event logger, used only by the credit-line branches below.
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            // "Final Credit Line Approved" is the first branch of the chain, so for that key the
            // final else does not post a generic Event(key, bundle).
            if (bundle.containsKey("key")) {
                String notificationType = bundle.getString("key");
                if ("Final Credit Line Approved".equalsIgnoreCase(notificationType)) {
                    logger.logEvent("final_credit_line_approved");
                    NiraFirebase.logUnlockAchievementEvent("final_credit_line_approved", context);
                    NiraFirebase.shared.logEvent("final_credit_line_approved");
                    EventBus.getDefault().post(new Event("Final Credit Line Approved"));
                } else if ("Final Credit Line Revised".equalsIgnoreCase(notificationType)) {
                    logger.logEvent("final_credit_line_revised");
                    NiraFirebase.shared.logEvent("final_credit_line_revised");
                    EventBus.getDefault().post(new Event("Final Credit Line Revised", bundle));
                } else if ("Loan Approved".equalsIgnoreCase(notificationType)) {
                    // Approval and rejection of a loan post bare events with no bundle.
                    EventBus.getDefault().post(new Event("Loan Approved"));
                } else if ("Final Credit Line Rejected".equalsIgnoreCase(notificationType)) {
                    logger.logEvent("final_credit_line_rejected");
                    NiraFirebase.shared.logEvent("final_credit_line_rejected");
                    EventBus.getDefault().post(new Event("Final Credit Line Rejected"));
                } else if ("Loan Rejected".equalsIgnoreCase(notificationType)) {
                    EventBus.getDefault().post(new Event("Loan Rejected"));
                } else {
                    // Any other key value becomes the event name, with the bundle attached.
                    EventBus.getDefault().post(new Event(bundle.getString("key"), bundle));
                }
            }
            // Posted even though the scan above suppressed display of this payload.
            if (bundle.containsKey("SuspiciousActivity")) {
                EventBus.getDefault().post(new Event("SuspiciousActivity", bundle));
            }
            if (bundle.containsKey("SalarySlip")) {
                EventBus.getDefault().post(new Event("SalarySlip", bundle));
            }
            // Logs "<notification_type>_RECEIEVED" to Firebase analytics.
            if (bundle.containsKey("notification_type")) {
                NiraFirebase.shared.logEvent(bundle.getString("notification_type") + "_RECEIEVED");
            }
            pendingIntent = PendingIntent.getActivity(context, notificationID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = null;
            // Falls back to "NIRA" when the payload has no usable title.
            String contentTitle = CommonUtility.isValidString(bundle.getString("title")) ? bundle.getString("title") : "NIRA";
            // From Android 8 the framework builder makes the shown notification directly on
            // channel "my_channel_01"; the second setDefaults replaces the first, leaving sound
            // and lights, and no auto-cancel is set on this path.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String CHANNEL_ID = "my_channel_01";// The id of the channel.
                CharSequence name = "Important messages";// The user-visible name of the channel.
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

                // Create a notification and set the notification channel.
                notification = new Notification.Builder(context)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.drawable.nira_notification_icon_small)
                        .setTicker("NIRA")
                        .setContentTitle(contentTitle)
                        .setContentText(bundle.getString("message"))
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                        .setContentIntent(pendingIntent)
                        .setStyle(new Notification.BigTextStyle().bigText(notification_body))
                        .setContentInfo("Info")
                        .setGroup(GROUP_KEY_NIRA)
                        .setChannelId(CHANNEL_ID)
                        .build();
                // The channel exists before notify below, which is what Android 8 and later
                // require for the notification to appear.
                if (notificationManager != null)
                    notificationManager.createNotificationChannel(mChannel);
            } else {
                // Create a small notification when system Android is lower than Android 8
                builder.setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.drawable.nira_notification_icon_small)
                        .setTicker("NIRA")
                        .setContentTitle(contentTitle)
                        .setContentText(bundle.getString("message"))
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                        .setContentIntent(pendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notification_body))
                        .setGroup(GROUP_KEY_NIRA)
                        .setContentInfo("Info");
            }
            NotificationCompat.Action action = null;
            // Missing flags read as false; data payload values are Strings ("true"). The action
            // carries the whole bundle plus the notification's ID for NotificationActionService.
            if (Boolean.parseBoolean(bundle.getString("docDetailsUpdateFailed"))
                    || Boolean.parseBoolean(bundle.getString("uploadToS3Failed"))) {
                // The retry intent reuses the notification ID so NotificationActionService
                // receives it as "notificationID" alongside the full payload.
                int notificationIdPending = notificationID;
                Intent actionIntent = new Intent(context, NotificationActionService.class);
                // The intent action is set to the localized retry label text.
                actionIntent.setAction(context.getResources().getString(R.string.retry));
                actionIntent.putExtras(bundle);
                actionIntent.putExtra("notificationID", notificationIdPending);
                actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Sharing the request code with the content intent does not clash, because this
                // PendingIntent targets a service instead of an activity.
                PendingIntent retryIntent = PendingIntent.getService(context, notificationIdPending,
                        actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                action = new NotificationCompat.Action(R.drawable.ic_refresh_black_24dp,
                        context.getResources().getString(R.string.retry), retryIntent);
                // On Android 8 and later this builder is never shown, hence the rebuild of the
                // framework notification below.
                builder.addAction(action);
                if (notification != null) {
                    // From O on the notification built above is the one shown, so it gets the action too.
                    notification = Notification.Builder.recoverBuilder(context, notification).addAction(new Notification.Action(
                            R.drawable.ic_refresh_black_24dp, context.getResources().getString(R.string.retry), retryIntent)).build();
                }
            }
            String userId = bundle.get("userID") + "";

            // A payload is displayed only when no key suppressed it, the body is a valid string
            // and the manager exists; suppressed payloads still run the sync below.
            if (showNotification && CommonUtility.isValidString(notification_body) && notificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.notify(notificationID, notification);
                } else {
                    // Before Android 8 the compat builder, now carrying any retry action, is built
                    // only at this point.
                    notification = builder.build();
                    notificationManager.notify(notificationID, notification);
                }
            }
            // Trigger manual sync on receiving any push notification
            CommonUtility.syncUserData(context);
        }
    }
}
