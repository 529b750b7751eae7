package com.lanvitro.customer.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationManagerCompat;

import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.dbModels.DBPendingDocUpdate;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.NiraLog;

/**
 * Runs the "Retry" action of a push that reported a failed document update or S3 upload
 * (docDetailsUpdateFailed / uploadToS3Failed, see FCMRegistrationService.showNotification). The
 * intent carries the push bundle and the notification's id under "notificationID". The pending
 * update named by the push (key, documentID, loanID) goes out again as tag updateUserDocDetails,
 * whose result is posted as the "updateUserDocDetails" event; then the notification is cancelled.
 */
public class NotificationActionService extends Service {

    private static final String TAG = NotificationActionService.class.getSimpleName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            NiraLog.d(TAG, intent.getAction() + " " + extras);
            DBPendingDocUpdate pendingDocUpdate = new DBPendingDocUpdate(extras.getString("key"),
                    extras.getString("documentID"), extras.getString("loanID"));
            new BackgroundTask(NiraApplication.getInstance(), "updateUserDocDetails", pendingDocUpdate)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            NotificationManagerCompat.from(this).cancel(extras.getInt("notificationID"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
