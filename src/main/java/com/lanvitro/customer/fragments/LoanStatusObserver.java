/*
 * Shows the delete-account row in settings only when no loan is found. A loan hides the row, while
 * no loan or a failed lookup shows it.
 */
package com.lanvitro.customer.fragments;

import android.view.View;

import com.lanvitro.customer.room.data.DBLoan;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class LoanStatusObserver implements SingleObserver<DBLoan> {
    final SettingsFragment settingsFragment;

    LoanStatusObserver(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added to the fragment's CompositeDisposable so this subscription can be disposed
        // together with the others.
        settingsFragment.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(DBLoan dbLoan) {
        if (dbLoan != null ) {
            settingsFragment.layoutDeleteAccount.setVisibility(View.GONE);
        } else {
            settingsFragment.layoutDeleteAccount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable e) {
        settingsFragment.layoutDeleteAccount.setVisibility(View.VISIBLE);
    }
}
