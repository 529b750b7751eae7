/*
 * Receives the one-shot load of the stored user for the in-principle form. The Disposable from the
 * subscription goes into the fragment's composite so it is disposed along with the others. A
 * loaded user is stored on the fragment, hides the mobile entry row when a mobile number is
 * already on file, and fills the current company field with the organization ID. On failure the
 * mobile row is shown so the number can be typed in.
 */
package com.lanvitro.customer.fragments;

import android.view.View;

import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class DBUserObserver implements SingleObserver<DBUser> {
    final InInPrincipleFragment fragment;
    DBUserObserver(InInPrincipleFragment f) {
        super();
        fragment = f;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(DBUser dbUser) {
        if (dbUser != null) {
            fragment.dbUser = dbUser;
            if (CommonUtility.isValidString(dbUser.getMobileNo())) {
                fragment.binding.rlMobileLayout.setVisibility(View.GONE);
            } else {
                fragment.binding.rlMobileLayout.setVisibility(View.VISIBLE);
            }
            // An invalid organization ID leaves whatever the company field already holds.
            if (CommonUtility.isValidString(dbUser.getOrganizationID())) {
                fragment.binding.editCurrentCompany.setText(dbUser.getOrganizationID());
            }
        }
        NiraLog.d(InInPrincipleFragment.TAG, dbUser.toString());
    }

    @Override
    public void onError(Throwable e) {
        fragment.binding.rlMobileLayout.setVisibility(View.VISIBLE);
    }
}
