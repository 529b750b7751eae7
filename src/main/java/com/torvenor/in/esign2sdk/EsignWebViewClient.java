/*
 * Web view client for the main signing page. It lets the web view load every link itself, and when
 * a page finishes it records the URL and swaps the loading layout for the page.
 */
package com.torvenor.in.esign2sdk;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class EsignWebViewClient extends WebViewClient {
    final TorvenorEsignActivity activity;

    EsignWebViewClient(TorvenorEsignActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url){
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url){
        this.activity.currentUrl = url;
        this.activity.loadLayout.setVisibility(View.GONE);
        this.activity.webView.setVisibility(View.VISIBLE);

        // Only pages under the two eSign host prefixes start the ID prefill flow, which may show
        // the bottom sheet or the SMS search prompt.
        if(url.startsWith("https://esign.esign-nsdl") || url.startsWith("https://esignservice.cdac")){
            this.activity.showVidPrefillDialog();
        }
    }
}
