/*
 * Base class for loan-product screens. It loads the user's stored records through a
 * ProductViewModel observer, works out how much EMI the user can afford, and runs the loan-request
 * flow. Subclasses supply the amount, tenure updates, vendor id, fee checkbox and view refresh.
 * getViewModel must assign productViewModel before getDataFromLocalDB is called. The usual path
 * runs from fetchRejectedLoans to a confirmation dialog, then the Aadhaar mobile dialog, then
 * callLoanLambda; each background task reports back through onSuccess, onError or onFailure, which
 * show dialogs or move to FinalApprovalFragmentNew.
 */
package com.lanvitro.customer.fragments;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.emiAlgo.EMI;
import com.lanvitro.customer.model.CreditLineOutput;
import com.lanvitro.customer.model.LoanDetailOutput;
import com.lanvitro.customer.model.LoanDetailsInput;
import com.lanvitro.customer.model.LoanRejectOutput;
import com.lanvitro.customer.model.OutputModel;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBBureau;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBOrganization;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.data.Vendor;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.AnimationUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.LoanUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.ProductViewModel;

import java.util.List;

public abstract class ProductSuperFragment extends SuperFragment {


    public static final String TAG = "ProductSuperFragment";

    /**
     * Fallback tenure that findMinTenor returns when no credit line has been loaded and the amount
     * is above 5000.
     */
    protected int timeInMonth;
    protected DBBureau dbBureau;
    protected DBWorkFlowState workFlowState;
    protected OnFragmentInteractionListener mListener;
    protected double annualInterest;
    protected String helpText;
    protected String helpTextTitle;
    protected String loanPurpose;
    protected String editLoanPurpose;
    protected int mTenure;
    /**
     * Exposed through the getters below; processingFee is sent with every loan request built in
     * callLoanLambda.
     */
    protected long maxAmt, minAmt, processingFee;
    /**
     * Principal used for the EMI trial in findMinTenor; that method reads this field, not its
     * amount argument.
     */
    protected long principal;
    protected int minTenor;
    protected int minLoanAmount;

    protected long mAmount;
    protected DBCreditLine dbCreditLine;
    /**
     * Stays 0 when bank or user data is missing. In that case maxPayableEMI comes out at zero or
     * below, so findMinTenor's search finds no tenure.
     */
    protected double residualIncomeFromABB = 0;
    protected DBOrganization dbOrganization;
    protected DBNBFCMapping dbnbfcMapping;
    protected DBUser dbUser;
    protected DBSalary dbSalary;
    List<Vendor> vendors;
    public SeekBar amountSeekBar;
    public SeekBar tenorSeekBar;
    protected List<DBLoan> dbLoans;
    protected DBLoan dbLoan;
    protected DBAadhaar dbAadhaar;
    protected DBBank dbBank;
    /**
     * Must return a non-null view, because isLoanFalicitationFeeChecked calls isChecked on it
     * directly.
     */
    abstract CheckBox getFeeCheckBox();

    public abstract String getProductType();

    public abstract boolean isEMIandInterestValid();

    public abstract long getAmount();

    public abstract void updateViews();

    public abstract String getVendorId();

    public abstract void updateEmi(boolean amtChanged, int newTenure);

    // Residual income is the average bank balance minus the user's other EMIs
    private void updateResidualIncome() {
        // Cleared first so a bank record from an earlier load is not reused when the activity is
        // gone.
        dbBank = null;
        if (getActivity() != null) {
            dbBank = ((MainActivity) getActivity()).getBank();
        }
        residualIncomeFromABB = 0;
        // An average balance of exactly 0.0 counts as having no bank data. For example, an average
        // balance of 40000 with 10000 of other EMIs gives a residual income of 30000.
        if (dbBank != null && dbBank.getAverageBankBalance() != 0.0 && dbUser != null)
        {
            residualIncomeFromABB = dbBank.getAverageBankBalance() - (double)dbUser.getExpenseOtherEmis();
        }
    }

    protected ProductViewModel productViewModel;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public BaseViewModel getViewModel() {
        // Stores the model in productViewModel as a side effect; getDataFromLocalDB depends on
        // this field being set.
        productViewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(ProductViewModel.class);
        return productViewModel;
    }


