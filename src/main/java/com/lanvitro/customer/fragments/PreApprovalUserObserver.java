/*
 * Receives the DBUser result for PreApprovalFragment and writes straight into the fragment's
 * fields. Its Disposable is registered with the fragment's compositeDisposable so the fragment can
 * cancel it.
 */
package com.lanvitro.customer.fragments;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.utility.NiraLog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class PreApprovalUserObserver implements SingleObserver<DBUser>{

    final PreApprovalFragment myFragment;

    PreApprovalUserObserver(PreApprovalFragment myFragment) {
        this.myFragment = myFragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        myFragment.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(DBUser user) {
        // A null user keeps whatever dbUser the fragment already holds.
        if(user != null){
            myFragment.dbUser = user;
        }
        // getActivity is null once the fragment is detached, and the cast requires the host to be
        // MainActivity.
        if(myFragment.getActivity()!= null && myFragment.dbUser!= null && myFragment.dbUser.getFirstName()!= null){
            MainActivity activity = (MainActivity) myFragment.getActivity();
            activity.setTitle(myFragment.getString(R.string.hello) + " " + myFragment.dbUser.getFirstName());
        }
        // Runs whether or not the title was set.
        myFragment.setData();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, and setData is not called.
        NiraLog.printStackTrace(e);
    }
}
