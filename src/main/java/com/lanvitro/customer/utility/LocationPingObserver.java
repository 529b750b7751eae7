/*
 * Records a location ping once the current user has been loaded from a reactive Single. For a
 * non-null user it builds a ping with the current date, time, user id, coordinates and a
 * reverse-geocoded address. It appends the ping to the geoInputs list supplied by the caller,
 * sends that whole list in a "geoLocation" BackgroundTask, then increments the stored ping count.
 * Subscription and errors are ignored.
 */
package com.lanvitro.customer.utility;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.dbModels.DBGeoLocationPing;
import com.lanvitro.customer.model.GeoLocationInput;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

final class LocationPingObserver implements SingleObserver<DBUser> {
    final Location location;
    final Context context;
    final List geoInputs;

    LocationPingObserver(Location location, Context context, List geoInputs) {
        this.location = location;
        this.context = context;
        this.geoInputs = geoInputs;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(DBUser user) {
        if (user != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            DBGeoLocationPing dbGeoLocationPing = new DBGeoLocationPing(CommonUtility.getDateTime(), CommonUtility.getCurrentTime(), user.getUserID(), latitude, longitude);
            dbGeoLocationPing.setAddress(CommonUtility.getAddressFromLatLng(context, dbGeoLocationPing.getLatitude(), dbGeoLocationPing.getLongitude()));
            // Distance is fixed at zero for every ping.
            dbGeoLocationPing.setDistanceInKM(0.0);
            // Adds to the caller's list, so any earlier pings still in it are sent again along
            // with this one.
            geoInputs.add(new GeoLocationInput(dbGeoLocationPing));
            new BackgroundTask(NiraApplication.getInstance(), "geoLocation", geoInputs).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            SharedPrefUtil.saveLocationPingCount();
        }
        NiraLog.d(CommonUtility.TAG, user.toString());
    }

    @Override
    public void onError(Throwable e) {

    }
}
