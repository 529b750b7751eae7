package com.lanvitro.customer.sessionManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunctionException;
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentity.model.ResourceNotFoundException;
import com.lanvitro.customer.R;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.model.RefreshTokenInput;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

import java.util.Calendar;
import java.util.Date;

public class Session {

    private Context context;

    public Session(Context context) {
        this.context = context;
    }

    /**
     * Session is treated as expired 23 hours after the token was generated
     */
    private boolean isSessionExpired(String generatedDate) {

        if (generatedDate.length() <= 0)
            return false;

        Calendar expiryDate = Calendar.getInstance();
        expiryDate.setTime(CommonUtility.getDateInUTC(generatedDate));
        expiryDate.set(Calendar.SECOND, 0);
        expiryDate.set(Calendar.MILLISECOND, 0);

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(new Date());
        currentDate.set(Calendar.SECOND, 0);
        currentDate.set(Calendar.MILLISECOND, 0);

        NiraLog.d("Session_Expiry_Time", "Expiry Date " + expiryDate + "\nCurrent Date " + currentDate);
        NiraLog.d("Session_Expiry_Time", "Difference " + (expiryDate.getTimeInMillis() - currentDate.getTimeInMillis()) + "\nexpiryDate Date " + expiryDate.getTimeInMillis() + "\nCurrent Date" + currentDate.getTimeInMillis());

        long diff = Math.abs((expiryDate.getTimeInMillis() - currentDate.getTimeInMillis()));
        NiraLog.d("SESSION_DIFF", "" + diff);

        // 24 hours - 1 hour ---> 1 hour less than 24 hours
        long expiryTTL = 23 * 60 * 60 * 1000;
        boolean isExpired = diff >= expiryTTL;

        NiraLog.d("IS_Session_Expired", "" + isExpired);

        return isExpired;
    }

    //Refresh the session if session is 23 hours old
    public void refreshSession() {
        try {
            SharedPreferences shared = CommonUtility.getSharedPref(NiraApplication.getInstance());

            String refreshTokenGeneratedTime = shared.getString("refreshTokenGeneratedTime", "");

            String refreshToken = shared.getString("refreshToken", "");

            NiraLog.d("REFRESH_SESSION_0 ", refreshTokenGeneratedTime);

            if (isSessionExpired(refreshTokenGeneratedTime)) {
                refreshToken(refreshToken);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    private void refreshToken(final String session_token) {
        try {
            if (CommonUtility.checkDataConnection(context)) {
                NiraLog.d("2 ", "SESSION_REFRESH");
                RefreshTokenInput refreshTokenInput = new RefreshTokenInput(CommonUtility.getUUID(context), CommonUtility.getFacebookAccessToken(), session_token);
                Object result = new RefreshTokenTask(context, refreshTokenInput).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR).get();
                if ("cannot connect".equals(result)) {
                    CommonUtility.showToast(context, context.getResources().getString(R.string.cannot_connect));
                }
            } else {
                CommonUtility.showToast(context, context.getResources().getString(R.string.no_internet));
            }
        } catch (AmazonClientException e) {
            CommonUtility.showToast(context, context.getResources().getString(R.string.cannot_connect));
            NiraLog.printStackTrace(e);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Get new refresh token when the session expired
     */
    class RefreshTokenTask extends AsyncTask<Void, Void, Object> {

        private RefreshTokenInput refreshTokenInput;
        private Context context;

        RefreshTokenTask(Context context,RefreshTokenInput refreshTokenInput) {
            this.context = context;
            this.refreshTokenInput = refreshTokenInput;
        }

        @Override
        protected void onPostExecute(Object obj) {
            super.onPostExecute(obj);
        }

        @Override
        protected Object doInBackground(Void... params) {

            if (!CommonUtility.checkDataConnection(context))
                return null;

            try {
                return new BackgroundTaskUtility(context).refreshSession(refreshTokenInput);
            } catch (ResourceNotFoundException | LambdaFunctionException | NotAuthorizedException e) {
                if (e.getMessage().contains("AmazonCognitoIdentity")) {
                    NiraLog.devErrorToast("AmazonCognitoIdentityExpired");
                    CommonUtility.logOutUser(context);
                }
                else {
                    NiraLog.devErrorToast("GenerateRefreshToken" + "_failed");
                    NiraLog.printStackTrace(e);
                }

            } catch (AmazonClientException ex) {
                NiraLog.printStackTraceDev(ex);
                return "cannot connect";
            } catch (IllegalArgumentException iae) {
                NiraLog.devErrorToast("GenerateRefreshToken" + "_failed");
            } catch (Exception e) {
                NiraLog.devErrorToast("GenerateRefreshToken" + "_failed");
                NiraLog.printStackTrace(e);
            }

            return null;
        }
    }
}
