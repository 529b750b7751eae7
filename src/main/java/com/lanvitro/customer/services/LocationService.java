package com.lanvitro.customer.services;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

/**
 * The daily location ping (JobInfo id 0, scheduled by CommonUtility.startLocationService from
 * Lollipop on). Takes the newest fix the device holds, or waits for one fix, and uploads it
 * through CommonUtility.uploadLocation when canPingGeoLocation allows a ping today.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LocationService extends JobService {

    private static final String TAG = LocationService.class.getSimpleName();
    private LocationManager locationManager;
    private LocationListener listener;

    @Override
    public boolean onStartJob(final JobParameters params) {
        if (!CommonUtility.canPingGeoLocation()) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (locationManager == null) {
                return false;
            }
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                CommonUtility.uploadLocation(last, this);
                return false;
            }
            String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    NiraLog.d(TAG, "location " + location);
                    CommonUtility.uploadLocation(location, LocationService.this);
                    jobFinished(params, false);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
            return true;
        } catch (SecurityException | IllegalArgumentException e) {
            NiraLog.printStackTrace(e);
            return false;
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (locationManager != null && listener != null) {
            locationManager.removeUpdates(listener);
        }
        return false;
    }
}
