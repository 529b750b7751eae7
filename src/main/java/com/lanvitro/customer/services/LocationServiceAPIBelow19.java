package com.lanvitro.customer.services;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

/**
 * The location ping before Lollipop, where there is no JobScheduler: an inexact daily alarm starts
 * this service, which takes Play services' last known fix and uploads it through
 * CommonUtility.uploadLocation when canPingGeoLocation allows a ping today.
 * CommonUtility.startLocationService calls scheduleRepeat only when Play services are available.
 */
public class LocationServiceAPIBelow19 extends Service {

    public static void scheduleRepeat(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Same request code each time, so scheduling again replaces the alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0,
                new Intent(context, LocationServiceAPIBelow19.class), PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (!CommonUtility.canPingGeoLocation()
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        try {
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
            client.getLastLocation().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    CommonUtility.uploadLocation(task.getResult(), LocationServiceAPIBelow19.this);
                }
                stopSelf(startId);
            });
        } catch (SecurityException e) {
            NiraLog.printStackTrace(e);
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
