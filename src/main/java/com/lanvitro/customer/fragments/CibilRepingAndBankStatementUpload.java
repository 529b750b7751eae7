/*
 * A screen for re-uploading a bank statement. It first collects the account number and IFSC code,
 * sends them to the server, and then lets the user pick net banking through Perfios or a PDF
 * upload. The view model's bank response fills user and bank, and setData copies those values into
 * the fields. The click handlers send a "subsequentLoanAccountDetails" request, and the upload
 * dialog sends a "PerfiosBankStatementDetails" request; onSuccess branches on those same tag
 * strings. onEvent and onActivityResult react to Perfios callbacks and status events. The shared
 * state is bank, user, the isSavingAccountDetails flag and the global "isAccountInfoSaved"
 * preference, which together decide whether the inputs are locked.
 */
package com.lanvitro.customer.fragments;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.PerfiosActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.OutputModel;
import com.lanvitro.customer.model.PerfiosInputModel;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.model.SubsequentAccountDetailInput;
import com.lanvitro.customer.model.SubsequentBSResponse;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.LogEntry;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.viewModel.BankStatementViewModel;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class CibilRepingAndBankStatementUpload extends SuperFragment {

    public HashMap<String, String> filePwdMap = new HashMap<>();
    private final String logTag = CibilRepingAndBankStatementUpload.class.getName();
    /**
     * Request code passed with the storage permission request made by the upload click handler.
     */
    private int permissionRequestCode = 1005;
    private BankStatementViewModel bankStatementViewModel;
    private TextView waitText, almostThereText, waitContactUsText, errorMessageText;
    private RelativeLayout uploadLayout, errorLayout;
    private LinearLayout saveLayout, almostThereLayout;
    private ImageView progressImage;
    private AVLoadingIndicatorView loadingIndicator;
    private DBBank bank;
    private DBUser user;
    private DBLoan loan;
    private View rootView;
    private EditText accountNumberField;
    private EditText ifscCodeField;
    private String transactionId;
    private int retryCount = 0;
    private int pollIntervalMillis = 500;
    /**
     * Set to true only while an account-details request is outstanding. onFailure reads it to
     * decide whether to unlock the inputs, and fetchPerfiosDetails clears it so a Perfios failure
     * leaves the inputs locked.
     */
    private boolean isSavingAccountDetails = false;


    public CibilRepingAndBankStatementUpload() {
    }

    private void navigateToFinalApproval() {
        // getActivity() is null once the fragment is detached, so navigation is skipped in that
        // case.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).fragmentTransaction(new FinalApprovalFragmentNew(), false, true);
        }
    }


    private void navigateToPerfios() {
        // Uses the transactionId generated when the net banking option was chosen in the upload
        // dialog.
        PerfiosActivity.navigateToPerfios(user, transactionId, getActivity());
    }

    private void setClickListeners() {
        uploadLayout.setOnClickListener(v -> {
            // Uploading is blocked while the save button is still visible, meaning the account
            // details are not yet locked in. It is also blocked when no bank is loaded or the bank
            // has no account number.
            if (saveLayout.getVisibility() == View.VISIBLE || bank == null || !CommonUtility.isValidString(bank.getBankAccNo())) {
                CommonUtility.showToast(getActivity(), "Please update your bank account information before uploading the bank statement");
            } else {
                // Runtime permissions exist only from API 23. Below that, storage access is
                // granted at install time, so the dialog opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (getActivity() == null || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Both storage permissions are requested in one call, tagged with
                        // permissionRequestCode. The dialog is not opened from this branch.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
                    } else {
                        showUploadDialog();
                    }
                } else {
                    showUploadDialog();
                }
            }
        });

        saveLayout.setOnClickListener(v -> {
            // validateInputs sets the error on the failing field itself, so nothing more is needed
            // here.
            if (!validateInputs()) return;
            if (getActivity() != null) {
                // Locks the fields, hides the save button and records isAccountInfoSaved=true
                // before the server answers. onFailure undoes this when the request fails.
                setInputsEnabled(false);
                ((MainActivity) getActivity()).showProgressDialog(null);

                // The IFSC code is upper-cased, matching the upper-cased form that validateInputs
                // checked against the pattern.
                SubsequentAccountDetailInput subsequentAccountDetailInput = new SubsequentAccountDetailInput(
                        accountNumberField.getText().toString().trim(),
                        ifscCodeField.getText().toString().trim().toUpperCase());
                isSavingAccountDetails = true;

                // The tag string must match the one onSuccess checks for the account-details
                // response.
                new BackgroundTask(getActivity(), this, "subsequentLoanAccountDetails", subsequentAccountDetailInput)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    private void updateErrorMessage() {
        // An empty statement URL means no statement has been recorded, so the failure is shown as
        // a credit-check rejection. Any recorded URL gives the bank-statement failure text
        // instead. bank must be non-null here.
        if (!CommonUtility.isValidString(bank.getBankStatementURL())) {
            errorMessageText.setText(getString(R.string.cibil_rejection));
        } else {
            errorMessageText.setText(getString(R.string.bank_statement_fail));
        }
    }

    private void showUploadDialog() {
        if (getActivity() != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                final View dialogView = inflater.inflate(R.layout.layout_bank_statement_upload, null, false);
                builder.setView(dialogView);

                final AlertDialog dialog = builder.create();

                ImageView imageClose = dialogView.findViewById(R.id.image_close);
                imageClose.setOnClickListener(v -> dialog.dismiss());

                LinearLayout linearPerfios = dialogView.findViewById(R.id.linear_perfios);

                // Opens the Perfios website in a browser. A device with no app for ACTION_VIEW
                // gets the no_browser toast; any other exception is only logged.
                linearPerfios.setOnClickListener(v -> {
                    try {
                        Uri uri = Uri.parse("http://www.perfios.com");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException anf) {
                        CommonUtility.showToast(getActivity(), getString(R.string.no_browser));
                    } catch (Exception e) {
                        NiraLog.printStackTrace(e);
                    }
                });

                RadioGroup radioGroupSelectMethod = dialogView.findViewById(R.id.radio_group_upload_bank_statement);

                // A choice takes effect as soon as a radio button is checked; there is no confirm
                // step.
                radioGroupSelectMethod.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId) {
                        case R.id.radio_perfios:
                            LogEntry.logEvent("Bank Details", "Net Banking for bank statement upload", mTracker, false);
                            NiraFirebase.shared.logScreen("Net Banking for bank statement upload");
                            // A fresh UUID is generated on every selection. fetchPerfiosDetails
                            // refuses to send when transactionId is empty.
                            transactionId = CommonUtility.generateUUID();
                            // Depends on user having been set by the view-model observer in
                            // getData.
                            fetchPerfiosDetails(user.getUserID());
                            break;
                        case R.id.radio_nira:
                            NiraFirebase.shared.logScreen("Pdf for bank statement upload");
                            openSearchFragment();
                            break;
                    }
                    // The dialog is dismissed for every checked id, including ids outside the two
                    // cases.
                    dialog.dismiss();
                });
                // Showing a dialog for a detached fragment is avoided by this check.
                if (isAdded()) {
                    dialog.show();
                }
            }
        }
    }

    private void getData() {
        // Existing observers are removed first, so each onCreateView leaves one observer rather
        // than stacking duplicates on the same LiveData.
        bankStatementViewModel.getbankResponse().removeObservers(this);
        bankStatementViewModel.getbankResponse().observe(this, response -> {
            try {
                user = response.getUser();
                bank = response.getDbBank();
                setData();
            } catch (NullPointerException e) {
                NiraLog.printStackTraceDev(e);
            }

        });
    }

    private void openSearchFragment() {
        Fragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        // Two string arguments, "search_type"="Bank" and "type"="Reupload", are handed to the
        // search screen.
        bundle.putString("search_type", "Bank");
        bundle.putString("type", "Reupload");
        fragment.setArguments(bundle);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).fragmentTransaction(fragment, true, true);
        }
    }

    private void initializeUI() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideNotification();
            ((MainActivity) getActivity()).showBackButton();
            ((MainActivity) getActivity()).setTitle(getString(R.string.BS_reupload));
            ((MainActivity) getActivity()).dismissProgressDialog();
        }

        // These lookups must run before setClickListeners and setData, which dereference the views
        // found here.
        accountNumberField = rootView.findViewById(R.id.edit_text_account_number);
        ifscCodeField = rootView.findViewById(R.id.edit_text_ifsc_code);
        uploadLayout = rootView.findViewById(R.id.relative_upload_bank_statement);
        errorLayout = rootView.findViewById(R.id.relative_error);
        almostThereLayout = rootView.findViewById(R.id.linear_almost_there);
        waitContactUsText = rootView.findViewById(R.id.text_wait_contact_us);
        waitText = rootView.findViewById(R.id.text_wait);
        progressImage = rootView.findViewById(R.id.image_progress);
        loadingIndicator = rootView.findViewById(R.id.loading_indicator);
        errorMessageText = rootView.findViewById(R.id.text_error_message);
        // Default error text, replaced by updateErrorMessage once a rejection arrives.
        errorMessageText.setText(getString(R.string.bank_statement_fail));

        almostThereText = rootView.findViewById(R.id.textView_almost_there);

        saveLayout = rootView.findViewById(R.id.linear_save);
    }

    public static CibilRepingAndBankStatementUpload newInstance(DBLoan dbLoan) {
        CibilRepingAndBankStatementUpload cibilRepingAndBankStatementUpload = new CibilRepingAndBankStatementUpload();
        // The loan is kept only in this field, not in the arguments Bundle. A fragment recreated
        // by the system through the empty constructor therefore has a null loan, which the
        // "BankStatement" event handling checks for.
        cibilRepingAndBankStatementUpload.loan = dbLoan;
        return cibilRepingAndBankStatementUpload;
    }

    private void setData() {
        if (bank != null) {
            // Values are copied only when non-empty, so an empty server value never clears what is
            // already in a field.
            if (CommonUtility.isValidString(bank.getBankAccNo())) {
                accountNumberField.setText(bank.getBankAccNo());
            }
            if (CommonUtility.isValidString(bank.getIfscCode())) {
                ifscCodeField.setText(bank.getIfscCode());
            }
            // The preference is global rather than per bank. It re-locks the fields after a reload
            // once details were saved, and setInputsEnabled keeps it in step.
            if (SharedPrefUtil.getBooleanPrefs("isAccountInfoSaved")) {
                setInputsEnabled(false);
            }
        } else {
            // With no bank loaded, only the field errors are cleared; the typed text stays.
            accountNumberField.setError(null);
            ifscCodeField.setError(null);
        }
    }

    @Override
    public BaseViewModel getViewModel() {
        // Assigns the field that getData reads, so this must have run before getData.
        bankStatementViewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(BankStatementViewModel.class);
        return bankStatementViewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            NiraLog.d(logTag, requestCode + "\n" + resultCode + "\n" + data);

            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only an OK result whose extras carry the "Perfios Callback" key is acted on;
                // every other result is ignored.
                if (data.getExtras() != null && data.getExtras().containsKey("Perfios Callback")) {

                    String bankStatementUploadStatus;
                    // An existing statement URL is kept. Otherwise the literal "Perfios" is
                    // stored, so the URL becomes non-empty and updateErrorMessage no longer treats
                    // the case as a credit rejection.
                    if (CommonUtility.isValidString(bank.getBankStatementURL())) {
                        bankStatementUploadStatus = bank.getBankStatementURL();
                    } else {
                        bankStatementUploadStatus = "Perfios";
                    }

                    uploadLayout.setVisibility(View.GONE);
                    bank.setBankStatementURL(bankStatementUploadStatus);
                    niraRepository.updateBank(bank);
                    ((MainActivity) getActivity()).setBank(bank);
                    // Records the upload time as epoch milliseconds.
                    SharedPrefUtil.saveBankStatementUpdateDate(new Date().getTime());
                    navigateToFinalApproval();
                }
            }
        } catch (Exception e) {
            // Any failure in this block, for example a null bank, is logged and navigation does
            // not happen.
            NiraLog.printStackTrace(e);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogEntry.logEvent("Bank Statement Reupload Initiated", null, mTracker, true);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null inflater no view is built, and null is returned.
        if (inflater != null) {
            rootView = inflater.inflate(R.layout.fragment_cibil_reping_and_bank_statement_upload, container, false);
            // The order matters: views are found first, then listeners are attached, then data is
            // loaded. An exception is logged and the partially set-up view is still returned.
            try {
                initializeUI();
                setClickListeners();
                getData();
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        }
        return rootView;
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getKey()) {
            case "Perfios Callback":
                try {
                    // Acts only when the bundle's "type" is "BankStatement", compared without
                    // regard to case, and the bundle also carries the callback key.
                    if (event.getBundle() != null && "BankStatement".equalsIgnoreCase(event.getBundle().getString("type"))) {
                        if (event.getBundle().containsKey("Perfios Callback")) {
                            navigateToFinalApproval();
                        }
                    }
                } catch (Exception e) {
                    NiraLog.printStackTrace(e);
                }
                break;
            case "Retry Perfios":
                // The reset runs three seconds later on the main thread. bank is checked when the
                // task runs, not when it is posted.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (bank != null) {
                        try {
                            // Clearing the URL, status code and message returns the bank to the
                            // not-uploaded state before it is persisted and pushed to the
                            // activity.
                            bank.setBankStatementURL(null);
                            bank.setStatusCode(0);
                            bank.setStatusMessage(null);
                            niraRepository.updateBank(bank);
                            ((MainActivity) getActivity()).setBank(bank);

                            // The retry dialog appears only when the event bundle carries a
                            // "message".
                            if (event.getBundle().containsKey("message")) {
                                String message = event.getBundle().getString("message");
                                DialogUtility dialogUtility = new DialogUtility(getActivity(), CibilRepingAndBankStatementUpload.this, "BankStatement", message);
                                dialogUtility.showDialog();
                            }

                        } catch (Exception e) {
                            NiraLog.printStackTrace(e);
                        }
                    }
                }, 3000);
                break;
            case "BankStatement":
                try {
                    if (event.getBundle() != null) {
                        if (event.getBundle().containsKey("status")) {
                            String status = event.getBundle().getString("status");

                            // The comparison is case-sensitive here: only the exact string
                            // "Rejected" triggers the rejection path.
                            if (CommonUtility.isValidString(status) && status.equals("Rejected")) {
                                if (loan != null) {
                                    CommonUtility.showToast(getActivity(), getString(R.string.document_rejected));
                                    // Navigation below happens at once, while this block runs five
                                    // seconds later. It touches only loan and the event bus, not
                                    // views.
                                    new Handler().postDelayed(() -> {
                                        loan.setLoanStatus("Rejected");
                                        NiraFirebase.shared.logFBAndGoogleEvent("CREDITCHECK_REJECTED");
                                        BackgroundTaskUtility.storeDataLocally("loan", loan);

                                        // Posts the "BankStatementRejected" event with the number
                                        // 10001 after the loan has been stored locally as
                                        // Rejected.
                                        EventBus.getDefault().post(new Event("BankStatementRejected", 10001));
                                    }, 5000);
                                }
                                // Runs even when loan is null, in which case no toast is shown and
                                // nothing is marked.
                                navigateToFinalApproval();
                            }
                        }
                    }
                } catch (Exception e) {
                    NiraLog.printStackTrace(e);
                }
                break;
        }
    }

    public void onFailure(Object data) {
        // A detached fragment cannot show toasts or dialogs, so the callback is dropped.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        String resMessage = null;
        if (data instanceof Status) {
            resMessage = ((Status) data).getResMessage();
        } else if (data instanceof SubsequentBSResponse) {
            SubsequentBSResponse subsequentBSResponse = (SubsequentBSResponse) data;
            // Only these two response types carry a message. Any other object falls through to the
            // generic text below.
            resMessage = subsequentBSResponse.getStatus().getResMessage();
        }


        ((MainActivity) getActivity()).dismissProgressDialog();
        // After a failed account-details request the inputs are unlocked so the details can be
        // corrected and sent again.
        if (isSavingAccountDetails) {
            isSavingAccountDetails = false;
            setInputsEnabled(true);
        }

        if (!CommonUtility.isValidString(resMessage)) {
            resMessage = getString(R.string.something_went_wrong);
        }
        CommonUtility.showToast(getActivity(), resMessage);
    }

    public void onSuccess(Object data, String tag) {
        try {
            // Every success path needs the activity, so a detached fragment ignores the result.
            if (getActivity() == null || !isAdded()) {
                return;
            }
            ((MainActivity) getActivity()).dismissProgressDialog();
            if ("subsequentLoanAccountDetails".equalsIgnoreCase(tag) && data instanceof SubsequentBSResponse && isAdded()) {
                SubsequentBSResponse parsedResponse = (SubsequentBSResponse) data;
                if (parsedResponse != null && getActivity() != null && parsedResponse.getStatus() != null) {
                    Status status = parsedResponse.getStatus();

                    // An invalid-input response shows its message and returns here. The inputs
                    // locked by the save click stay locked, and isSavingAccountDetails stays true.
                    if (status != null && Constants.CODE_ERROR_INVALID_INPUT == status.getResCode() && status.getResMessage() != null) {
                        CommonUtility.showToast(getActivity(), status.getResMessage());
                        return;
                    }
                }

                // The server's bank replaces the local copy only when the response includes one.
                if (parsedResponse.getBank() != null) {
                    bank = parsedResponse.getBank();
                    ((MainActivity) getActivity()).setBank(bank);
                }

                if (parsedResponse.getStatus() != null && getActivity() != null) {

                    // The branches are checked in order. A "Rejected" message, compared without
                    // regard to case, wins even if the code would match a later branch.
                    if (CommonUtility.isValidString(parsedResponse.getStatus().getResMessage()) && parsedResponse.getStatus().getResMessage().equalsIgnoreCase("Rejected")) {
                        NiraFirebase.shared.logFBAndGoogleEvent("CREDITCHECK_REJECTED");
                        errorLayout.setVisibility(View.VISIBLE);
                        updateErrorMessage();
                        almostThereLayout.setVisibility(View.GONE);

                    } else if (parsedResponse.getStatus().getResCode() == Constants.PEDNDING_VERIFICATION) {
                        if (bank != null) {
                            // Pending verification marks the statement as submitted through
                            // Perfios and persists it; the visible layouts are left as they were.
                            bank.setBankStatementURL("Perfios");
                            niraRepository.updateBank(bank);
                            ((MainActivity) getActivity()).setBank(bank);
                        }

                    } else if (parsedResponse.getStatus().getResCode() == Constants.CODE_ERROR_IN_CIBIL || "Error while fetching Cibil".equalsIgnoreCase(parsedResponse.getStatus().getResMessage())) {
                        almostThereLayout.setVisibility(View.VISIBLE);
                        // The wait time is derived from the current time and formatted into the
                        // cibil_pending1 text.
                        String waitTime = CommonUtility.getWaitTime(new DateTime());
                        waitText.setText(String.format(getString(R.string.cibil_pending1), waitTime));
                        progressImage.setVisibility(View.VISIBLE);
                        almostThereText.setVisibility(View.VISIBLE);
                        loadingIndicator.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);

                    } else if (parsedResponse.getStatus().getResCode() == Constants.SUCCESS_CODE || "PendingOpsReview".equalsIgnoreCase(parsedResponse.getStatus().getResMessage())) {
                        almostThereLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);

                    } else {
                        almostThereLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        if (parsedResponse.getStatus().getResCode() == Constants.CODE_ACC_NO_ALREADY_EXISTS) {
                            // When the account number already exists, the bank is dropped and the
                            // inputs are unlocked so a different account can be entered. Because
                            // the preference is now false, setData below leaves them unlocked.
                            bank = null;
                            CommonUtility.showToast(getActivity(), parsedResponse.getStatus().getResMessage());
                            setInputsEnabled(true);
                        } else if (CommonUtility.isValidString(parsedResponse.getStatus().getResMessage())) {
                            // The re-upload dialog is offered when no bank is held or while the
                            // retry count is 2 or less. Above that, no message is shown.
                            if (bank == null || bank.getRetries() <= 2) {
                                //reset all the flags and give chance to reupload
                                if (bank != null) {
                                    bank.setBankStatementURL(null);
                                }

                                // handleSubsequentError persists the cleared URL and shows the
                                // retry dialog.
                                handleSubsequentError(parsedResponse.getStatus().getResMessage());
                            }
                        } else {
                            CommonUtility.showToast(getActivity(), getActivity().getString(R.string.something_went_wrong));

                        }

                    }
                    // Refreshes the fields from the current bank, re-locking them when the saved
                    // preference is still true.
                    setData();
                } else {
                    if (parsedResponse.getStatus() != null) {
                        if (CommonUtility.isValidString(parsedResponse.getStatus().getResMessage())) {
                            uploadLayout.setVisibility(View.VISIBLE);
                            handleSubsequentError(parsedResponse.getStatus().getResMessage());
                        } else {
                            CommonUtility.showToast(getActivity(), getActivity().getString(R.string.something_went_wrong));

                        }
                    }
                    setData();
                }
            } else if ("PerfiosBankStatementDetails".equalsIgnoreCase(tag)) {
                // The cast assumes this tag always carries an OutputModel; a mismatch is caught
                // and logged below.
                OutputModel outputModel = (OutputModel) data;
                // This message means the statement was already fetched, so the user goes straight
                // to final approval. Any other message starts the Perfios flow.
                if ("MESSAGE_PERFIOS_WAS_SUCCESSFULL".equalsIgnoreCase(outputModel.getStatus().getResMessage())) {
                    NiraFirebase.shared.logEvent("2_BS_WAS_UPLOADED");
                    navigateToFinalApproval();

                } else {
                    navigateToPerfios();
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    private boolean validateInputs() {
        String accountNumber = accountNumberField.getText().toString().trim();
        String ifscCode = ifscCodeField.getText().toString().trim();

        // Fields are checked one at a time, and only the first failing field gets an error.
        if (!CommonUtility.isValidString(accountNumber)) {
            accountNumberField.setError(getString(R.string.error_acc_no));
            return false;
        }
        // The pattern requires 4 letters, then '0', then 6 letters or digits, for 11 characters.
        // For example, "ABCD0123456" passes, "abcd0123456" also passes after upper-casing, and
        // "ABCD1123456" fails at the fifth character.
        String IFSC_PATTERN = "^[A-Z]{4}[0][0-9A-Z]{6}";
        Pattern pattern = Pattern.compile(IFSC_PATTERN);

        if (!CommonUtility.isValidString(ifscCode)) {
            ifscCodeField.setError(getString(R.string.error_ifsc_code));
            return false;
        }

        //Ensure fifth Alpha-numeric is Zero
        if (!pattern.matcher(ifscCode.toUpperCase()).matches()) {
            ifscCodeField.setError(getString(R.string.error_ifsc_code));
            return false;
        } else {
            // Only the IFSC error is cleared on success; an earlier account-number error stays
            // until the field is edited.
            ifscCodeField.setError(null);

        }

        return true;
    }

    private void handleSubsequentError(String resMessage) {
        if (bank != null) {
            // The URL is cleared and persisted before the dialog, so the screen treats the
            // statement as not uploaded and the user can upload again.
            bank.setBankStatementURL(null);
            niraRepository.updateBank(bank);
            ((MainActivity) getActivity()).setBank(bank);
        }

        // The "BankStatement" tag and the server message are passed to the shared dialog helper.
        DialogUtility dialogUtility = new DialogUtility(getActivity(), this, "BankStatement", resMessage);
        dialogUtility.showDialog();
    }

    private void setInputsEnabled(boolean isEnabled) {
        accountNumberField.setEnabled(isEnabled);
        ifscCodeField.setEnabled(isEnabled);

        // The save button is visible exactly while the fields are editable. The preference records
        // the locked state so setData can restore it after a reload.
        if (isEnabled) {
            saveLayout.setVisibility(View.VISIBLE);
            SharedPrefUtil.saveBooleanPrefs("isAccountInfoSaved", false);
        } else {
            saveLayout.setVisibility(View.GONE);
            SharedPrefUtil.saveBooleanPrefs("isAccountInfoSaved", true);
        }
    }


    private void fetchPerfiosDetails(String user_ID) {
        // The connection check runs before the null-activity check. Without a connection, a
        // no_internet toast is shown.
        if (CommonUtility.checkDataConnection(getActivity()) && getActivity() != null) {
            ((MainActivity) getActivity()).showProgressDialog("Please wait...");

            if (CommonUtility.isValidString(transactionId)) {


                // Cleared so that a failure of the Perfios lookup does not unlock the account
                // fields.
                isSavingAccountDetails = false;
                // A new cached thread pool is created for each call.
                new BackgroundTask(getActivity(), this,
                        "PerfiosBankStatementDetails", new PerfiosInputModel(transactionId, user_ID))
                        .executeOnExecutor(Executors.newCachedThreadPool());

            } else {
                // With an empty transactionId nothing is sent; the id is only logged.
                NiraLog.d(logTag, "transactionID == " + transactionId);
            }
        } else {
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
        }

    }

}
