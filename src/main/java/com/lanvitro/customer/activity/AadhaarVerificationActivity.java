/*
 * Loads an Aadhaar verification page into a WebView and reports the page's request id to a
 * background task. onCreate creates and shows a progress dialog, sets up the WebView with
 * AadhaarPageClient, and reads the "aadhaar" extra. loadVerificationPage then gets HTML for that
 * number from AadharUtility, loads it, reconfigures the WebView with a JavaScript bridge, and
 * passes the utility's request id and the number to BackgroundTask. A back press asks for
 * confirmation and, on yes, finishes with RESULT_CANCELED.
 */
package com.lanvitro.customer.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvitro.customer.R;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.AadharUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

public class AadhaarVerificationActivity extends SuperActivity  {

    private String TAG = AadhaarVerificationActivity.class.getName();

    private String aadhaarNumber;

    private ProgressDialog progressDialog;
    private AlertDialog cancelDialog;

    private WebView webView;

    /**
     * With a connection and a valid id, a BackgroundTask tagged "requestID" runs on the thread
     * pool executor with a DBAadhaar of the request id and the number. An invalid id is only
     * logged, and no connection only shows a toast.
     */
    private void sendRequest(String requestID){
        if(CommonUtility.checkDataConnection(this)){

            if(CommonUtility.isValidString(requestID)){
                new BackgroundTask(this, "requestID", new DBAadhaar(requestID, aadhaarNumber)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }else{
                NiraLog.d(TAG, "requestID == "+requestID);
            }

        }else{
            CommonUtility.showToast(AadhaarVerificationActivity.this, getString(R.string.no_internet));
        }
    }

    private void initProgressDialog(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Because the dialog cannot be cancelled, neither back nor an outside touch closes it
        // while loading.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void loadVerificationPage() {
        try {
            AadharUtility aadharUtility = new AadharUtility();
            String content = aadharUtility.getHTMLContent(aadhaarNumber);
            // The base URL and history URL are empty, so the page comes only from the HTML string.
            webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
            configureWebView();
            // The request id is read after getHTMLContent has run for this number.
            String requestID = aadharUtility.getRequestID();
            NiraLog.d(TAG, "RequestID ==> "+requestID);
            sendRequest(requestID);
            // The dialog is dismissed right after the load is queued, without waiting for the page
            // to finish.
            dismissProgressDialog();

        } catch (Exception e) {
            NiraLog.printStackTrace(e);
            dismissProgressDialog();
        }
    }

    private void dismissProgressDialog(){
        if(progressDialog != null) progressDialog.dismiss();
    }

    /** True while the web view shows a page of the verification gateway's origin. */
    boolean showsGatewayPage() {
        // String.valueOf turns a null URL into "null", which parses with no scheme or host. The
        // comparisons then return false instead of throwing.
        Uri page = Uri.parse(String.valueOf(webView.getUrl()));
        Uri gateway = Uri.parse(String.valueOf(CommonUtility.getConfigData("KEY_AADHAAR_VERIFICATION_GATE_WAY")));
        // getPort is -1 when no port is written, so a gateway URL with an explicit 443 and a page
        // URL without one compare as different origins.
        return gateway.getHost() != null && gateway.getScheme().equalsIgnoreCase(page.getScheme())
                && gateway.getHost().equalsIgnoreCase(page.getHost()) && gateway.getPort() == page.getPort();
    }

    private void configureWebView() {
        try {
            webView.setWebChromeClient(new WebChromeClient());
            // This replaces the AadhaarPageClient set in initWebView, so later page-finished
            // events no longer call dismissProgressDialog.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // JavaScript in the page can call AadhaarWebCallback's exposed methods through the
            // global name "Aadhaar".
            webView.addJavascriptInterface(new AadhaarWebCallback(this), "Aadhaar");
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    private void initWebView(){
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new AadhaarPageClient());
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        // At API 19 and above the view uses a hardware layer; below it, a software layer.
        if(Build.VERSION.SDK_INT >= 19){
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else{
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Only onPageFinished adds behaviour, dismissing the progress dialog; the other overrides just
     * defer to the default client.
     */
    private class AadhaarPageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgressDialog();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    private void showCancelDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.cancel_ekyc))
                .setTitle(getString(R.string.alert))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    setResult(RESULT_CANCELED, new Intent());
                    finish();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        // The dialog is built once and reused. The isShowing and isFinishing checks stop repeated
        // back presses from stacking dialogs or showing one on a finishing activity.
        if (cancelDialog == null) cancelDialog = builder.create();
        if(!cancelDialog.isShowing() && !isFinishing()) cancelDialog.show();
    }

    private void showProgressDialog(){
        if(progressDialog != null && !progressDialog.isShowing() && !isFinishing()) progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // The dialog must exist before showProgressDialog, which does nothing while it is null.
        initProgressDialog();
        showProgressDialog();
        initWebView();

        if(getIntent() != null){
            // getStringExtra returns null when the extra is absent, and that null then reaches
            // getHTMLContent and DBAadhaar.
            aadhaarNumber = getIntent().getStringExtra("aadhaar");
            NiraLog.d(TAG, "\n"+aadhaarNumber);
        }

        // This must run last because it needs both the WebView from initWebView and the Aadhaar
        // number read above.
        loadVerificationPage();
    }
}
