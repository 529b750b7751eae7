/*
 * Keeps navigation inside the signing WebView: returning false lets the WebView load each URL
 * itself instead of handing it to another app.
 */
package com.torvenor.in.esignsdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SignWebViewClient extends WebViewClient {

    final TorvenorEsignActivity activity;

    SignWebViewClient(TorvenorEsignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }
}
