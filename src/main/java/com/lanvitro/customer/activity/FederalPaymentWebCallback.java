package com.lanvitro.customer.activity;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.lanvitro.customer.utility.NiraLog;

/**
 * Bridge called by the payment page's JavaScript.
 */
class FederalPaymentWebCallback {
    final FederalPaymentActivity activity;
    FederalPaymentWebCallback(FederalPaymentActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void callBack() {
        activity.runOnUiThread(() -> {
            NiraLog.d("WEB_VIEW", "SUCCESS");
            // The delayed runnable is empty, so this call only logs. No result is set and the
            // activity stays open.
            Runnable myRunnable = () -> {
            };
            Handler myHandler = new Handler(Looper.getMainLooper());
            myHandler.postDelayed(myRunnable, 2000);
        });
    }
}
