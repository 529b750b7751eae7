/*
 * Full-screen activity that shows the signing web page. onCreate reads the base URL, document id,
 * email and optional logo from the launch extras, builds the sign URL and loads it into a WebView
 * placed inside a white overlay layout. The page reports completion through the androidListener
 * bridge, and the back-button prompt can cancel; both paths end in finishWithResult, which hands
 * the document id and a message back to the launching fragment.
 */
package com.torvenor.in.esignsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.security.SecureRandom;

public final class TorvenorEsignActivity extends Activity {

    String emailId;
    String baseUrl;

    String documentId;
    String logo;

    ViewGroup rootLayout;
    WebView webView;
    RelativeLayout overlayLayout;

    public String getSignUrl(String baseUrl, String documentId, String emailId, String logo) {
        // The token is a random double in [0, 1) rendered as decimal text, so each launch gets a
        // fresh path segment.
        String tokenId = Double.toString(new SecureRandom().nextDouble());
        String url = baseUrl + "/#/gateway/login";
        // For example base B, document d1 and email e with logo L give
        // B/#/gateway/login/d1/<token>/e?logo=L; values are inserted without URL encoding.
        String signUrl = url + "/" + documentId + "/" + tokenId + "/"+emailId;
        if(logo!=null) {
            signUrl = signUrl + "?logo=" + logo;
        }
        System.out.println(signUrl);
        return signUrl;
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so back never closes the screen directly; only the dialog's Cancel
        // button ends signing, with code 0.
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to cancel Signing?")
                .setPositiveButton("Do not Cancel", new ContinueSigningListener(this))
                .setNegativeButton("Cancel", new CancelSigningListener(this))
                .show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setGravity(Gravity.CENTER);

        this.setContentView(relativeLayout);

        Bundle bundle = this.getIntent().getExtras();
        this.baseUrl = bundle.getString("BASE_URL");
        this.emailId = bundle.getString("EMAIL_ID");
        this.documentId = bundle.getString("DOCUMENT_ID");
        this.logo = bundle.getString("LOGO");

        String signUrl = this.getSignUrl(baseUrl, documentId, emailId, this.logo);
        this.rootLayout = relativeLayout;
        this.webView = new WebView(this);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        this.webView.clearFormData();
        // Exposes this activity's @JavascriptInterface methods, here sendEvent, to page scripts
        // under the name androidListener.
        this.webView.addJavascriptInterface(this, "androidListener");
        this.webView.setWebViewClient(new SignWebViewClient(this));
        this.webView.setWebChromeClient(new WebChromeClient());
        // setMixedContentMode exists only from API 21, so older versions keep the WebView default.
        if(Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        this.overlayLayout = new RelativeLayout(this);
        this.overlayLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.overlayLayout.setBackgroundColor(Color.WHITE);
        this.rootLayout.addView(overlayLayout);
        this.webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.overlayLayout.addView(this.webView);
        this.webView.loadUrl(signUrl);
    }

    @JavascriptInterface
    public void sendEvent(String type, String key, String message) {
        // type and key are ignored: any call is treated as a successful signing, code 1, carrying
        // the page's message.
        this.finishWithResult(1, message);
    }

    final void finishWithResult(int code, String message) {
        // The result always carries the document id this activity was launched with, so the
        // fragment can report it for success and cancel alike.
        Intent intentData = new Intent();
        intentData.putExtra("DOCUMENT_ID", this.documentId);
        intentData.putExtra("MESSAGE", message);
        this.setResult(code, intentData);
        this.finish();
    }
}
