/*
 * Exposes two methods that the verification web page can call. Each method hops to the UI thread,
 * logs, and after 2000 ms sets the AadhaarVerificationActivity result and finishes it. onSuccess
 * returns RESULT_OK with the boolean extra aadhaarVerificationDetails set to true. onFailure
 * returns RESULT_CANCELED with an empty intent.
 */
package com.lanvitro.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.lanvitro.customer.utility.NiraLog;

class AadhaarWebCallback {
    final AadhaarVerificationActivity activity;

    AadhaarWebCallback(AadhaarVerificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Methods called from page script run off the main thread, which is why every activity call
     * goes through runOnUiThread.
     */
    @JavascriptInterface
    public void onFailure() {
        activity.runOnUiThread(() -> {
            NiraLog.d("WEB_VIEW", "FAILED");
            Runnable myRunnable = () -> {
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.finish();
            };
            Handler myHandler = new Handler(Looper.getMainLooper());
            myHandler.postDelayed(myRunnable, 2000);
        });
    }

    @JavascriptInterface
    public void onSuccess() {
        activity.runOnUiThread(() -> {
            // Only the verification gateway's page may report success.
            if (!activity.showsGatewayPage()) {
                return;
            }
            NiraLog.d("WEB_VIEW", "SUCCESS");
            Runnable myRunnable = () -> {
                Intent intent = new Intent();
                intent.putExtra("aadhaarVerificationDetails", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            };
            Handler myHandler = new Handler(Looper.getMainLooper());
            myHandler.postDelayed(myRunnable, 2000);
        });
    }

}
