/*
 * Shows a loan's agreement as an HTML page loaded from a signed S3 URL. Once the user ticks the
 * terms checkbox and taps confirm, it sends a ManualSign mandate request in the background.
 * onCreateView runs initializeUI, setData and setConfirmListener in that order, because the later
 * two use the views that initializeUI looks up. The loan field is the shared state: newInstance
 * sets it and onSuccess replaces it. onSuccess closes this screen and opens AutoDebitActivity with
 * the returned loan, while onFailure only clears the progress dialog and shows a generic toast.
 */
package com.lanvitro.customer.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.AutoDebitActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.model.SendMandateNBFC2Request;
import com.lanvitro.customer.model.SendMandateNBFC2Response;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.AWSUploadUtil;
import com.lanvitro.customer.utility.AnimationUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;

public class LoanAgreementFragment extends SuperFragment {

    View rootView;
    WebView webView;
    CheckBox tncCheckBox;
    RelativeLayout confirmLayout;
    /**
     * The loan being signed is held only in this field, not in the arguments bundle. A fragment
     * that the system recreates therefore starts with null here, and setData then leaves the
     * screen.
     */
    DBLoan loan;
    TextView confirmText;


    private void setConfirmListener() {


        confirmText.setOnClickListener(v -> {
            // An unticked checkbox blocks the request, and shaking the box is the only feedback.
            if (tncCheckBox.isChecked()) {

                NiraFirebase.shared.logEvent("M_SIGN_CONFIRM");

                // When offline, a tap shows a toast and sends nothing, and the progress dialog is
                // shown only when a task is actually started.
                if (CommonUtility.checkDataConnection(getActivity())) {
                    if (loan != null && getActivity() != null) {
                        ((MainActivity) getActivity()).showProgressDialog(null);
                        // The task gets the operation name, this fragment and a request built from
                        // the loan ID with the sign mode ManualSign.
                        BackgroundTask task = new BackgroundTask(getActivity(), this, "uploadNACHorLoanAgreement", new SendMandateNBFC2Request(loan.getLoanID(), "ManualSign"));
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                } else {
                    CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                }
            } else {
                AnimationUtility.shakeView(tncCheckBox, getActivity());
            }

        });
    }


    private void initializeUI() {
        tncCheckBox = rootView.findViewById(R.id.chk_loan_agreement_tnc);
        confirmLayout = rootView.findViewById(R.id.relative_Confirm);
        webView = rootView.findViewById(R.id.web_loan_agreement);
        confirmText = rootView.findViewById(R.id.txt_confirm);


        if (getActivity() != null) {
            ((MainActivity) getActivity()).dismissProgressDialog();
        }

    }


    /**
     * The loan is set directly on the field rather than passed through arguments.
     */
    public static LoanAgreementFragment newInstance(DBLoan loan) {
        LoanAgreementFragment fragment = new LoanAgreementFragment();
        fragment.loan = loan;
        return fragment;
    }


    private void setData() {

        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitle(getString(R.string.loan_agreement));
            ((MainActivity) getActivity()).showBackButton();
        }

        // Without a loan there is no ID to build the document key from, so back navigation closes
        // the screen before the WebView is configured.
        if (loan == null) {
            ((MainActivity) getActivity()).onBackPressed();
            return;
        }

        // JavaScript, a wide viewport and overview mode let the agreement page scale to the screen
        // width, and built-in zoom allows pinching.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());

        NiraApplication.localeManager.setLocale(getActivity());

        // The object key is loanAgreement/<loanID>_HTML.html in the bucket named by the config
        // entry S3_BUCKET_NIRA_DOCUMENTS. For example, loan ID 42 gives
        // loanAgreement/42_HTML.html.
        String url = AWSUploadUtil.generatSignedS3Url(CommonUtility.getConfigData("S3_BUCKET_NIRA_DOCUMENTS"), "loanAgreement" + "/" + loan.getLoanID() + "_HTML.html");

        // If no valid URL comes back, the WebView stays blank and no message is shown.
        if (CommonUtility.isValidString(url)) {
            webView.loadUrl(url);
        }


    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_loan_agreement, container, false);

        initializeUI();
        setData();
        setConfirmListener();


        return rootView;
    }

    /**
     * The progress dialog is closed only when an activity exists. The toast is shown only while
     * the fragment is attached, because getString throws on a detached fragment.
     */
    public void onFailure() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).dismissProgressDialog();
        }
        if (isAdded()) {
            CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "loan_aggrement", null);
    }

    public void onSuccess(Object object) {


        // The result is ignored if the fragment was detached while the task ran.
        if (getActivity() != null && isAdded()) {

            try {

                if (getActivity() != null) {

                    ((MainActivity) getActivity()).dismissProgressDialog();

                    if (object instanceof SendMandateNBFC2Response) {
                        // The loan from the response replaces the one given to newInstance, so
                        // AutoDebitActivity receives the server's copy.
                        this.loan = ((SendMandateNBFC2Response) object).getDbLoan();

                        // The removal and popBackStack are queued before AutoDebitActivity starts.
                        // An IllegalStateException raised anywhere on this path is caught below.
                        FragmentManager manager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.remove(this);
                        transaction.commit();
                        manager.popBackStack();


                        if (loan != null) {

                            // When reuseMandate is 0, the loan is first marked Initiate Mandate
                            // and saved locally under the key loan. Both branches then open
                            // AutoDebitActivity with the same extras and request code 1000.
                            if (loan.getReuseMandate() == 0) {
                                loan.setLoanStatus("Initiate Mandate");
                                BackgroundTaskUtility.storeDataLocally("loan", loan);
                                Intent intent = new Intent(getActivity(), AutoDebitActivity.class);
                                intent.putExtra("DB_LOAN", loan);
                                intent.putExtra("isManualMandate", true);
                                startActivityForResult(intent, 1000);
                            } else {
                                Intent intent = new Intent(getActivity(), AutoDebitActivity.class);
                                intent.putExtra("DB_LOAN", loan);
                                intent.putExtra("isManualMandate", true);
                                startActivityForResult(intent, 1000);
                            }

                        }
                    }

                }
            } catch (IllegalStateException e) {
                // IllegalStateException goes to a separate logger from other exceptions.
                NiraLog.printStackTraceDev(e);
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        }
    }


}