    public void onSuccess(Object response) {
        // Ignores responses that arrive while the fragment is detached from a live activity, so no
        // dialog is shown on a screen that is not visible.
        if (getActivity() != null && !isAdded()) return;
        try {
            if (getActivity() == null) {
                return;
            }
            dismissProgressDialog();

            if (response instanceof CreditLineOutput) {
                CreditLineOutput creditLineOutput = (CreditLineOutput) response;
                if (creditLineOutput.getWorkFlow() != null && getActivity() != null) {
                    ((MainActivity) getActivity()).setWorkFlow(creditLineOutput.getWorkFlow());
                }

            } else if (response instanceof LoanRejectOutput) {
                LoanRejectOutput loanReject = (LoanRejectOutput) response;
                int noOfDays = loanReject.getNoOfDays();
                // A positive day count with the USER_PENDING_EMI message shows the payment-pending
                // dialog. Any other positive count shows the rejection dialog. Zero or a negative
                // count means no block, so the confirmation dialog opens, but only if the subclass
                // validates the EMI and interest.
                if ("USER_PENDING_EMI".equalsIgnoreCase(loanReject.getStatus().getResMessage()) && noOfDays > 0) {
                    DialogUtility.showPaymentPendingDialog(getActivity());
                } else if (noOfDays > 0)
                    showLoanRejectionDialog(noOfDays, null);
                else {
                    // Confirming opens the Aadhaar mobile dialog with empty purpose strings, and
                    // those strings are then passed on to callLoanLambda.
                    if (isEMIandInterestValid())
                        DialogUtility.showLoanConfirmationDialog(getActivity(), ProductSuperFragment.this, getAmount(), getTenure(),
                                getVendorId(), v -> showMobileLinkedWithAadhaarDialog("", ""));
                }
            } else if (response instanceof LoanDetailOutput) {
                // A loan-detail response means the request went through, so the final approval
                // screen is opened with that data.
                FinalApprovalFragmentNew finalApprovalFragment = FinalApprovalFragmentNew.newInstance((LoanDetailOutput) response);
                if (getActivity() != null)
                    ((MainActivity) getActivity()).fragmentTransaction(finalApprovalFragment, false, true);
            } else if (response instanceof OutputModel) {
                dismissProgressDialog();
                OutputModel customerLeadOutput = (OutputModel) response;

            }
        } catch (Exception err) {
            // Exceptions from the subclass callbacks and dialogs are only logged, so a failure
            // here leaves the current screen in place.
            NiraLog.printStackTrace(err);
        }

    }

    /**
     * Shows the server message, or a generic message when status is null. It then opens an empty
     * final approval screen even when the fragment is no longer added.
     */
    public void onError(Status status) {
        dismissProgressDialog();
        if (isAdded()) {
            if (status != null)
                CommonUtility.showToast(getActivity(), status.getResMessage());
            else
                CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
        }
        if (getActivity() != null)
            ((MainActivity) getActivity()).fragmentTransaction(new FinalApprovalFragmentNew(), false, true);
    }


    public void onFailure(String message) {
        if (getActivity() == null) return;
        if (!isAdded()) return;
        dismissProgressDialog();
        // A blank or invalid message is replaced with the generic error text before the toast.
        if (!CommonUtility.isValidString(message)) {
            message = getString(R.string.something_went_wrong);
        }
        {
            CommonUtility.showToast(getActivity(), message);
        }

        if (getActivity() != null)
            ((MainActivity) getActivity()).fragmentTransaction(new FinalApprovalFragmentNew(), false, true);
    }

    protected void showProgressBar() {
        if (getActivity() != null)
        {
            ((MainActivity) getActivity()).showProgressDialog(null);
        }
    }

