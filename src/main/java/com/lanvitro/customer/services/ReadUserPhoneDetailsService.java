package com.lanvitro.customer.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanvitro.customer.application.NiraApplication;

import io.reactivex.schedulers.Schedulers;

/**
 * Reads the phone details (SMS, contacts, call log, installed apps) for the stored user and sends
 * them to the server, through PhoneDetailsObserver and ReadPhoneDetailsUtility. Started by
 * MainActivity.readUserPhoneDetails (extras isSMSPermissionGiven / isContactPermissionGiven) and
 * by the daily alarm of CommonUtility.schedulePhoneDetailsSyncService. The reading runs on an io
 * thread; the service stops once it is done.
 */
public class ReadUserPhoneDetailsService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        NiraApplication.getInstance().getNiraRepository().findUser()
                .subscribeOn(Schedulers.io())
                .doFinally(() -> stopSelf(startId))
                .subscribe(new PhoneDetailsObserver(this, intent));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
