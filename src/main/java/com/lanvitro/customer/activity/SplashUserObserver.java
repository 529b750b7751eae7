package com.lanvitro.customer.activity;

import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Syncs user data, notifications and reference data when a user is stored; without one (Room
 * reports EmptyResultSetException) nothing is synced.
 */
class SplashUserObserver implements SingleObserver<DBUser> {
    final SplashScreenActivity activity;

    SplashUserObserver(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onSuccess(DBUser dbUser) {
        if (dbUser != null && CommonUtility.isValidString(dbUser.getUserID())) {
            CommonUtility.syncData();
        }
    }

    @Override
    public void onError(Throwable e) {
        NiraLog.printStackTraceDev(e);
    }
}
