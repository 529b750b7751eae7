/*
 * Routes startup on a local user lookup: no user, either a null result or Room's
 * EmptyResultSetException, opens the login screen, and a found user opens the main screen with the
 * stored user key. Other errors are only logged, and the subscription goes into the activity's
 * disposables.
 */
package com.lanvitro.customer.activity;

import android.arch.persistence.room.EmptyResultSetException;

import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.utility.NiraLog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class UserCheckObserver implements SingleObserver<DBUser>
{
	final SuperActivity activity;
	final String userKey;
	
	UserCheckObserver(SuperActivity activity, String userKey)
	{
		this.activity = activity;
		this.userKey = userKey;
	}
	
	@Override
	public void onError(Throwable e)
	{
		if(e instanceof EmptyResultSetException)
		{
			activity.openLoginActivity();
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
		if(dbUser == null)
		{
			activity.openLoginActivity();
		}
		else
		{
			activity.openMainActivity(userKey);
		}
		NiraLog.d(SuperActivity.TAG, dbUser.toString());
	}
}
