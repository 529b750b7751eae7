package com.lanvitro.customer.fragments;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.PerfiosActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.databinding.FragmentBankStatementBinding;
import com.lanvitro.customer.model.AccountDetailsInput;
import com.lanvitro.customer.model.OutputModel;
import com.lanvitro.customer.model.PerfiosInputModel;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.model.UploadFileToS3Input;
import com.lanvitro.customer.model.UserDeviceInfo;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.viewModel.BankStatementViewModel;
import com.lanvitro.customer.viewModel.BaseViewModel;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Document page "BankStatement": the user saves the salary account (account number, IFSC, PAN and
 * consent to a credit bureau check; tag accountDetails), a reference contact (tag
 * SaveLanguageAndUserDeviceInfo), and then the last months' statement, either through Perfios net
 * banking (tag PerfiosBankStatementDetails) or as a PDF of a bank picked in SearchFragment (tag
 * uploadFileToS3, then accountDetails with the uploaded file).
 */
public class BankStatementFragment extends SuperFragment {
    private static final int REQUEST_PICK_STATEMENT = 700;

    FragmentBankStatementBinding binding;
    /**
     * The relation picked in the spinner, or null for the empty first entry.
     */
    String referenceRelation;
    /**
     * The spinner's entries; BankStatementSpinnerListener indexes it by position.
     */
    String[] relations;

    private BankStatementViewModel viewModel;
    private DBUser user;
    private DBBank bank;
    private DBWorkFlowState bankStatementState;
    private ViewPager viewPager;
    private String transactionId;
    private boolean statementSent;

