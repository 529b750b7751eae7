/*
 * Posted to the secondary web view's queue by showWebView2. It configures the view for zoomable
 * wide-page display, clears form data and cache, loads the URL, then reveals the view and its
 * container and sets the visible flag.
 */
package com.torvenor.in.esign2sdk;

import android.view.View;
import android.webkit.WebSettings;

class WebView2LoadRunnable implements Runnable{
    final TorvenorEsignActivity activity;
    final String url;

    WebView2LoadRunnable(TorvenorEsignActivity activity, String url){
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        WebSettings webSettings = this.activity.webView2.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        this.activity.webView2.clearFormData();
        // clearCache(true) also deletes disk files, and the cache is shared by every web view in
        // the app, so the main page's cache is cleared too.
        this.activity.webView2.clearCache(true);
        // Scale 0 leaves the initial zoom to the default, which with overview mode fits the page
        // to the view width.
        this.activity.webView2.setInitialScale(0);
        this.activity.webView2.loadUrl(this.url);
        this.activity.webView2.setVisibility(View.VISIBLE);
        this.activity.webView2Layout.setVisibility(View.VISIBLE);
        this.activity.webView2Visible = true;
    }
}
