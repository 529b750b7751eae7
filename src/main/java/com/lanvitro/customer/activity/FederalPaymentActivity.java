package com.lanvitro.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

/**
 * Web page for paying a Federal Bank loan's dues by bank transfer. The page address comes from the
 * configuration (KEY_FEDERAL_PAYMENT_URL) and receives the loan account number; the page reports
 * back through FederalPaymentWebCallback under the name "FederalPayment".
 */
public class FederalPaymentActivity extends SuperActivity {
    private static final String TAG = FederalPaymentActivity.class.getName();
    private static final String LOAN_ACCOUNT_NUMBER = "loanAccountNumber";

    public static Intent newIntent(Activity activity, String loanAccountNumber) {
        Intent intent = new Intent(activity, FederalPaymentActivity.class);
        intent.putExtra(LOAN_ACCOUNT_NUMBER, loanAccountNumber);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return !isTrustedUrl(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new FederalPaymentWebCallback(this), "FederalPayment");

        String url = CommonUtility.getConfigData("KEY_FEDERAL_PAYMENT_URL");
        String loanAccountNumber = getIntent().getStringExtra(LOAN_ACCOUNT_NUMBER);
        NiraLog.d(TAG, url + " " + loanAccountNumber);
        if (CommonUtility.isValidString(url)) {
            Uri.Builder uri = Uri.parse(url).buildUpon();
            if (loanAccountNumber != null) {
                uri.appendQueryParameter(LOAN_ACCOUNT_NUMBER, loanAccountNumber);
            }
            webView.loadUrl(uri.build().toString());
        } else {
            CommonUtility.showToast(this, getString(R.string.something_went_wrong));
        }
    }

    private static boolean isTrustedUrl(String url) {
        String trusted = CommonUtility.getConfigData("KEY_FEDERAL_PAYMENT_URL");
        if (!CommonUtility.isValidString(trusted) || url == null) {
            return false;
        }
        Uri base = Uri.parse(trusted);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getAuthority() != null && base.getAuthority().equalsIgnoreCase(target.getAuthority());
    }
}