    @Override
    public BaseViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(BankStatementViewModel.class);
        return viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank_statement, container, false);

        relations = new String[]{"Select relation", "Father", "Mother", "Spouse", "Brother", "Sister", "Friend", "Colleague"};
        if (getActivity() != null) {
            binding.relationSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, relations));
        }
        binding.relationSpinner.setOnItemSelectedListener(new BankStatementSpinnerListener(this));
        binding.etIfsc.addTextChangedListener(new IfscTextWatcher(this));
        // The lower-limit offer has no backend call in the app, so it stays hidden.
        binding.llCreditBelow5k.setVisibility(View.GONE);
        binding.txtStatementInfoView.setText(String.format(getString(R.string.bank_statement_msg1),
                CommonUtility.getMonthNameWithDiff(-3, getActivity()), CommonUtility.getMonthNameWithDiff(0, getActivity())));

        DocumentFragment documentFragment = CommonUtility.getDocumentFragmentInstance(getParentFragment());
        if (documentFragment != null) {
            viewPager = documentFragment.viewPager;
        }
        setClickListeners();
        setData();
        viewModel.getbankResponse().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                user = response.getUser();
                bank = response.getDbBank();
                bankStatementState = response.getDbWorkFlowStateBank();
                setData();
            }
        });
        return binding.getRoot();
    }

    private void setClickListeners() {
        binding.btnSaveBankDetails.setOnClickListener(v -> saveBankDetails());
        binding.btnSubmitReferenceContact.setOnClickListener(v -> saveReferenceContact());
        View.OnClickListener uploadListener = v -> {
            if (!isBankSaved()) {
                CommonUtility.showToast(getActivity(), "Please update your bank account information before uploading the bank statement");
            } else {
                showDialogForUPloadingBankStatements(true);
            }
        };
        binding.btnUploadBS.setOnClickListener(uploadListener);
        binding.imgUpload.setOnClickListener(uploadListener);
        binding.linearPrevBankStatement.setOnClickListener(v -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
            }
        });
        binding.linearNextBankStatement.setOnClickListener(v -> {
            if (!isStatementUploaded()) {
                CommonUtility.showToast(getActivity(), getString(R.string.upload_bank_statement));
            } else if (viewPager != null && viewPager.getAdapter() != null
                    && viewPager.getCurrentItem() + 1 < viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
            } else if (getActivity() != null) {
                ((MainActivity) getActivity()).navigateToNextScreenBasedOnWorkFlow();
            }
        });
    }

    private boolean isBankSaved() {
        return bank != null && CommonUtility.isValidString(bank.getBankAccNo());
    }

    private boolean isStatementUploaded() {
        return (bank != null && CommonUtility.isValidString(bank.getBankStatementURL()))
                || (bankStatementState != null && ("Approved".equalsIgnoreCase(bankStatementState.getWorkFlowStatus())
                || "PendingApproval".equalsIgnoreCase(bankStatementState.getWorkFlowStatus())));
    }

    /**
     * Fills the fields from the stored bank and user. Saved bank details and a saved reference are
     * locked; a statement that is in shows a tick.
     */
    private void setData() {
        if (binding == null) {
            return;
        }
        boolean bankSaved = isBankSaved();
        if (bankSaved) {
            binding.etAccountNumber.setText(bank.getBankAccNo());
            if (CommonUtility.isValidString(bank.getIfscCode())) {
                binding.etIfsc.setText(bank.getIfscCode());
            }
        }
        if (user != null && CommonUtility.isValidString(user.getPanNumber()) && binding.etPAN.getText().length() == 0) {
            binding.etPAN.setText(user.getPanNumber());
        }
        binding.etAccountNumber.setEnabled(!bankSaved);
        binding.etIfsc.setEnabled(!bankSaved);
        binding.etPAN.setEnabled(!bankSaved);
        binding.checkAcceptCibil.setEnabled(!bankSaved);
        if (bankSaved) {
            binding.checkAcceptCibil.setChecked(true);
        }
        binding.btnSaveBankDetails.setVisibility(bankSaved ? View.GONE : View.VISIBLE);

        boolean referenceSaved = user != null && CommonUtility.isValidString(user.getReferenceContact());
        if (referenceSaved) {
            binding.etreferenceContact.setText(user.getReferenceContact());
        }
        binding.etreferenceContact.setEnabled(!referenceSaved);
        binding.relationSpinner.setEnabled(!referenceSaved);
        binding.btnSubmitReferenceContact.setVisibility(referenceSaved ? View.GONE : View.VISIBLE);

        boolean uploaded = isStatementUploaded();
        binding.imgTickBankStatement.setVisibility(uploaded ? View.VISIBLE : View.GONE);
        binding.imgPdfBank.setVisibility(uploaded ? View.VISIBLE : View.GONE);
        if (uploaded && bank != null && CommonUtility.isValidString(bank.getBankStatementURL())) {
            binding.textFileName.setText(bank.getBankStatementURL());
        }
    }

    private void saveBankDetails() {
        String accountNumber = binding.etAccountNumber.getText().toString().trim();
        String ifscCode = binding.etIfsc.getText().toString().trim().toUpperCase();
        String pan = binding.etPAN.getText().toString().trim().toUpperCase();
        if (!CommonUtility.isValidString(accountNumber)) {
            binding.etAccountNumber.setError(getString(R.string.error_acc_no));
            return;
        }
        // 4 letters, a literal 0, then 6 letters or digits, as IfscTextWatcher checks.
        if (!Pattern.compile("^[A-Z]{4}[0][0-9A-Z]{6}").matcher(ifscCode).matches()) {
            binding.etIfsc.setError(getString(R.string.error_ifsc_code));
            return;
        }
        if (!CommonUtility.isValidPan(pan)) {
            binding.etPAN.setError(getString(R.string.error_pan));
            return;
        }
        if (!binding.checkAcceptCibil.isChecked()) {
            CommonUtility.showToast(getActivity(), "Please allow the credit bureau check to continue");
            return;
        }
        if (CommonUtility.checkDataConnectionAndShowError(getActivity())) {
            showProgressDialog(null);
            new BackgroundTask(getActivity(), this, "accountDetails", new AccountDetailsInput(accountNumber, ifscCode, pan))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void saveReferenceContact() {
        String contact = binding.etreferenceContact.getText().toString().trim();
        if (!CommonUtility.isValidPhoneNumber(contact)) {
            binding.etreferenceContact.setError("Please enter a valid mobile number");
            return;
        }
        if (referenceRelation == null) {
            CommonUtility.showToast(getActivity(), "Please select your relation with the reference");
            return;
        }
        if (CommonUtility.checkDataConnectionAndShowError(getActivity())) {
            UserDeviceInfo userDeviceInfo = CommonUtility.getUserDeviceInfo(null);
            userDeviceInfo.setReferenceContact(contact);
            userDeviceInfo.setReferenceRelation(referenceRelation);
            showProgressDialog(null);
            new BackgroundTask(getActivity(), this, "SaveLanguageAndUserDeviceInfo", userDeviceInfo)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * With showOptions the user chooses between net banking (Perfios) and a PDF; the PDF way first
     * picks the bank in SearchFragment, whose tips dialog calls back here with false, which closes
     * the search and opens the PDF picker.
     */
    public void showDialogForUPloadingBankStatements(boolean showOptions) {
        if (getActivity() == null) {
            return;
        }
        if (!showOptions) {
            getActivity().getSupportFragmentManager().popBackStack();
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            startActivityForResult(intent, REQUEST_PICK_STATEMENT);
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        View dialogView = inflater.inflate(R.layout.layout_bank_statement_upload, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        ImageView imageClose = dialogView.findViewById(R.id.image_close);
        imageClose.setOnClickListener(v -> dialog.dismiss());
        RadioGroup methodGroup = dialogView.findViewById(R.id.radio_group_upload_bank_statement);
        methodGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_perfios) {
                fetchPerfiosDetails();
            } else if (checkedId == R.id.radio_nira) {
                openBankSearch();
            }
            dialog.dismiss();
        });
        if (isAdded()) {
            dialog.show();
        }
    }

    private void openBankSearch() {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        // "Upload" makes SearchAdapter call back showDialogForUPloadingBankStatements(false).
        bundle.putString("search_type", "Bank");
        bundle.putString("type", "Upload");
        fragment.setArguments(bundle);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).fragmentTransaction(fragment, true, true);
        }
    }

    private void fetchPerfiosDetails() {
        if (user == null || !CommonUtility.checkDataConnectionAndShowError(getActivity())) {
            return;
        }
        transactionId = CommonUtility.generateUUID();
        showProgressDialog(null);
        new BackgroundTask(getActivity(), this, "PerfiosBankStatementDetails", new PerfiosInputModel(transactionId, user.getUserID()))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_STATEMENT && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uploadStatement(data.getData());
        } else if (requestCode == 500 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                && data.getExtras().containsKey("Perfios Callback") && bank != null) {
            // Net banking finished: the statement counts as given through Perfios.
            if (!CommonUtility.isValidString(bank.getBankStatementURL())) {
                bank.setBankStatementURL("Perfios");
            }
            niraRepository.updateBank(bank);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setBank(bank);
            }
            SharedPrefUtil.saveBankStatementUpdateDate(new Date().getTime());
            setData();
        }
    }

    /**
     * Copies the picked PDF into the app's folder and uploads it (tag uploadFileToS3).
     */
    private void uploadStatement(Uri uri) {
        if (getActivity() == null) {
            return;
        }
        try {
            File file = UploadBankStatementFragment.copyPickedPdf(getActivity(), uri);
            if (file == null) {
                CommonUtility.showToast(getActivity(), getString(R.string.error_file_format));
                return;
            }
            if (binding != null) {
                binding.textFileName.setText(file.getName());
            }
            if (CommonUtility.checkDataConnectionAndShowError(getActivity())) {
                showProgressDialog(null);
                new BackgroundTask(getActivity(), this, "uploadFileToS3", new UploadFileToS3Input(Uri.fromFile(file), "bankStatement"))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
            CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
        }
    }

    public void onSuccess(Object data, String tag) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        dismissProgressDialog();
        MainActivity activity = (MainActivity) getActivity();
        try {
            switch (tag) {
                case "uploadFileToS3": {
                    // The uploaded key goes with the account details and the bank picked in the
                    // search; the statement has no password, sent as a single space.
                    HashMap<String, String> fileMap = new HashMap<>();
                    fileMap.put(data.toString(), " ");
                    String accountNumber = bank != null ? bank.getBankAccNo() : binding.etAccountNumber.getText().toString().trim();
                    String ifscCode = bank != null ? bank.getIfscCode() : binding.etIfsc.getText().toString().trim();
                    statementSent = true;
                    showProgressDialog(getString(R.string.uploading));
                    new BackgroundTask(activity, this, "accountDetails", new AccountDetailsInput(accountNumber, ifscCode,
                            binding.etPAN.getText().toString().trim().toUpperCase(), fileMap, activity.getInstitutionID()))
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                }
                case "accountDetails": {
                    OutputModel output = (OutputModel) data;
                    Status status = output.getStatus();
                    if (status == null || (status.getResCode() != Constants.SUCCESS_CODE && !"PendingOpsReview".equalsIgnoreCase(status.getResMessage()))) {
                        statementSent = false;
                        onFailure(data, tag);
                        return;
                    }
                    if (output.getBank() != null) {
                        bank = output.getBank();
                        activity.setBank(bank);
                    }
                    if (statementSent) {
                        statementSent = false;
                        SharedPrefUtil.saveBankStatementUpdateDate(new Date().getTime());
                        CommonUtility.showToast(activity, "Bank statement uploaded");
                    }
                    setData();
                    // The answer carries the workflow; once it has moved past this step the app
                    // goes on to the next one.
                    if (output.getWorkFlow() != null) {
                        activity.setWorkFlow(output.getWorkFlow());
                        if (!"BankStatement".equalsIgnoreCase(output.getWorkFlow().getCurrentStep())) {
                            activity.navigateToNextScreenBasedOnWorkFlow();
                        }
                    }
                    break;
                }
                case "PerfiosBankStatementDetails": {
                    OutputModel output = (OutputModel) data;
                    if (output.getStatus() != null && "MESSAGE_PERFIOS_WAS_SUCCESSFULL".equalsIgnoreCase(output.getStatus().getResMessage())) {
                        if (output.getBank() != null) {
                            bank = output.getBank();
                            activity.setBank(bank);
                        }
                        setData();
                    } else {
                        PerfiosActivity.navigateToPerfios(user, transactionId, activity);
                    }
                    break;
                }
                case "SaveLanguageAndUserDeviceInfo": {
                    if (user != null) {
                        user.setReferenceContact(binding.etreferenceContact.getText().toString().trim());
                    }
                    CommonUtility.showToast(activity, "Reference saved");
                    setData();
                    break;
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Shows the server's message when there is one, the connection message for "cannot connect",
     * and the generic message otherwise.
     */
    public void onFailure(Object data, String tag) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        dismissProgressDialog();
        statementSent = false;
        String message = null;
        if (data instanceof Status) {
            message = ((Status) data).getResMessage();
        } else if (data instanceof OutputModel && ((OutputModel) data).getStatus() != null) {
            message = ((OutputModel) data).getStatus().getResMessage();
        } else if (data instanceof String && "cannot connect".equalsIgnoreCase((String) data)) {
            message = getString(R.string.cannot_connect);
        }
        if (!CommonUtility.isValidString(message)) {
            message = getString(R.string.something_went_wrong);
        }
        CommonUtility.showToast(getActivity(), message);
    }
}
