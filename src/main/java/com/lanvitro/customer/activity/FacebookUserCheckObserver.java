/*
 * Handles the result of a local user lookup made before a Facebook sign-in. A missing user, either
 * a null result or Room's EmptyResultSetException for an empty single-row query, leads to
 * loginWithFacebook with the stored Facebook response, but only while a data connection exists;
 * offline it shows a no-internet toast instead. Other errors are only logged, and the subscription
 * is registered in the activity's disposables.
 */
package com.lanvitro.customer.activity;

import android.arch.persistence.room.EmptyResultSetException;

import com.lanvitro.customer.R;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;
import com.bellanix.Models.FaceBookRes;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class FacebookUserCheckObserver implements SingleObserver<DBUser>
{
	final SuperActivity activity;
	final FaceBookRes faceBookRes;
	
	FacebookUserCheckObserver(SuperActivity activity, FaceBookRes faceBookRes) {
		this.activity = activity;
		this.faceBookRes = faceBookRes;
	}
	
	@Override
	public void onError(Throwable e) 
	{
		if(e instanceof EmptyResultSetException) 
		{
			if(CommonUtility.checkDataConnection(activity.getBaseContext()))
			{
				activity.loginWithFacebook(faceBookRes);
			}
			else
			{
				CommonUtility.showToast(activity.getBaseContext(), activity.getResources().getString(R.string.no_internet));
			}
		}
		else
		{
			NiraLog.printStackTrace(e);
		}
	}
	
	@Override
	public void onSubscribe(Disposable d)
	{
		activity.disposables.add(d);
	}
	
	@Override
	public void onSuccess(DBUser dbUser)
	{
		if(CommonUtility.checkDataConnection(activity.getBaseContext()))
		{
			// Online with a non-null user, nothing is called; only a missing user starts the
			// Facebook login.
			if(dbUser == null)
			{
				activity.loginWithFacebook(faceBookRes);
			}
		}
		else
		{
			CommonUtility.showToast(activity.getBaseContext(), activity.getResources().getString(R.string.no_internet));
		}
	}
}