    /**
     * When from is "LoanDetailOutput", the days text is replaced by the outstanding-EMI text and
     * days is not shown. Any other value, including null, shows the day count.
     */
    protected void showLoanRejectionDialog(int days, String from) {
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        @SuppressLint("InflateParams") View promptView = getActivity().getLayoutInflater().inflate(R.layout.loan_reject_dialog, null, false);
        builder.setView(promptView);

        final AlertDialog alertDialog = builder.create();
        // The user cannot dismiss the dialog with back or an outside tap; the confirm button is
        // the only way to close it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        TextView tvDays = promptView.findViewById(R.id.days);
        TextView errorText = promptView.findViewById(R.id.text_error_message);
        TextView confirm = promptView.findViewById(R.id.loan_reject_confirm);
        tvDays.setText(getString(R.string.reject_text, days));
        if (from != null && from.equalsIgnoreCase("LoanDetailOutput")) {
            errorText.setText(R.string.reject_subsequentLoan_msg);
            tvDays.setText(getString(R.string.reject_text_outstandingEMI));
        } else {
            errorText.setText(R.string.reject_loan_msg);
            tvDays.setText(getString(R.string.reject_text, days));
        }
        confirm.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();

    }


    /**
     * Checks run in a fixed order. A customized credit line returns its minimum tenure directly.
     * Amounts up to 5000 return 3. With no credit line, timeInMonth is returned. Otherwise the
     * first affordable tenure in the credit line's range is searched for, and minTenor is the
     * result when none fits.
     */
    protected int findMinTenor(long amount) {
        if (dbOrganization != null && dbOrganization.getHasCustomizedCreditline() == 1 && dbCreditLine != null) {
            return dbCreditLine.getFinalApprovalMinTenure();
        }
        if (amount <= 5000)
            return 3;

        if (dbCreditLine == null)
            return timeInMonth;

        // Now that we know about CreditLine we can control min Tenure
        for (int time = dbCreditLine.getFinalApprovalMinTenure(); time <= dbCreditLine.getFinalApprovalMaxTenure(); time++)
        {
            EMI emi = null;
            try
            {
                // If an EMI cannot be built for a tenure, that tenure is skipped and the search
                // moves on to the next month.
                emi = new EMI(principal, time, annualInterest, CommonUtility.getSalaryDate(dbSalary));
            }
            catch (Exception ex)
            {
                NiraLog.printStackTrace(ex);
            }
            if (emi == null)
                continue;
            double amt = emi.getEMI();
            // maxPayableEMI is worked out again on every pass, which re-reads the config value and
            // the loan EMIs each time.
            NiraLog.d("maxPayableEMI**", "" + maxPayableEMI());
            if (amt < maxPayableEMI()) {
                NiraLog.d("TIME_IN_MONTH_**", "" + time);
                return time;
            }
        }
        return minTenor;
    }

    public int getTenure() {
        return mTenure;
    }

    public long getMinAmt() {
        return minAmt;
    }

    public long getMaxAmt() {
        return maxAmt;
    }

    public int getMinTenor() {
        return minTenor;
    }

    public long getProcessingFee() {
        return processingFee;
    }

    protected void getDataFromLocalDB() {

        // Old observers are removed before a new one is added, so repeated calls do not stack
        // observers and run updateViews several times per change.
        productViewModel.getProductViewResponse().removeObservers(this);
        productViewModel.getProductViewResponse().observe(this, productViewResponse -> {
            try {
                dbBureau = productViewResponse.getDbBureau();
                dbnbfcMapping = productViewResponse.getDbnbfcMapping();
                dbUser = productViewResponse.getDbUser();
                workFlowState = productViewResponse.getFinalWorkFlowState();
                dbSalary = productViewResponse.getDbSalary();
                dbCreditLine = productViewResponse.getDbCreditLine();
                dbLoans = productViewResponse.getDbLoans();
                // dbLoan is picked from the full list by fetchActionPendingLoans;
                // fetchRejectedLoans later checks its status.
                dbLoan = CommonUtility.fetchActionPendingLoans(dbLoans);
                dbAadhaar = productViewResponse.getDbAadhaar();
                this.vendors = productViewResponse.getVendors();

                minLoanAmount = CommonUtility.getMinLoanAmount(dbnbfcMapping);

                dbOrganization = productViewResponse.getDbOrganization();
                // Residual income is updated before updateViews so that the subclass sees an
                // up-to-date maxPayableEMI when it refreshes.
                updateResidualIncome();
                updateViews();
            } catch (NullPointerException err) {
                NiraLog.printStackTrace(err);
            }
        });


    }

