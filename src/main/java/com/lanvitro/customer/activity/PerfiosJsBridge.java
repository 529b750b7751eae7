package com.lanvitro.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.lanvitro.customer.utility.NiraLog;

/**
 * Bridge called by the Perfios page's JavaScript as "Perfios". Calls arrive off the UI thread, so
 * each one posts to it. A finished statement returns RESULT_OK with the "Perfios Callback" extra
 * that the caller (request code 500) checks.
 */
class PerfiosJsBridge {
    final PerfiosActivity activity;

    PerfiosJsBridge(PerfiosActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onSuccess(String status) {
        activity.runOnUiThread(() -> {
            NiraLog.d("PERFIOS", "SUCCESS " + status);
            Intent intent = new Intent();
            intent.putExtra("Perfios Callback", status);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });
    }

    @JavascriptInterface
    public void onFailure(String status) {
        activity.runOnUiThread(() -> {
            NiraLog.d("PERFIOS", "FAILED " + status);
            activity.setResult(Activity.RESULT_CANCELED, new Intent());
            activity.finish();
        });
    }
}
