package com.lanvitro.customer.activity;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;

import com.lanvitro.customer.R;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.databinding.LayoutAutoDebitBinding;
import com.lanvitro.customer.fragments.ManualMandate;
import com.lanvitro.customer.fragments.SchedulePickupFragment;
import com.lanvitro.customer.model.CreateMandateNBFC2Request;
import com.lanvitro.customer.model.CreateMandateNBFC2Response;
import com.lanvitro.customer.model.EsignInput;
import com.lanvitro.customer.model.EsignOutput;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.uxcam.UXCam;

/**
 * Sets up repayment for a loan: the e-mandate signed through Torvenor, the manual (paper) NACH
 * hosted in ManualMandate, or the courier pickup of the signed documents hosted in
 * SchedulePickupFragment. Backend results of the tags eSign, eMandate, GenerateMandateAndSendEmail
 * and ManualMandate arrive in onSuccess / onFailure.
 */
public class AutoDebitActivity extends SuperActivity {
    private static final String TAG = AutoDebitActivity.class.getName();

    private LayoutAutoDebitBinding binding;
    private ProgressDialog progressDialog;
    private DBLoan dbLoan;
    private DBUser dbUser;
    private boolean isSchedulePickup;
    private boolean isManualSign;
    private boolean isManualMandate;
    private boolean isESign;
    /**
     * Set once Torvenor reports the mandate signed; the next eMandate reply confirms it.
     */
    private boolean mandateSigned;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_auto_debit);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        loadIntentData();
        initProgressDialog();
        setListeners();
        binding.relativeSetupAutoDebit.setVisibility(View.GONE);
        binding.relativeSchedulePickUp.setVisibility(View.GONE);
        binding.textResendMandate.setVisibility(View.GONE);
        binding.rlUploadMandate.setVisibility(View.GONE);
        if (savedInstanceState == null || getSupportFragmentManager().findFragmentById(R.id.frame_auto_debit) == null) {
            showFirstStep();
        }
    }

    private void loadIntentData() {
        dbLoan = (DBLoan) getIntent().getSerializableExtra("DB_LOAN");
        dbUser = (DBUser) getIntent().getSerializableExtra("DB_USER");
        isSchedulePickup = getIntent().getBooleanExtra("Schedule Pickup", false);
        isManualSign = getIntent().getBooleanExtra("ManualSign", false);
        isManualMandate = getIntent().getBooleanExtra("isManualMandate", false);
        isESign = getIntent().getBooleanExtra("IS_ESIGN", false);
        NiraLog.d(TAG, dbLoan + "\n" + dbUser);
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setListeners() {
        binding.relativeSetupAutoDebit.setOnClickListener(v -> createEMandate());
        binding.relativeAutoDebitChat.setOnClickListener(v -> {
            if (dbLoan != null && dbUser != null) {
                DialogUtility.sendWhatsappQueryDialog(this, dbUser.getMobileNo(), CommonUtility.getNiraDisbursalContactNumber(dbLoan.getNbfcType()));
            }
        });
    }

    /**
     * A pickup request goes straight to the pickup form. A manual mandate or manual sign, or a
     * loan whose agreement was not e-signed, gets the paper NACH; otherwise the e-mandate is
     * offered.
     */
    private void showFirstStep() {
        if (isSchedulePickup) {
            openSchedulePickup();
        } else if (isManualMandate || isManualSign || !isESign) {
            generateManualMandate();
        } else {
            setToolbarTitle(getString(R.string.setup_auto_debit));
            binding.textMandateMessage.setText("Set up auto debit so that your EMIs are paid on their due dates.");
            binding.textBtnLabel.setText(getString(R.string.setup_auto_debit));
            binding.relativeSetupAutoDebit.setVisibility(View.VISIBLE);
        }
    }

    private void openFragment(Fragment fragment) {
        binding.relativeSetupAutoDebit.setVisibility(View.GONE);
        binding.textMandateMessage.setVisibility(View.GONE);
        binding.frameAutoDebit.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_auto_debit, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    private void openSchedulePickup() {
        if (dbLoan != null) {
            openFragment(SchedulePickupFragment.newInstance(dbLoan.getLoanID()));
        }
    }

    /**
     * Asks the server to generate the loan's NACH form (and for a manual sign the agreement) and
     * email it; the reply carries the sample and the loan NACH shown by ManualMandate.
     */
    private void generateManualMandate() {
        if (dbLoan == null) {
            return;
        }
        if (CommonUtility.checkDataConnection(this)) {
            showProgressDialog(null);
            CreateMandateNBFC2Request request = new CreateMandateNBFC2Request(dbLoan.getLoanID(), isManualSign ? "ManualSign" : "ManualMandate");
            new BackgroundTask(this, "GenerateMandateAndSendEmail", request).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            CommonUtility.showToast(this, getString(R.string.no_internet));
        }
    }

    private void openManualMandate(CreateMandateNBFC2Response response) {
        Fragment fragment = new ManualMandate();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SAMPLE_NACH, response.getSampleNach());
        bundle.putString("LoanNACH", response.getLoanNach());
        bundle.putSerializable("DB_USER", dbUser);
        bundle.putSerializable("DB_LOAN", dbLoan);
        fragment.setArguments(bundle);
        openFragment(fragment);
    }

    private void createEMandate() {
        if (dbLoan == null) {
            return;
        }
        if (CommonUtility.checkDataConnection(this)) {
            showProgressDialog(null);
            new BackgroundTask(this, "eMandate", new EsignInput(dbLoan.getLoanID())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            CommonUtility.showToast(this, getString(R.string.no_internet));
        }
    }

    public void onSuccess(Object object) {
        if (isFinishing()) {
            return;
        }
        dismissProgressDialog();
        if (object instanceof CreateMandateNBFC2Response) {
            CreateMandateNBFC2Response response = (CreateMandateNBFC2Response) object;
            if (response.getStatus() != null && response.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                openManualMandate(response);
            } else {
                onFailure(response.getStatus() != null ? response.getStatus().getResMessage() : null);
            }
        } else if (object instanceof EsignOutput) {
            EsignOutput esignOutput = (EsignOutput) object;
            if (mandateSigned) {
                showHurryScreen(false);
            } else if (CommonUtility.isValidString(esignOutput.getDocumentID()) && dbUser != null) {
                // The document id of the created mandate starts the signing.
                CommonUtility.navigateToTorvenor(this, esignOutput.getDocumentID(), dbUser.getPersonalEmailID());
                NiraFirebase.shared.logEvent("TORVENOR_EMANDATE_INITIATED");
            } else {
                onFailure(null);
            }
        }
    }

    public void onFailure(String failure) {
        dismissProgressDialog();
        CommonUtility.showToast(this, CommonUtility.isValidString(failure) ? failure : getString(R.string.something_went_wrong));
    }

    /**
     * Called by Torvenor through reflection once the mandate is signed.
     */
    public void onSigningSuccess(String documentId) {
        UXCam.resumeScreenRecording();
        NiraFirebase.shared.logEvent("TORVENOR_EMANDATE_SUCCESS");
        if (dbLoan != null && CommonUtility.checkDataConnection(this)) {
            mandateSigned = true;
            showProgressDialog(null);
            new BackgroundTask(this, "eMandate", new EsignInput(Constants.KEY_DOWNLOAD_MANDATE, documentId, dbLoan.getLoanID(), true))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            CommonUtility.showToast(this, getString(R.string.no_internet));
        }
    }

    public void onSigningFailure(String documentId, int statusCode, String errorMsg) {
        UXCam.resumeScreenRecording();
        NiraFirebase.shared.logEvent("TORVENOR_EMANDATE_FAILED" + statusCode);
        NiraLog.d(TAG, "torvenor response " + errorMsg);
        dismissProgressDialog();
    }

    /**
     * The closing panel after a scheduled pickup or a signed e-mandate; the caller refreshes the
     * loan when this screen closes.
     */
    public void showHurryScreen(boolean isPickupScheduled) {
        binding.frameAutoDebit.setVisibility(View.GONE);
        binding.relativeSetupAutoDebit.setVisibility(View.GONE);
        binding.textMandateMessage.setVisibility(View.VISIBLE);
        binding.textMandateMessage.setText(isPickupScheduled ? "Hurray! Your document pickup is scheduled."
                : "Hurray! Your auto debit is set up.");
        setResult(RESULT_OK);
    }

    public void setToolbarTitle(String title) {
        binding.textAutoDebitToolbarTitle.setText(title);
    }

    public void showProgressDialog(String message) {
        progressDialog.setMessage(CommonUtility.isValidString(message) ? message : getString(R.string.please_wait));
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            NiraLog.printStackTraceDev(e);
        }
    }

    public DBLoan getDbLoan() {
        return dbLoan;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(this, "auto_debit", null);
    }
}