    /**
     * from and loanIfExist are passed unchanged to callLoanLambda as the loan purpose and the edit
     * purpose.
     */
    protected void showMobileLinkedWithAadhaarDialog(String from, String loanIfExist) {
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        @SuppressLint("InflateParams") View promptView = getActivity().getLayoutInflater().inflate(R.layout.layout_aadhaar_dialog, null, false);
        builder.setView(promptView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        TextView textTitle = promptView.findViewById(R.id.text_title);
        TextView textBtnLabel = promptView.findViewById(R.id.text_btn_label);
        TextView textAlertMessage = promptView.findViewById(R.id.text_alert_message);
        ImageView imageClose = promptView.findViewById(R.id.image_close);
        RelativeLayout relativeConfirmBtn = promptView.findViewById(R.id.relative_confirm_btn);
        RelativeLayout relativeSwitch = promptView.findViewById(R.id.relative_switch);
        RadioGroup rgSameAsAadhaar = promptView.findViewById(R.id.rg_same_as_aadhaar);
        RadioButton radioYes = promptView.findViewById(R.id.radio_yes);
        RadioButton radioNo = promptView.findViewById(R.id.radio_no);
        CheckBox cbCibilCheckBox = promptView.findViewById(R.id.cibil_confirmation);
        // The CIBIL consent box is hidden only when there is exactly one stored loan and it is not
        // Open; with no list, or any other count, it is shown.
        if (dbLoans != null && dbLoans.size() == 1 && !dbLoans.get(0).getLoanStatus().equalsIgnoreCase("Open"))
            cbCibilCheckBox.setVisibility(View.GONE);
        else
            cbCibilCheckBox.setVisibility(View.VISIBLE);
        relativeSwitch.setVisibility(View.VISIBLE);

        textTitle.setText(getString(R.string.mobile_linked_to_aadhaar));
        textTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textBtnLabel.setText(getString(R.string.proceed));
        textAlertMessage.setText(getString(R.string.loan_cancel_hint));
        textAlertMessage.setVisibility(View.GONE);

        imageClose.setOnClickListener(v -> alertDialog.dismiss());

        // Proceeding needs a yes/no answer, plus the consent box ticked when it is visible. The
        // answer is saved before the request is sent, and the dialog closes only after
        // callLoanLambda returns.
        relativeConfirmBtn.setOnClickListener(v -> {
            if (cbCibilCheckBox.getVisibility() == View.VISIBLE) {
                if (!(rgSameAsAadhaar.getCheckedRadioButtonId() == -1)) {
                    if (cbCibilCheckBox.isChecked()) {
                        CommonUtility.saveMobileLinkedWithAadhaarInfo(radioYes.isChecked(), dbUser, dbAadhaar);
                        callLoanLambda(from, loanIfExist, radioYes.isChecked());
                        alertDialog.dismiss();
                    } else {
                        CommonUtility.showToast(getActivity(), getString(R.string.click_checkbox_to_proceed));
                    }
                } else {
                    CommonUtility.showToast(getActivity(), getString(R.string.option_to_proceed));
                }
            } else {
                if (!(rgSameAsAadhaar.getCheckedRadioButtonId() == -1)) {
                    CommonUtility.saveMobileLinkedWithAadhaarInfo(radioYes.isChecked(), dbUser, dbAadhaar);
                    callLoanLambda(from, loanIfExist, radioYes.isChecked());
                    alertDialog.dismiss();
                } else {
                    CommonUtility.showToast(getActivity(), getString(R.string.option_to_proceed));
                }
            }
        });

        alertDialog.show();
    }

    protected void callLoanLambda(String loanPurpose, String editLoanPurpose, boolean isMobileLinked) {
        // Nothing happens without a data connection; the utility shows its own error in that case.
        if (!CommonUtility.checkDataConnectionAndShowError(getActivity())) return;
        int newTenure = getTenure();
        // These stored flags are reset before every new loan request.
        SharedPrefUtil.saveBooleanPrefs("refIsDownloading", false);
        SharedPrefUtil.saveBooleanPrefs("isAccountInfoSaved", false);
        SharedPrefUtil.setDidUserDownloadMandate(false);
        // The amount is narrowed to int. dbCreditLine must already be loaded, or building the
        // input throws.
        LoanDetailsInput loanDetailsInput = new LoanDetailsInput((int) getAmount(), newTenure, dbCreditLine.getCreditLineID(), loanPurpose,
                getProcessingFee(), false, isMobileLinked, editLoanPurpose);
        NiraFirebase.shared.setUserProperty("LOAN_PURPOSE", loanPurpose);
        // A non-empty vendor id marks the request as a ZeroPctEMI product. A null id also takes
        // this branch, because "".equalsIgnoreCase(null) is false.
        if (!"".equalsIgnoreCase(getVendorId())) {
            loanDetailsInput.setProductType("ZeroPctEMI");
            loanDetailsInput.setVendorID((getVendorId()));
            NiraFirebase.shared.logEvent("ApplyZeroLoan");
        } else
            NiraFirebase.shared.logEvent("Apply Loan");
        showProgressBar();
        // This fragment is passed to the task as its callback target, under the "loanRequest"
        // operation name.
        BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this, "loanRequest", loanDetailsInput);
        backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host context implements the interface; otherwise it
        // stays null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Returns residual income divided by the DSCR, minus the EMIs of stored loans. The config key
     * overrides the default of 1.75. Example: 30000 / 1.75 = 17142.86, and minus 5000 of existing
     * EMIs gives 12142.86.
     */
    protected double maxPayableEMI() {
        String dsrDscrValue = CommonUtility.getConfigData("KEY_APP_DSCR_VALUE");
        double dsr = 1.75;
        if(CommonUtility.isValidString(dsrDscrValue))
            dsr = Double.parseDouble(dsrDscrValue);
        return residualIncomeFromABB/dsr - LoanUtility.sumOfEMI(dbLoans);
    }

    protected void fetchRejectedLoans() {
        // Nothing is fetched until the fee checkbox is ticked; that check also shakes the box.
        if (!isLoanFalicitationFeeChecked()) {
            return;
        }
        // A pending loan in any status other than Draft, Open, Rejected or Closed shows the
        // no_internet toast and then refreshes the credit line instead of asking for rejected
        // loans.
        if (dbLoan != null && !dbLoan.getLoanStatus().equalsIgnoreCase("Draft") && !dbLoan.getLoanStatus().equalsIgnoreCase("Open")
                && !dbLoan.getLoanStatus().equalsIgnoreCase("Rejected")
                && !dbLoan.getLoanStatus().equalsIgnoreCase("Closed")) {
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
            fetchCreditLine();
        } else {
            try {
                if (CommonUtility.checkDataConnection(getActivity())) {
                    showProgressBar();
                    // The response comes back through onSuccess as a LoanRejectOutput, which
                    // decides between the rejection dialog and the confirmation dialog.
                    new BackgroundTask(getActivity(), this, "REJECTED_LOAN", null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                }
            } catch (Exception err) {
                NiraLog.printStackTrace(err);
            }
        }
    }

    protected void fetchCreditLine() {
        try {
            // Whether the activity is missing or there is no connection, any open progress dialog
            // is closed and the offline message is shown before returning.
            if (getActivity() == null || !CommonUtility.checkDataConnection(getActivity())) {
                dismissProgressDialog();
                CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                return;
            }
            showProgressBar();
            new BackgroundTask(getActivity(), this, "fetchCreditLine", null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception err) {
            NiraLog.printStackTrace(err);
        }
    }

    protected boolean isLoanFalicitationFeeChecked() {
        // An unticked box is shaken to draw the user's attention, and the caller stops.
        if (!getFeeCheckBox().isChecked()) {
            AnimationUtility.shakeView(getFeeCheckBox(), getActivity());
            return false;
        }
        return true;

    }
}
