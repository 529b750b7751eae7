/*
 * Close-button handler that hides the secondary web view and its container. It also clears the
 * flag that back-press and SMS handling check.
 */
package com.torvenor.in.esign2sdk;

import android.view.View;

class CloseWebView2ClickListener implements View.OnClickListener{
    final TorvenorEsignActivity activity;

    CloseWebView2ClickListener(TorvenorEsignActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both views stay null until showWebView2 first looks them up, so a tap before then does
        // nothing.
        if(this.activity.webView2 != null && this.activity.webView2Layout != null){
            this.activity.webView2.setVisibility(View.GONE);
            this.activity.webView2Layout.setVisibility(View.GONE);
            this.activity.webView2Visible = false;
        }
    }
}
