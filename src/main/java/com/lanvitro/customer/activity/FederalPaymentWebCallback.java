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
            // The page closes 2 seconds after the payment is reported; it was started without
            // asking for a result.
            Runnable myRunnable = () -> activity.finish();
            Handler myHandler = new Handler(Looper.getMainLooper());
            myHandler.postDelayed(myRunnable, 2000);
        });
    }
}
