/*
 * Asks a background task for HTML content tied to a transaction and shows it in a WebView with
 * JavaScript enabled and a page bridge registered as Perfios. Callers start it through
 * navigateToPerfios with request code 500. onCreate reads the transaction ID and e-mail from the
 * extras, sets up the progress dialog and WebView, then starts the fetch. onSuccess renders a
 * Status message as HTML; onFailure shows a generic error toast.
 */
package com.lanvitro.customer.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvitro.customer.R;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.model.FetchPerfiosUrlInput;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.uxcam.UXCam;

public class PerfiosActivity extends SuperActivity {

    private String TAG = PerfiosActivity.class.getName();
    /**
     * Built once in initProgressDialog and not cancelable, so the user cannot dismiss it while the
     * fetch runs.
     */
    private ProgressDialog progressDialog;
    private WebView webView;
    private String transactionId;
    private String email;

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Reads transactionId and email, so it must run after onCreate copies them from the extras;
     * either can still be null if the extras lack them. Offline, only a toast is shown and the
     * page stays blank.
     */
    private void fetchPerfiosUrl() {
        try {
            if (CommonUtility.checkDataConnection(this)) {
                showProgressDialog();
                FetchPerfiosUrlInput input = new FetchPerfiosUrlInput(email, transactionId);
                new BackgroundTask(this, "fetchPerfiosUrl", input).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                CommonUtility.showToast(this, getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }
    }

    /**
     * The catch covers dismiss throwing IllegalArgumentException when the dialog's window is no
     * longer attached.
     */
    private void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException iae) {
            NiraLog.printStackTraceDev(iae);
        }
    }

    private void setupWebView() {
        try {
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            webView.addJavascriptInterface(new PerfiosJsBridge(this), "Perfios");
        }catch (Exception e){
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Ends by dismissing the dialog that onCreate has just shown, so the dialog reappears only
     * when fetchPerfiosUrl shows it again.
     */
    private void initWebView() {
        webView = findViewById(R.id.webview);
        setupWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //chromium, enable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            //older android version, disable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        dismissProgressDialog();
    }

    /**
     * user must not be null, because its ID and e-mail are read directly; a null activity makes
     * this a no-op. The result goes to the caller's onActivityResult with request code 500.
     */
    public static void navigateToPerfios(DBUser user, String transactionId, Activity activity){
        if(activity == null){
            return;
        }
        Bundle b = new Bundle();
        b.putString("userID", user.getUserID());
        b.putString("eMail", user.getPersonalEmailID());
        b.putString("transactionID", transactionId);
        b.putString("type", "Upload");
        Intent intent = new Intent(activity,com.lanvitro.customer.activity.PerfiosActivity.class);
        intent.putExtras(b);
        activity.startActivityForResult(intent, 500);
    }
    private void showProgressDialog() {
        // Skipped while finishing, so show is never called on a window that is going away.
        if (progressDialog != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    protected void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this screen as sensitive for the session recording library that the splash screen
        // starts.
        UXCam.occludeSensitiveScreen(true);
        setContentView(R.layout.activity_webview);

        initProgressDialog();
        showProgressDialog();
        initWebView();


        if(getIntent() !=null && getIntent().getExtras()!= null){
            transactionId = getIntent().getExtras().getString("transactionID");
            email = getIntent().getExtras().getString("eMail");
        }
        fetchPerfiosUrl();
    }

    public void onFailure() {
        dismissProgressDialog();
        CommonUtility.showToast(this, getString(R.string.something_went_wrong));
    }

    @Override
    protected void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(this, "perfios",null);
    }

    /**
     * Results that are not a Status only close the dialog. The locale is applied again right
     * before the response message is loaded as a whole HTML document with an empty base URL.
     */
    public void onSuccess(Object object) {
        dismissProgressDialog();
        if (object instanceof Status) {
            NiraApplication.localeManager.setLocale(this);
            webView.loadDataWithBaseURL("", ((Status) object).getResMessage(), "text/html", "UTF-8", "");

        }
    }
}
