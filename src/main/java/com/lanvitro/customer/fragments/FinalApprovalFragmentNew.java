/*
 * Shows the credit line's final-approval result and walks the current loan through its steps: bank
 * statement upload, e-sign or manual sign, auto-debit mandate, pickup scheduling and the wait for
 * disbursal. Data comes from three places: a ProductViewModel LiveData observed in
 * getDataFromLocalDB, background tasks whose replies reach onSuccess, onFailure or onError, and
 * EventBus events handled in onEvent on the main thread. Each source updates the shared fields
 * creditLine, loan, loans, loanStatuses and finalWorkFlowState. It then calls
 * updateFinalApprovalState or handleLoanDetail, which show one of several stacked layouts and may
 * move on to the product page, AutoDebitActivity or eSignActivity. Whenever a step changes the
 * loan status, the new status is written back through BackgroundTaskUtility.storeDataLocally.
 */
package com.lanvitro.customer.fragments;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.AutoDebitActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.ReasonsActivity;
import com.lanvitro.customer.activity.eSignActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.dbModels.DBLoanStatus;
import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.enums.NiraMenuItem;
import com.lanvitro.customer.model.CreditLineOutput;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.LoanDetailOutput;
import com.lanvitro.customer.model.NBFC2LoanAgreementRequest;
import com.lanvitro.customer.model.NBFC2LoanAgreementResponse;
import com.lanvitro.customer.model.OutputModel;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.AnimationUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.LoanUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.ProductViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class FinalApprovalFragmentNew extends SuperFragment implements ProductSuperFragment.OnFragmentInteractionListener {

    private RelativeLayout finalApprovalLayout, errorLayout, congratulationsLayout, creditLineAvailedLayout;
    private LinearLayout availLoanLayout, creditExhaustedLayout, almostThereLayout;
    private LinearLayout incompleteLoanLayout;
    private LinearLayout untakenLoanLayout, creditAmountLayout;
    private RelativeLayout hurrayLayout, revisedInterestLayout;
    private TextView contactUsText, errorMessageText, tryAgainText, contactUsLinkText;
    private TextView loanAmountText, interestRateText, hurrayMessageText, untakenLoanText;
    private TextView contactEmailText, waitContactUsText, ohDearText;
    private TextView congratsMessageText, slotsText;
    private TextView finalApprovalAmountText, creditLineAvailedText, finalApprovalInterestText, loanAmountValueText;
    private TextView waitText, increaseLimitText;
    private LinearLayout nextArrowLayout;
    private ProgressBar progressBar;
    /**
     * isKeyArgSet copies a true "key" boolean argument read in onCreateView and is cleared by the
     * first CreditLineOutput in onSuccess. updateLoanState reads it when deciding whether a
     * non-success final workflow status code keeps its exhausted branch. isSchedulePickup is sent
     * to AutoDebitActivity as the "Schedule Pickup" extra and is set or cleared by the step
     * branches.
     */
    private boolean isKeyArgSet, isSchedulePickup;
    private ProductViewModel productViewModel;
    private DBNBFCMapping nbfcMapping;
    private DBUser user;
    private DBWorkFlowState finalWorkFlowState;
    private DBCreditLine creditLine;
    private DBLoan loan;
    private List<DBLoan> loans;
    private View rootView;
    /**
     * cibilAndBs is passed unchanged as the "CibilAndBS" argument of the bank statement upload
     * fragment. rejectSource equal to "LoanDetailOutput" switches the reject dialog to the
     * outstanding-EMI texts; handleLoanDetail sets it when the reply reports a pending EMI.
     */
    private String cibilAndBs, rejectSource;
    /**
     * Day count formatted into the reject dialog's generic text; the "Loan Rejected" event sets it
     * to 30 before showing the dialog when more than one loan exists.
     */
    private int rejectDays;
    private boolean pendingFlagSet = false;
    /**
     * Sent to AutoDebitActivity as the "ManualSign" extra. The sign branch of updateLoanStatusUi
     * sets it to true for a non-matching NBFC type whose loan has reuseMandate 0, and the mandate
     * and pickup buttons reset it to false before opening the same activity.
     */
    private boolean manualSign = false;
    private final String className = FinalApprovalFragmentNew.class.getName();
    private LoanDetailOutput loanDetailOutput = null;
    /**
     * Per-step status rows taken from the last CreditLineOutput. They stay null until that reply
     * arrives, and updateLoanStatusUi returns early while they are null, so no step button is set
     * up before the first server reply.
     */
    private List<DBLoanStatus> loanStatuses = null;
    /**
     * updateLoanState hides this checkbox at the start of each call and shows it again only in the
     * branches where a new loan can be taken: Draft, a default status with enough credit left, or
     * the avail branch for an over-availed line.
     */
    private CheckBox facilitationFeeCheckBox;

    /**
     * Lays out the four step buttons (statement upload, loan agreement, mandate, pickup) for the
     * given loan status. It first shows the amount, untaken and incomplete sections and hides the
     * exhausted, avail and congratulations sections. It then returns if the root view, the loan or
     * loanStatuses is missing. Otherwise every button is reset to a dimmed, disabled, icon-less
     * look with its default label. Finished steps get the pink check icon, and only the button for
     * the current status is enabled through enableButton. A status matched by no case leaves all
     * four buttons disabled.
     */
    private void updateLoanStatusUi(String status) {
        creditAmountLayout.setVisibility(View.VISIBLE);
        untakenLoanLayout.setVisibility(View.VISIBLE);
        incompleteLoanLayout.setVisibility(View.VISIBLE);
        untakenLoanText.setVisibility(View.VISIBLE);
        creditExhaustedLayout.setVisibility(View.GONE);
        availLoanLayout.setVisibility(View.GONE);
        congratulationsLayout.setVisibility(View.GONE);
        // The section visibility above changes even when one of these guards returns, so the step
        // list can become visible before its buttons have been set up.
        if (rootView == null)
            return;

        if (loan == null)
            return;

        if (loanStatuses == null) {
            return;
        }
        Button btnUplaodBS = rootView.findViewById(R.id.btnUploadBS);
        Button btnMsign = rootView.findViewById(R.id.btnLoanAgreement);
        Button btnEnach = rootView.findViewById(R.id.btnMandate);
        Button btnSchedulePickup = rootView.findViewById(R.id.btnSchedulePickUp);

        // A subsequent loan awaiting approval replaces the step list with the wait screen and
        // stops here. Only when that is not the case is the e-mandate status saved from the same
        // rows.
        if (LoanUtility.isSubsequentLoanPendingApproval(loanStatuses)) {
            showAlmostThere("SubsequentLoanPendingApproval");
            return;
        } else {
            LoanUtility.saveEmandateStatus(loanStatuses);
        }


        // Upload and pickup buttons are shown only when loanStatuses says the step applies. The
        // pickup button also needs the loan's NBFC type to match the string checked here, compared
        // ignoring case.
        if (LoanUtility.isUploadBSStepApplicable(loanStatuses)) {
            btnUplaodBS.setVisibility(View.VISIBLE);
        } else {
            btnUplaodBS.setVisibility(View.GONE);
        }

        if ("FederalBank".equalsIgnoreCase(loan.getNbfcType()) && LoanUtility.isSchedulePickUpStepApplicable(loanStatuses, loan.getNbfcType())) {
            btnSchedulePickup.setVisibility(View.VISIBLE);
        } else {
            btnSchedulePickup.setVisibility(View.GONE);
        }

        // All four buttons go back to the neutral look on each call, so a status change never
        // leaves an earlier step enabled or animated; the switch below then enables at most one
        // button.
        btnUplaodBS.setAlpha(0.2f);
        btnMsign.setAlpha(0.2f);
        btnEnach.setAlpha(0.2f);
        btnSchedulePickup.setAlpha(0.2f);
        btnUplaodBS.setEnabled(false);
        btnMsign.setEnabled(false);
        btnEnach.setEnabled(false);
        btnSchedulePickup.setEnabled(false);
        btnUplaodBS.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btnMsign.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btnEnach.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btnSchedulePickup.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btnUplaodBS.setTextColor(getResources().getColor(R.color.defaultTextColor));
        btnMsign.setTextColor(getResources().getColor(R.color.defaultTextColor));
        btnEnach.setTextColor(getResources().getColor(R.color.defaultTextColor));
        btnSchedulePickup.setTextColor(getResources().getColor(R.color.defaultTextColor));

        btnUplaodBS.clearAnimation();
        btnEnach.clearAnimation();
        btnMsign.clearAnimation();
        btnEnach.clearAnimation();
        btnSchedulePickup.clearAnimation();

        // Labels are restored here because the sign branches below change the agreement button
        // text, and a later call with another status must not keep that text.
        btnUplaodBS.setText("Upload Bank Statement");
        btnSchedulePickup.setText(getString(R.string.schedule_pick_up));
        btnEnach.setText(getString(R.string.setup_auto_debit));
        btnMsign.setText(R.string.loan_agreement);

        switch (status) {
            // Bank statement step: the button opens the upload fragment for the current loan, with
            // cibilAndBs as the "CibilAndBS" argument, through the activity's fragmentTransaction;
            // nothing happens once the fragment is detached.
            case "BSPending":

                enableButton(btnUplaodBS);
                btnUplaodBS.setOnClickListener(view -> {
                    NiraFirebase.shared.logEvent("BS_FA_CLICKED");
                    Fragment fragment = CibilRepingAndBankStatementUpload.newInstance(loan);
                    Bundle bundle = new Bundle();
                    bundle.putString("CibilAndBS", cibilAndBs);
                    fragment.setArguments(bundle);
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).fragmentTransaction(fragment, true, false);
                    }
                });

                break;

            // eSign step: the agreement button is relabelled and starts eSignActivity through
            // startESign; the upload step is shown as done.
            case "eSign Pending":
                btnMsign.setText(getString(R.string.esign_loan_agreement));
                btnMsign.setOnClickListener(view -> {
                    NiraFirebase.shared.logEvent("ESIGN_FA_CLICKED");
                    startESign();
                });
                enableButton(btnMsign);

                btnUplaodBS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_pink_24dp, 0, 0, 0);

                break;

            // Both sign statuses share this branch. For the NBFC type compared here the button
            // gets the mSign label. For any other type, a loan with reuseMandate 0 sets manualSign
            // and keeps the default label, while a reused mandate gets the mSign label.
            case "mSign Pending":
            case "ManualSign":

                isSchedulePickup = false;
                if (loan != null && CommonUtility.isValidString(loan.getNbfcType()) && loan.getNbfcType().equalsIgnoreCase("Apollo")) {
                    btnMsign.setText(getString(R.string.msign_loan_agreement));
                    NiraFirebase.shared.setCurrentScreenName(getActivity(), "credit_eNACH_pending", null);
                } else {
                    NiraFirebase.shared.setCurrentScreenName(getActivity(), "credit_msgin_pending", null);
                    if (loan.getReuseMandate() == 0) {
                        manualSign = true;
                    } else {
                        btnMsign.setText(getString(R.string.msign_loan_agreement));
                    }
                }

                // The type check is repeated when the button is tapped. The compared type goes to
                // startMSign, shown behind a warning dialog unless SharedPrefUtil records that the
                // warning was already shown. reuseMandate 0 opens the auto-debit flow directly,
                // and every other loan calls startMSign.
                btnMsign.setOnClickListener(view -> {
                    NiraFirebase.shared.logEvent("MSIGN_FA_CLICKED");
                    if (loan != null && CommonUtility.isValidString(loan.getNbfcType()) && loan.getNbfcType().equalsIgnoreCase("Apollo")) {
                        if (SharedPrefUtil.getCIBILRejectWarningShown()) {
                            startMSign();
                        } else {
                            DialogUtility.showCIBILMightRejectDialog(getActivity(), this, view1 -> startMSign());
                        }
                    } else if (loan != null && loan.getReuseMandate() == 0) {
                        openAutoDebit(false, loan.getReuseMandate());
                    } else {
                        startMSign();
                    }
                });
                enableButton(btnMsign);

                btnUplaodBS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_pink_24dp, 0, 0, 0);

                break;

            // Mandate step: manualSign is cleared so AutoDebitActivity gets the normal flags. The
            // sign and upload steps are shown as done, and the screen scrolls so the active button
            // is in view.
            case "Initiate Mandate":
                isSchedulePickup = false;
                btnEnach.setOnClickListener(view -> {
                    NiraFirebase.shared.logEvent("MANDATE_FA_CLICKED");
                    manualSign = false;
                    openAutoDebit(false, loan.getReuseMandate());
                });

                enableButton(btnEnach);

                btnMsign.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_pink_24dp, 0, 0, 0);
                btnUplaodBS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_pink_24dp, 0, 0, 0);

                scrollToBottom();
                break;

            // Pickup step: isSchedulePickup is set, so the same AutoDebitActivity launch carries
            // the pickup flag. The three earlier steps are shown as done.
            case "Schedule Pickup":
                isSchedulePickup = true;
                btnSchedulePickup.setOnClickListener(view -> {
                    NiraFirebase.shared.logEvent("PICKUP_FA_CLICKED");
                    manualSign = false;
                    openAutoDebit(false, loan.getReuseMandate());
                });

                enableButton(btnSchedulePickup);

                btnMsign.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_pink_24dp, 0, 0, 0);
                btnUplaodBS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_pink_24dp, 0, 0, 0);
                btnEnach.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_pink_24dp, 0, 0, 0);
                scrollToBottom();


                break;

        }
        // Logged for every status, including ones no case matches; for example "BSPending" logs
        // "BSPending_LOAN_STATE".
        NiraFirebase.shared.logEvent(status + "_LOAN_STATE");
    }


    /**
     * Starts a "loan" background task with the two-argument constructor, unlike fetchCreditLine,
     * which also passes this fragment. THREAD_POOL_EXECUTOR lets it run in parallel instead of
     * queuing behind other AsyncTasks on the default serial executor.
     */
    private void startBackgroundLoanTask() {
        BackgroundTask backgroundTask = new BackgroundTask(getActivity(), "loan");
        backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Wires the contact, email and increase-limit links. It dereferences fields assigned in
     * initializeUI, so onStart calls it after that method.
     */
    private void setClickListeners() {

        contactUsText.setOnClickListener(v -> {

            if (getActivity() != null)
                ((MainActivity) getActivity()).drawerClickListener(NiraMenuItem.CONTACT_US);
        });

        contactEmailText.setOnClickListener(view -> CommonUtility.sendEmailToNIRA(getActivity(), className));
        waitContactUsText.setOnClickListener(view -> CommonUtility.sendEmailToNIRA(getActivity(), className));
        increaseLimitText.setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("CLICKED_INCREASE_LIMIT");
            if (getActivity() != null)
                ((MainActivity) getActivity()).drawerClickListener(NiraMenuItem.REWARDS_AND_REFFERRALS);
        });
    }

    /**
     * Asks for the credit line in the background with this fragment passed as listener; onSuccess
     * handles CreditLineOutput replies by redrawing the screen. With no activity or no data
     * connection it dismisses any progress dialog and shows the no-internet toast instead.
     * Exceptions, including one from getString while detached, are logged and swallowed, so
     * callers such as onStart, onResume and the event handlers carry on.
     */
    private void fetchCreditLine() {
        try {
            if (getActivity() != null && CommonUtility.checkDataConnection(getActivity())) {
                showProgressBar();
                BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this, "fetchCreditLine", null);
                backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                dismissProgressDialog();
                CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Switches to the rejection error layout and picks its message. The title is set before the
     * creditLine null check, so a missing credit line changes the title but no layout. Error code
     * 90000 gets the incomplete-documents text with the retry and contact links hidden. Other
     * codes look up the activity's "BankStatement" workflow state: a rejected statement, an
     * approval rejected with remarks "Cibil Rejected", or else the KYC text. When that state is
     * missing the message text stays as it was.
     */
    private void showCreditLineRejected() {
        NiraFirebase.shared.logFBAndGoogleEvent("CREDITCHECK_REJECTED");
        if (getActivity() != null)
            ((MainActivity) getActivity()).setTitle(getString(R.string.credit_line_review));
        if (creditLine == null)
            return;
        ohDearText.setVisibility(View.GONE);

        finalApprovalLayout.setVisibility(View.GONE);
        almostThereLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "rejected_creditline", null);
        if (creditLine.getFinalApprovalErrorCode() == 90000) {
            String errorMsg = getString(R.string.doc_incomplete_rejection);


            errorMessageText.setText(errorMsg);
            tryAgainText.setVisibility(View.GONE);
            contactUsLinkText.setVisibility(View.GONE);
        } else {
            if (getActivity() != null)
                ((MainActivity) getActivity()).setTitle(getString(R.string.credit_line));
            tryAgainText.setVisibility(View.VISIBLE);
            DBWorkFlowState state = null;
            if (getActivity() != null && ((MainActivity) getActivity()).getWorkFlow() != null && ((MainActivity) getActivity()).getWorkFlow().getDbWorkFlowStates() != null)
                state = CommonUtility.getWorkFlowState(((MainActivity) getActivity()).getWorkFlow().getDbWorkFlowStates(), "BankStatement");
            if (state != null) {
                // These branches read the status and remarks strings without null checks. This
                // method has no catch, so an exception goes to the caller; onEvent, setData and
                // updateFinalApprovalState all catch and log it.
                if (state.getWorkFlowStatus().equalsIgnoreCase("Rejected")) {
                    errorMessageText.setText(getString(R.string.creditline_bank_fail));
                } else if (creditLine.getFinalApprovalStatus().equalsIgnoreCase("Rejected") && creditLine.getFinalApprovalRemarks().equalsIgnoreCase("Cibil Rejected")) {
                    errorMessageText.setText(getString(R.string.cibil_rejection));
                } else {
                    errorMessageText.setText(getString(R.string.kyc_reject));
                }
            }
        }
        // Listeners are attached again on each call. The reasons screen opens for the
        // "bankstatement" reason type, and the refer button opens the rewards drawer item.
        rootView.findViewById(R.id.btnViewReasons).setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("FINAL_VIEW_REASON");
            if (getActivity() != null)
                getActivity().startActivity(ReasonsActivity.newIntent(getActivity(), "bankstatement"));
        });
        rootView.findViewById(R.id.btnReferAndEarn).setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("FINAL_REJECT_OPEN_REFER");
            if (getActivity() != null)
                ((MainActivity) getActivity()).drawerClickListener(NiraMenuItem.REWARDS_AND_REFFERRALS);
        });
        hurrayLayout.setVisibility(View.GONE);

    }

    /**
     * Observes the cached product data (NBFC mapping, user, final workflow state, credit line and
     * loans) from ProductViewModel and redraws on each emission. onStart calls this each time the
     * fragment starts, so earlier observers are removed first; otherwise each restart would add
     * one more observer, and every emission would redraw several times.
     */
    private void getDataFromLocalDB() {
        productViewModel.getProductViewResponse().removeObservers(this);
        productViewModel.getProductViewResponse().observe(this, productViewResponse -> {
            try {
                this.nbfcMapping = productViewResponse.getDbnbfcMapping();
                this.user = productViewResponse.getDbUser();
                this.finalWorkFlowState = productViewResponse.getFinalWorkFlowState();
                this.creditLine = productViewResponse.getDbCreditLine();
                this.loans = productViewResponse.getDbLoans();
                // The current loan is whichever one fetchActionPendingLoans picks from the list;
                // it may be null, and later paths treat null as having no active loan.
                this.loan = CommonUtility.fetchActionPendingLoans(loans);
                // While loanDetailOutput is set (only via newInstance), the next emission goes
                // through handleLoanDetail instead of updateFinalApprovalState(false).
                if (loanDetailOutput == null) {
                    updateFinalApprovalState(false);
                } else {
                    LoanDetailOutput pendingOutput = loanDetailOutput;
                    loanDetailOutput = null;
                    handleLoanDetail(pendingOutput);
                }
                // Runs after the redraw. A NullPointerException earlier in this block skips this
                // update and is only logged.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setDbCreditLine(creditLine);
                }
            } catch (NullPointerException e) {
                NiraLog.printStackTrace(e);
            }
        });
    }

    /**
     * Shows a dialog that cannot be cancelled and that only its confirm button closes. With
     * rejectSource "LoanDetailOutput" it uses the subsequent-loan message and the outstanding-EMI
     * text. Otherwise it uses the generic message with rejectDays formatted into the reject text,
     * for example 30 after the "Loan Rejected" event. The dialog is shown only while the fragment
     * is added.
     */
    private void showLoanRejectDialog() {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.loan_reject_dialog, null, false);
            builder.setView(view);

            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);

            TextView daysDueText = view.findViewById(R.id.days);
            TextView text_error_message = view.findViewById(R.id.text_error_message);
            TextView loanRejectConfirm = view.findViewById(R.id.loan_reject_confirm);

            daysDueText.setText(getString(R.string.reject_text, rejectDays));
            if (rejectSource != null && rejectSource.equalsIgnoreCase("LoanDetailOutput")) {
                text_error_message.setText(R.string.reject_subsequentLoan_msg);
                daysDueText.setText(getString(R.string.reject_text_outstandingEMI));
            } else {
                text_error_message.setText(R.string.reject_loan_msg);
                daysDueText.setText(getString(R.string.reject_text, rejectDays));
            }

            loanRejectConfirm.setOnClickListener(v -> alertDialog.dismiss());
            if (isAdded())
                alertDialog.show();

        }
    }

    /**
     * When the credit line has a positive revised rate, the interest text is replaced by
     * calculateMonthlyInterest of that rate, formatted with formatDecimal and followed by the
     * per-month suffix. updateFinalApprovalState calls this after setData, so the revised rate
     * replaces the approved rate written there. The revised-interest layout ends up hidden in
     * either case.
     */
    private void setRevisedInterestRate() {
        if (isAdded()) {
            revisedInterestLayout.setVisibility(View.GONE);
            if (creditLine != null) {
                if (creditLine.getRevisedInterestRate() > 0) {
                    finalApprovalInterestText.setText(String.valueOf(CommonUtility.formatDecimal(CommonUtility.calculateMonthlyInterest(creditLine.getRevisedInterestRate())) + " " + getString(R.string.percent_per_month)));
                } else {
                    revisedInterestLayout.setVisibility(View.GONE);
                    NiraLog.d("RevisedIntrestRate is 0", creditLine.toString());
                }
            }
        }
    }

    /**
     * Assigns every view field from rootView. Every method that touches these fields depends on
     * it. onStart calls it on each start, and each call binds the fields to the same inflated view
     * again.
     */
    private void initializeUI() {
        facilitationFeeCheckBox = rootView.findViewById(R.id.cb_facilitation_fee_info);
        finalApprovalLayout = rootView.findViewById(R.id.relative_final_approval);
        progressBar = rootView.findViewById(R.id.progress_final_approved);

        availLoanLayout = rootView.findViewById(R.id.linear_avail_loan);
        creditExhaustedLayout = rootView.findViewById(R.id.linear_credit_exhausted);

        errorLayout = rootView.findViewById(R.id.relative_error);
        contactUsText = rootView.findViewById(R.id.text_view_contact_us);

        almostThereLayout = rootView.findViewById(R.id.linear_almost_there);
        errorMessageText = rootView.findViewById(R.id.text_error_message);
        tryAgainText = rootView.findViewById(R.id.text_try_again_later);
        contactUsLinkText = rootView.findViewById(R.id.text_contact_us);

        hurrayLayout = rootView.findViewById(R.id.linear_hurray);
        loanAmountText = rootView.findViewById(R.id.text_loan_amount);
        interestRateText = rootView.findViewById(R.id.text_interest_rate_loan);
        nextArrowLayout = rootView.findViewById(R.id.image_next_arrow);

        TextView actionText = rootView.findViewById(R.id.hurrayActionText);
        actionText.setText(R.string.proceed_to_loan);

        hurrayMessageText = rootView.findViewById(R.id.text_message_hurray);

        untakenLoanLayout = rootView.findViewById(R.id.linear_untaken_loan);
        incompleteLoanLayout = rootView.findViewById(R.id.llIncompleteLoan);
        untakenLoanText = rootView.findViewById(R.id.text_untaken_loan_msg);
        contactEmailText = rootView.findViewById(R.id.text_contact_at);
        waitContactUsText = rootView.findViewById(R.id.text_wait_contact_us);
        ohDearText = rootView.findViewById(R.id.txt_oh_dear);

        congratulationsLayout = rootView.findViewById(R.id.relative_congratulations);
        slotsText = rootView.findViewById(R.id.txt_slots);

        congratsMessageText = rootView.findViewById(R.id.text_congrats_msg);
        creditAmountLayout = rootView.findViewById(R.id.llCreditAmtandInterest);
        finalApprovalAmountText = rootView.findViewById(R.id.final_approval_text_view);
        creditLineAvailedText = rootView.findViewById(R.id.credit_line_availed_text_view);
        creditLineAvailedLayout = rootView.findViewById(R.id.credit_line_availed_relative_layout);
        finalApprovalInterestText = rootView.findViewById(R.id.final_approval_interest_text_view);
        revisedInterestLayout = rootView.findViewById(R.id.relative_revised_interest);
        loanAmountValueText = rootView.findViewById(R.id.tvLoanAmount);

        waitText = rootView.findViewById(R.id.text_wait);
        TextView almostText = rootView.findViewById(R.id.textView_almost_there);
        increaseLimitText = rootView.findViewById(R.id.tvIncreaseLimit);
    }

    /**
     * Stores the pending loan detail reply in a field rather than in the arguments bundle. The
     * first LiveData emission replays it through handleLoanDetail. Because it is not in the
     * arguments, the reply is lost if the system recreates the fragment with its no-argument
     * constructor.
     */
    public static FinalApprovalFragmentNew newInstance(LoanDetailOutput loanDetailOutput) {
        FinalApprovalFragmentNew fragment = new FinalApprovalFragmentNew();
        fragment.loanDetailOutput = loanDetailOutput;
        return fragment;
    }

    /**
     * Fills the approved amount, availed amount and rate from creditLine, then picks between the
     * exhausted and avail sections. Zero amounts or rates leave the earlier text in place, and a
     * zero availed amount hides the availed row. creditLine must be non-null, because the first
     * line reads it before any check.
     */
    private void setData() {
        if (creditLine.getFinalApprovedInterestRate() != 0.0) {
            double intrestRate = creditLine.getFinalApprovedInterestRate();
            if (intrestRate > 0)
                finalApprovalInterestText.setText(String.valueOf(CommonUtility.formatDecimal(CommonUtility.calculateMonthlyInterest(intrestRate)) + " " + getString(R.string.percent_per_month)));
        }

        if (creditLine.getFinalApprovedMaxAmount() != 0.0) {
            double finalApprovalMaxAmt = creditLine.getFinalApprovedMaxAmount();
            finalApprovalAmountText.setText(String.valueOf(getString(R.string.rs) + " " + CommonUtility.formatAmount(finalApprovalMaxAmt)));
        }

        if (creditLine.getAmountAvailed() != 0.0) {
            creditLineAvailedLayout.setVisibility(View.VISIBLE);
            creditLineAvailedText.setText(String.valueOf(getString(R.string.rs) + " " + CommonUtility.formatAmount(creditLine.getAmountAvailed())));

        } else {
            creditLineAvailedLayout.setVisibility(View.GONE);
        }
        try {
            almostThereLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            hurrayLayout.setVisibility(View.GONE);

            finalApprovalLayout.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setTitle(getString(R.string.credit_line));
            }

            // A rejected final workflow state takes priority over the amount checks and shows the
            // rejection layout.
            if (finalWorkFlowState != null && finalWorkFlowState.getWorkFlowStatus().equalsIgnoreCase("Rejected")) {
                showCreditLineRejected();
                errorLayout.setVisibility(View.VISIBLE);
                NiraFirebase.shared.setCurrentScreenName(getActivity(), "rejected_creditline", null);
            } else if ((creditLine != null && creditLine.getAmountAvailed() == creditLine.getFinalApprovedMaxAmount()) ||
                    (creditLine.getFinalApprovedMaxAmount() - creditLine.getAmountAvailed() < CommonUtility.getMinLoanAmount(nbfcMapping) && ((loan == null) || (CommonUtility.isValidString(loan.getLoanStatus()) && "Open".equalsIgnoreCase(loan.getLoanStatus()))))
            ) {
                // Credit counts as exhausted when the availed amount equals the approved maximum.
                // It also counts as exhausted when the remainder is below the NBFC minimum and the
                // loan is either absent or "Open". Example: max 50000, availed 48000 and minimum
                // 3000 leave 2000, so with no active loan this section shows.
                creditExhaustedLayout.setVisibility(View.VISIBLE);
                availLoanLayout.setVisibility(View.GONE);
                creditAmountLayout.setVisibility(View.VISIBLE);
                NiraFirebase.shared.setCurrentScreenName(getActivity(), "CREDIT_EXHAUSTED", null);
            } else {
                // Enough credit remains: the avail-loan section is shown and the amount summary is
                // hidden.
                creditExhaustedLayout.setVisibility(View.GONE);
                availLoanLayout.setVisibility(View.VISIBLE);
                creditAmountLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Static helper callable from any activity: shows the processing fee hint dialog, which its
     * cross image closes. The given title and message are written only when
     * isProcessingFeeInfoVisible is false; when it is true the layout's own texts stay. A null
     * activity shows nothing.
     */
    public static void showProcessingFeeHint(boolean isProcessingFeeInfoVisible, String processingInfo, String processingFeeTitle, Activity mContext) {

        if (mContext != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            LayoutInflater layoutInflater = mContext.getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.layout_processing_fee_hint, null, false);
            builder.setView(view);
            ImageView closeButton = view.findViewById(R.id.close_processing_fee);
            TextView processingFeeTitleText = view.findViewById(R.id.text_alert_title);
            TextView messageText = view.findViewById(R.id.text_message);

            if (!isProcessingFeeInfoVisible) {
                messageText.setText(processingInfo);
                processingFeeTitleText.setText(processingFeeTitle);

            }
            AlertDialog dialog = builder.create();
            closeButton.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            if (dialog != null) {
                dialog.show();
            }
        }


    }


    /**
     * Shows the host activity's blocking progress dialog, not the progressBar inside this layout;
     * the onSuccess, onError and onFailure paths call dismissProgressDialog to close it.
     */
    private void showProgressBar() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showProgressDialog(null);
        }
    }

    /**
     * Picks the disbursal message for the congratulations screen. The inputs are whether loans
     * holds exactly one entry, the loan's reuseMandate for later loans, and the vendor ID for
     * "ZeroPctEMI" products. The NBFC type in the first case gets the same texts whatever the loan
     * count or mandate reuse; other types get first-loan, second-loan or reuse-mandate variants. A
     * null nbfcType throws, because a switch on a null String raises NullPointerException, and
     * loans must be non-null. Returns an empty string when there is no loan.
     */
    public String getCongratsTextMessage(String nbfcType) {
        if (loan == null) return "";

        if (loans.size() == 1) {

            if ("ZeroPctEMI".equalsIgnoreCase(loan.getProductType())) {
                switch (nbfcType) {
                    case "Apollo": {
                        if ("AMAZONPAY_GV".equalsIgnoreCase(loan.getVendorID())) {
                            return getString(R.string.money_on_the_way_zero_emi_amazon);
                        } else if ("NIRA_GV".equalsIgnoreCase(loan.getVendorID())) {
                            return getString(R.string.money_on_the_way);
                        } else {
                            return getString(R.string.money_on_the_way_zero_emi_rest);
                        }
                    }
                    default: {
                        if ("AMAZONPAY_GV".equalsIgnoreCase(loan.getVendorID())) {
                            return getString(R.string.fedex__disbursal_zero_emi_amazon);
                        } else if ("NIRA_GV".equalsIgnoreCase(loan.getVendorID())) {
                            return getString(R.string.fedex__disbursal);
                        } else {
                            return getString(R.string.fedex__disbursal_zero_emi_rest);
                        }
                    }
                }
            } else {
                switch (nbfcType) {
                    case "Apollo":
                        return getString(R.string.money_on_the_way);
                    default:
                        return getString(R.string.fedex__disbursal);
                }
            }
        } else {
            // Later loans: reuseMandate 0 picks the plain second-loan texts and any other value
            // the reuse-mandate texts. For example, a second "ZeroPctEMI" loan of a non-matching
            // type with vendor "NIRA_GV" and reuseMandate 1 gets the second-loan reuse-mandate
            // disbursal text.
            if (loan.getReuseMandate() == 0) {
                if ("ZeroPctEMI".equalsIgnoreCase(loan.getProductType())) {
                    switch (nbfcType) {
                        case "Apollo": {
                            if ("AMAZONPAY_GV".equalsIgnoreCase(loan.getVendorID())) {
                                return getString(R.string.money_on_the_way_zero_emi_amazon);
                            } else if ("NIRA_GV".equalsIgnoreCase(loan.getVendorID())) {
                                return getString(R.string.money_on_the_way);
                            } else {
                                return getString(R.string.money_on_the_way_zero_emi_rest);
                            }
                        }
                        default: {
                            if ("AMAZONPAY_GV".equalsIgnoreCase(loan.getVendorID())) {
                                return getString(R.string.fedex__disbursal_zero_emi_amazon_sec_loan);
                            } else if ("NIRA_GV".equalsIgnoreCase(loan.getVendorID())) {
                                return getString(R.string.fedex__disbursal_sec_loan);
                            } else {
                                return getString(R.string.fedex__disbursal_zero_emi_rest_sec_loan);
                            }
                        }
                    }
                } else {
                    switch (nbfcType) {
                        case "Apollo":
                            return getString(R.string.money_on_the_way);
                        default:
                            return getString(R.string.fedex__disbursal_sec_loan);
                    }
                }
            } else {
                if ("ZeroPctEMI".equalsIgnoreCase(loan.getProductType())) {
                    switch (nbfcType) {
                        case "Apollo": {
                            if ("AMAZONPAY_GV".equalsIgnoreCase(loan.getVendorID())) {
                                return getString(R.string.money_on_the_way_zero_emi_amazon);
                            } else if ("NIRA_GV".equalsIgnoreCase(loan.getVendorID())) {
                                return getString(R.string.money_on_the_way);
                            } else {
                                return getString(R.string.money_on_the_way_zero_emi_rest);
                            }
                        }
                        default: {
                            if ("AMAZONPAY_GV".equalsIgnoreCase(loan.getVendorID())) {
                                return getString(R.string.fedex__disbursal_zero_emi_amazon_sec_loan_reuse_mandate);
                            } else if ("NIRA_GV".equalsIgnoreCase(loan.getVendorID())) {
                                return getString(R.string.fedex__disbursal_sec_loan_reuse_mandate);
                            } else {
                                return getString(R.string.fedex__disbursal_zero_emi_rest_sec_loan_reuse_mandate);
                            }
                        }
                    }
                } else {
                    switch (nbfcType) {
                        case "Apollo":
                            return getString(R.string.money_on_the_way);
                        default:
                            return getString(R.string.fedex__disbursal_sec_loan_reuse_mandate);
                    }
                }
            }
        }
    }

    /**
     * Returns the disbursal slot text for the NBFC type. An invalid or null type is first replaced
     * by an empty string, so the switch cannot throw, and it then gets the default text.
     */
    public String getSlots(String nbfcType) {
        if (!CommonUtility.isValidString(nbfcType)) nbfcType = "";
        switch (nbfcType) {
            case "Apollo":
                return getString(R.string.appolo_slots);
            default:
                return getString(R.string.federal_slots);
        }
    }

    /**
     * Creates or reuses the ProductViewModel for this fragment through the inherited factory and
     * keeps it in productViewModel; getDataFromLocalDB reads that field, so it depends on this
     * method having run.
     */
    @Override
    public BaseViewModel getViewModel() {
        productViewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(ProductViewModel.class);

        return productViewModel;
    }


    /**
     * Only RESULT_OK with request code 2000 is acted on. The current loan is then marked "Pending"
     * and saved locally, and updateLoanState draws that status as the congratulations layout.
     * Other results are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        NiraLog.d("NIRA_PAYNIMO", requestCode + "\t" + resultCode + "\t" + intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 2000) {
            try {
                if (loan != null) {
                    loan.setLoanStatus("Pending");
                    BackgroundTaskUtility.storeDataLocally("loan", loan);
                }
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the optional boolean "key" argument, which is false when absent, and inflates the
     * layout; views are bound later, when onStart calls initializeUI.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isKeyArgSet = getArguments() != null && getArguments().containsKey("key") && getArguments().getBoolean("key");
        rootView = inflater.inflate(R.layout.fragment_final_approval_fragment_new, container, false);
        return rootView;
    }


    /**
     * Error callback for background tasks: it always dismisses the progress dialog and, while the
     * fragment is added, toasts the server message, or the generic error text when status is null.
     */
    public void onError(Status status) {

        dismissProgressDialog();
        if (isAdded()) {
            if (status != null) {
                CommonUtility.showToast(getActivity(), status.getResMessage());
            } else {
                CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * EventBus subscriber run on the main thread, so it can change views directly. Each key either
     * fetches the credit line again, writes a new loan status to the local store, or shows a
     * rejection screen or dialog. Unknown keys are ignored, and any exception is logged.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {

        if (event != null) {
            try {
                switch (event.getKey()) {
                    // The local loan is marked "NBFCApproved" and saved before the fetch starts,
                    // so the stored copy has the new status while the fetch is still running.
                    case "Loan Approved":
                        if (loan != null) {
                            loan.setLoanStatus("NBFCApproved");
                            BackgroundTaskUtility.storeDataLocally("loan", loan);
                        }
                        fetchCreditLine();
                        break;
                    case "Loan Rejected":
                        if (loan != null) {
                            loan.setLoanStatus("Loan Rejected");
                            BackgroundTaskUtility.storeDataLocally("loan", loan);
                        }
                        else {
                            showCreditLineRejected();
                        }

                        // With a single loan the credit line itself is shown as rejected; with
                        // several loans the reject dialog appears with rejectDays fixed at 30.
                        // loans must be non-null here; otherwise the exception is caught and
                        // logged below.
                        if (loans.size() == 1) {
                            showCreditLineRejected();
                        } else {
                            rejectDays = 30;
                            showLoanRejectDialog();
                        }
                        break;
                    case "Final Credit Line Approved":
                        fetchCreditLine();
                        break;

                    case "Final Credit Line Rejected":
                        showCreditLineRejected();
                        break;
                    case "syncCreditLine":
                        fetchCreditLine();
                        break;
                    // The revised message comes in the event bundle under "message". The dialog's
                    // button fetches the credit line again, so the screen redraws with the revised
                    // values.
                    case "Final Credit Line Revised":
                        if (getActivity() != null && isAdded()) {
                            String message = event.getBundle().getString("message");
                            showInfoDialog(getString(R.string.credit_line_revised), getString(R.string.gotit), message);

                        }
                        break;
                }
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        }
    }

    /**
     * Failure callback: does nothing while detached; otherwise it dismisses the progress dialog
     * and replaces an empty or invalid message with the generic error text.
     */
    public void onFailure(String msg) {
        if (getActivity() != null && isAdded()) {
            dismissProgressDialog();
            String message = msg;
            if (!CommonUtility.isValidString(message)) {
                message = getString(R.string.something_went_wrong);
            }
            CommonUtility.showToast(getActivity(), message);
        }
    }

    /**
     * Skips the fetch while the "isFromKyc" preference is set. In this class that flag is cleared
     * only in the hurray screen's next-arrow handler, which fetches for itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!SharedPrefUtil.getBooleanPrefs("isFromKyc")) {
            fetchCreditLine();
        }
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitle(getString(R.string.credit_line));
        }
    }

    /**
     * Starts the loan task, the credit line fetch and the LiveData observer, then binds views with
     * initializeUI and wires listeners with setClickListeners. The view-updating callbacks of the
     * first three therefore rely on arriving after this method has returned. Any exception is
     * logged so the fragment still starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).navigationView.setCheckedItem(R.id.nav_home);
                ((MainActivity) getActivity()).hideBackButton();
            }

            startBackgroundLoanTask();
            fetchCreditLine();
            getDataFromLocalDB();
            initializeUI();
            setClickListeners();

        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Central handler for background task replies, chosen by the reply's runtime type.
     * CreditLineOutput updates the activity's workflow, credit line and fees, replaces the cached
     * loan, loans, loanStatuses and final workflow state, and redraws through
     * updateFinalApprovalState(true). LoanDetailOutput goes to handleLoanDetail. OutputModel only
     * merges its loan. The loan agreement reply opens LoanAgreementFragment for the current loan.
     * Nothing is handled while detached.
     */
    public void onSuccess(Object response) {
        if (isAdded()) {
            try {
                progressBar.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }

                if (response instanceof CreditLineOutput) {
                    dismissProgressDialog();
                    // The "key" argument only affects draws before the first credit line reply;
                    // after that, updateLoanState treats it as unset.
                    isKeyArgSet = false;
                    CreditLineOutput creditLineOutput = (CreditLineOutput) response;
                    if (creditLineOutput.getDbLoan() != null) {
                        updateLoan(creditLineOutput.getDbLoan());
                    }

                    if (creditLineOutput.getWorkFlow() != null && getActivity() != null)
                        ((MainActivity) getActivity()).setWorkFlow(creditLineOutput.getWorkFlow());
                    if (getActivity() != null && creditLineOutput.getDbCreditLine() != null) {
                        ((MainActivity) getActivity()).setDbCreditLine(creditLineOutput.getDbCreditLine());
                    }
                    if (creditLineOutput.getDifferentialProcessingFee() != null && getActivity() != null)
                        ((MainActivity) getActivity()).setDifferentialProcessingFee(creditLineOutput.getDifferentialProcessingFee());

                    if (creditLineOutput.getDbLoanProcessingFee() != null && getActivity() != null)
                        SharedPrefUtil.saveIntPrefs("PROCESSING_FEE", (int) creditLineOutput.getDbLoanProcessingFee().getProcessingFee());

                    loanStatuses = creditLineOutput.getLoanStatus();

                    // The final workflow state comes from the "FinalApproval" entry. A reply with
                    // no workflow keeps the earlier value.
                    if (creditLineOutput.getWorkFlow() != null)
                        finalWorkFlowState = CommonUtility.getWorkFlowState(creditLineOutput.getWorkFlow().getDbWorkFlowStates(), "FinalApproval");
                    // Unlike the activity setters above, which skip nulls, these assignments take
                    // the reply's values even when they are null; a null creditLine then makes
                    // updateFinalApprovalState show only the progress bar.
                    creditLine = creditLineOutput.getDbCreditLine();
                    loans = creditLineOutput.getDbLoanList();
                    loan = creditLineOutput.getDbLoan();
                    updateFinalApprovalState(true);


                } else if (response instanceof LoanDetailOutput) {
                    dismissProgressDialog();
                    handleLoanDetail((LoanDetailOutput) response);
                } else if (response instanceof OutputModel) {
                    dismissProgressDialog();
                    OutputModel outputModel = (OutputModel) response;
                    if (outputModel.getDbLoan() != null) {
                        updateLoan(outputModel.getDbLoan());
                    }
                } else if (response instanceof NBFC2LoanAgreementResponse) {
                    // The earlier dialog is dismissed and a new progress dialog is shown just
                    // before switching to the agreement fragment.
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).showProgressDialog(null);
                        ((MainActivity) getActivity()).fragmentTransaction(LoanAgreementFragment.newInstance(loan), true, true);
                    }
                }
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        }
    }

    /**
     * Posts a ScrollToBottomRunnable 500 ms later, so the scroll runs after the button that was
     * just enabled has been laid out. A missing root view or scroll view shows up as a
     * NullPointerException, which is logged only.
     */
    public void scrollToBottom() {
        try {
            final ScrollView scrollView = rootView.findViewById(R.id.creditScrollView);
            scrollView.postDelayed(new ScrollToBottomRunnable(this, scrollView), 500);
        } catch (NullPointerException e) {
            NiraLog.printStackTraceDev(e);
        }
    }

    /**
     * Congratulations state for loans waiting on disbursal. It shows the slot text and message for
     * the loan's NBFC type and the withdrawn amount, and hides the step list and the loan-taking
     * sections. loan must be non-null. The amount line joins the loan-amount label, the currency
     * string and formatNumber of amountWithdrawn with single spaces.
     */
    public void showCongratulationsLayout() {
        congratulationsLayout.setVisibility(View.VISIBLE);
        untakenLoanLayout.setVisibility(View.VISIBLE);
        creditAmountLayout.setVisibility(View.VISIBLE);
        incompleteLoanLayout.setVisibility(View.GONE);
        untakenLoanText.setVisibility(View.GONE);
        availLoanLayout.setVisibility(View.GONE);
        creditExhaustedLayout.setVisibility(View.GONE);
        slotsText.setText(String.format("%s %s", getString(R.string.disbursal_slots), getSlots(loan.getNbfcType())));
        congratsMessageText.setText(getCongratsTextMessage(loan.getNbfcType()));
        loanAmountValueText.setText(String.format("%s %s %s", getString(R.string.loan_amount), getString(R.string.rs), CommonUtility.formatNumber(loan.getAmountWithdrawn())));
        rootView.findViewById(R.id.tvNotDisbursed).setOnClickListener(this::showDisbursaltnc);
    }

    public void showDisbursaltnc(View view) {
        DialogUtility.showDisbursalTNCDialog(getActivity());
    }

    /**
     * Marks one step button as active: enabled, full opacity, tap icon and the zoom animation.
     * updateLoanStatusUi dims and stops the other buttons before calling this, so only this button
     * moves.
     */
    private void enableButton(Button button) {
        button.setEnabled(true);
        button.setAlpha(1.0f);
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_finger_tap, 0, 0, 0);
        AnimationUtility.zoomView(button, getActivity());
    }

    /**
     * Shows the hurray layout in one of two modes. With loanApproved false it announces the
     * approved credit line. Tapping next then clears "isFromKyc", fetches again, marks the local
     * credit line "Approved" and no longer waiting for NBFC approval, saves it under
     * "DB_CREDIT_LINE", and redraws the loan state without waiting for the reply. With
     * loanApproved true it announces the loan amount, or the credit line maximum when there is no
     * loan. Next then records that the hurray screen was shown and opens the auto-debit flow.
     */
    private void showApprovedState(boolean loanApproved) {
        try {
            hurrayLayout.setVisibility(View.VISIBLE);
            almostThereLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            finalApprovalLayout.setVisibility(View.GONE);
            String loanText;
            if (!loanApproved) {
                NiraFirebase.shared.logEvent("final_credit_line_approved");
                loanText = String.format("%s: %s ", getString(R.string.credit_line), getString(R.string.rs)) + CommonUtility.formatAmount(creditLine.getFinalApprovedMaxAmount());
                hurrayMessageText.setVisibility(View.GONE);
                rootView.findViewById(R.id.llProductType).setVisibility(View.VISIBLE);
                nextArrowLayout.setOnClickListener(view -> {
                    try {
                        SharedPrefUtil.saveBooleanPrefs("isFromKyc", false);
                        fetchCreditLine();
                        creditLine.setFinalApprovalStatus("Approved");
                        creditLine.setWaitingForNBFCApproval(false);
                        BackgroundTaskUtility.storeDataLocally("DB_CREDIT_LINE", creditLine);
                        updateLoanState(true);
                        hurrayLayout.setVisibility(View.GONE);
                        finalApprovalLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        NiraLog.printStackTrace(e);
                    }
                });
            } else {
                loanText = String.format("%s %s ", getString(R.string.loan_amount), getString(R.string.rs)) + CommonUtility.formatAmount(this.loan != null ? this.loan.getAmountWithdrawn() : creditLine.getFinalApprovedMaxAmount());
                hurrayMessageText.setText(getString(R.string.loan_approved));
                nextArrowLayout.setOnClickListener(view -> {
                    CommonUtility.saveLoanApprovedHurryScreen(getActivity(), true);
                    NiraFirebase.shared.logScreen("eNACH Initiated");
                    openAutoDebit(false, loan.getReuseMandate());

                });

            }

            if (CommonUtility.isValidString(loanText) && !loanText.trim().equalsIgnoreCase("0")) {
                loanAmountText.setText(loanText);
            } else {
                loanAmountText.setText("");
            }

            // The rate line formats the monthly rate derived from the final approved rate into the
            // at-an-interest-rate string; the leading space separates it from the amount text.
            interestRateText.setText(String.format(" " + getString(R.string.at_an_interest_rate), CommonUtility.formatDecimal(CommonUtility.calculateMonthlyInterest(creditLine.getFinalApprovedInterestRate()))));

        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * For the NBFC type compared here, sends a loan agreement request with the loan ID and an
     * empty second value; onSuccess opens LoanAgreementFragment when the reply arrives. Without a
     * connection the check shows its own error and nothing starts. Other types go straight to the
     * auto-debit flow. loan.getNbfcType() must be non-null.
     */
    private void startMSign() {
        NiraFirebase.shared.logScreen("mSign Initiated");
        if (loan != null) {
            if (loan.getNbfcType().equalsIgnoreCase("Apollo")) {
                String service = "LoanAgreement";
                if (CommonUtility.checkDataConnectionAndShowError(getActivity())) {
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).showProgressDialog(null);
                    }
                    BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this, service, new NBFC2LoanAgreementRequest(loan.getLoanID(), ""));
                    backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else {
                openAutoDebit(false, loan.getReuseMandate());
            }
        }
    }

    /**
     * Picks the rejection text after the generic error code: a bank record with a valid statement
     * URL gets the cibil_rejection text, and a missing bank or URL gets the bank-statement failure
     * text.
     */
    private void showBankStatementFailure() {
        DBBank bank = null;
        if (getActivity() != null) {
            bank = ((MainActivity) getActivity()).getBank();
        }
        if (bank != null && CommonUtility.isValidString(bank.getBankStatementURL())) {
            errorMessageText.setText(getString(R.string.cibil_rejection));
        } else {
            errorMessageText.setText(getString(R.string.bank_statement_fail));
        }
    }

    /**
     * Top-level redraw after new credit line data. Without a final approval status only the
     * progress bar shows. Otherwise an approved loan ("Approved" or "NBFCApproved") whose hurray
     * screen has not been shown first gets the loan hurray. The approval status then picks the
     * screen: the pending-approval wait, the rejection error, the credit-line hurray when
     * "isFromKyc" is set, or the amounts through setData. Only the setData path and the no-status
     * path go on to the revised rate and updateLoanState, which receives updateLoan unchanged.
     */
    private void updateFinalApprovalState(boolean updateLoan) {
        try {
            if (creditLine != null && CommonUtility.isValidString(creditLine.getFinalApprovalStatus())) {
                progressBar.setVisibility(View.GONE);
                finalApprovalLayout.setVisibility(View.VISIBLE);
                NiraLog.d(className, creditLine.getFinalApprovalStatus() + "\n" + creditLine.getFinalApprovalStatus().equalsIgnoreCase("NIRAPendingApproval"));
                if (loan != null && CommonUtility.isValidString(loan.getLoanStatus()) && (loan.getLoanStatus().equalsIgnoreCase("Approved") || loan.getLoanStatus().equalsIgnoreCase("NBFCApproved")) && !CommonUtility.isLoanApprovedHurryScreenShown(getActivity())) {
                    NiraLog.d("DFSFDF ", (loan != null) + "\t" + loan.getLoanStatus() + "\t" + CommonUtility.isLoanApprovedHurryScreenShown(getActivity()));
                    // This does not return, so the status branch below still runs afterwards and
                    // may change which layout is visible.
                    showApprovedState(true);
                }
                if (creditLine.getFinalApprovalStatus().equalsIgnoreCase("NIRAPendingApproval")) {
                    showAlmostThere("NIRAPendingApproval");
                    return;
                } else if (creditLine.getFinalApprovalStatus().equalsIgnoreCase("Rejected")) {
                    showCreditLineRejected();
                    return;
                } else if (SharedPrefUtil.getBooleanPrefs("isFromKyc")) {
                    showApprovedState(false);
                    return;
                } else {
                    setData();
                }
            } else {
                // No status yet: the spinner stays and the main layout is hidden, but the revised
                // rate and updateLoanState below still run.
                progressBar.setVisibility(View.VISIBLE);
                finalApprovalLayout.setVisibility(View.GONE);
            }
            setRevisedInterestRate();
            updateLoanState(updateLoan);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Shows the almost-there wait screen, with text chosen by status. For the pending-approval
     * status the wait text depends on whether the bank's statement URL contains the substring
     * checked here. The next two cases write a wait time from getWaitTime(now) and then fall
     * through, so the subsequent-loan text replaces theirs. The subsequent-loan case hides the
     * other layouts and the contact link. A status matched by no case changes nothing.
     */
    private void showAlmostThere(String status) {
        switch (status) {
            case "NIRAPendingApproval":
                DBBank bank = null;
                if (getActivity() != null) {
                    bank = ((MainActivity) getActivity()).getBank();
                }
                if (bank != null && bank.getBankStatementURL() != null && (bank.getBankStatementURL().contains("Perfios"))) {
                    waitText.setText(getString(R.string.wait_text_with_time));
                } else {
                    waitText.setText(getString(R.string.wait_text_with_time_bs_upload));
                }
                finalApprovalLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                hurrayLayout.setVisibility(View.GONE);

                almostThereLayout.setVisibility(View.VISIBLE);
                NiraFirebase.shared.setCurrentScreenName(getActivity(), "almost_there_final_approval", null);

                break;
            case "CibilError":
            case Constants.STR_CODE_SUSPICIOUS_ACTIVITY:
                almostThereLayout.setVisibility(View.VISIBLE);
                String s = String.format(getString(R.string.cibil_pending1), CommonUtility.getWaitTime(new DateTime()));
                waitText.setText(s);
                errorLayout.setVisibility(View.GONE);
                // falls through to the subsequent-loan wait screen

            case "SubsequentLoanPendingApproval": {
                waitText.setText(String.format(getString(R.string.wait_text_with_time_subsequent), CommonUtility.getWaitTime(new DateTime())));
                finalApprovalLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                hurrayLayout.setVisibility(View.GONE);

                almostThereLayout.setVisibility(View.VISIBLE);
                waitContactUsText.setVisibility(View.GONE);
                NiraFirebase.shared.setCurrentScreenName(getActivity(), "almost_there_final_approval", null);
                break;
            }
        }
    }

    /**
     * Required by ProductSuperFragment.OnFragmentInteractionListener; this fragment takes no
     * action on the callback.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Handles a loan application reply, either from onSuccess or replayed after newInstance.
     * Result code 90004 shows the loan-already-in-process toast and fetches again, and the
     * interest-changed code shows a dialog whose button fetches again. Otherwise the reply's loan
     * becomes current. A pending EMI shows the reject dialog. A success-like second status clears
     * the saved amount preferences, logs the apply event and converts the sign-pending statuses.
     * The two error codes set the loan's error or "Rejected" status. A null reply is ignored.
     */
    private void handleLoanDetail(LoanDetailOutput response) {
        if (response == null) return;

        // Clears the "isAccountInfoSaved" preference for every non-null reply, before any result
        // code is checked.
        SharedPrefUtil.saveBooleanPrefs("isAccountInfoSaved", false);
        if (response.getStatus().getResCode() == 90004) {
            CommonUtility.showToast(getActivity(), getString(R.string.loan_already_in_process));
            fetchCreditLine();
        } else if (response.getStatus().getResCode() == Constants.CODE_INTEREST_RATE_CHANGED) {
            if (getActivity() != null) {
                showInfoDialog(getString(R.string.interest_rate_revised), getString(R.string.reapply), response.getStatus().getResMessage());
            }
        } else {
            loan = response.getDbLoan();
            if (response.isPendingEMI()) {
                rejectSource = "LoanDetailOutput";
                showLoanRejectDialog();
            } else if (response.getCibilStatus() == null || response.getCibilStatus().getResCode() == 0 || response.getCibilStatus().getResCode() == Constants.SUCCESS_CODE) {
                loan = response.getDbLoan();
                SharedPrefUtil.saveIntPrefs("loanAmountPref", 0);
                SharedPrefUtil.saveIntPrefs("ZeroPctloanAmountPref", 0);

                Bundle bundle = new Bundle();
                if (loan != null)
                    bundle.putLong("value", loan.getAmountWithdrawn());
                if (loan != null && "ZeroPctEMI".equalsIgnoreCase(loan.getProductType())) {
                    NiraFirebase.shared.logEventWithBundle("ApplyZeroLoan10001", bundle);
                } else if (loan != null) {
                    NiraFirebase.shared.logEventWithBundle("Apply Loan10001", bundle);
                }

                // The value "BankStatement" means the statement must be redone: the local
                // sign-status conversion is skipped and only the redraw runs.
                // getBankStatementUpdateNeeded must be non-null.
                if (!response.getBankStatementUpdateNeeded().equalsIgnoreCase("BankStatement")) {

                    if (loan != null) {
                        // Local "eSign Pending" becomes "eSign" and "mSign Pending" becomes
                        // "ManualSign", each saved before the reply's own loan is merged over it
                        // by updateLoan.
                        if (loan != null && loan.getLoanStatus().equalsIgnoreCase("eSign Pending")) {
                            showProgressBar();
                            loan.setLoanStatus("eSign");
                            BackgroundTaskUtility.storeDataLocally("loan", loan);
                        } else if (loan != null && loan.getLoanStatus().equalsIgnoreCase("mSign Pending")) {
                            showProgressBar();
                            loan.setLoanStatus("ManualSign");
                            BackgroundTaskUtility.storeDataLocally("loan", loan);
                        }
                        updateLoan(response.getDbLoan());
                    }
                    updateLoanState(true);
                } else {
                    updateLoanState(true);
                }

            } else {
                // Codes other than these two change no screen here and go on to the merge and
                // redraw below.
                switch (response.getCibilStatus().getResCode()) {
                    case Constants.CODE_SUSPICIOUS_ACTIVITY: {
                        showAlmostThere(Constants.STR_CODE_SUSPICIOUS_ACTIVITY);
                        if (loan != null) {
                            loan.setLoanStatus("CibilError");
                            BackgroundTaskUtility.storeDataLocally("loan", loan);
                        }
                        break;
                    }
                    case Constants.CODE_GENERIC_ERROR: {
                        errorLayout.setVisibility(View.VISIBLE);
                        almostThereLayout.setVisibility(View.GONE);
                        ohDearText.setVisibility(View.GONE);
                        if (loan != null) {
                            loan.setLoanStatus("Rejected");
                            BackgroundTaskUtility.storeDataLocally("loan", loan);
                        }
                        showBankStatementFailure();
                        break;
                    }
                }

            }
            // Every branch that is not an error code reaches this merge and redraw, so
            // updateLoanState can run more than once for one reply; each run redraws from the same
            // fields.
            if (response.getDbLoan() != null) {
                updateLoan(response.getDbLoan());
            }
            updateLoanState(true);

        }
    }

    /**
     * Picks the loan section from the loan status while the approved maximum still covers the
     * availed amount. Draft and unmatched statuses may go on to the product page. Step statuses go
     * to updateLoanStatusUi. "Pending", "Pickup Scheduled" and "Pending Disbursement" show the
     * congratulations layout, and the error status the wait screen. With no loan, the product page
     * opens only when updateLoan is true.
     */
    private void updateLoanState(boolean updateLoan) {
        if (loan != null) {
            facilitationFeeCheckBox.setVisibility(View.GONE);
            if (creditLine != null && creditLine.getFinalApprovedMaxAmount() >= creditLine.getAmountAvailed()) {
                // The loan status must be non-null, because a switch on a null String throws
                // NullPointerException; the callers in this class catch and log it.
                switch (loan.getLoanStatus()) {
                    case "Draft": {
                        untakenLoanLayout.setVisibility(View.GONE);
                        availLoanLayout.setVisibility(View.VISIBLE);
                        facilitationFeeCheckBox.setVisibility(View.VISIBLE);
                        // A draft loan while "isFromKyc" is set shows the credit-line hurray and
                        // stops; otherwise the product page opens if enough credit is left.
                        if (SharedPrefUtil.getBooleanPrefs("isFromKyc")) {
                            showApprovedState(false);
                            return;
                        } else {
                            openProductPage();
                        }
                        break;
                    }
                    case "Approved":
                    case "Initiate Mandate":
                    case "Schedule Pickup": {
                        if (isAdded()) {
                            updateLoanStatusUi(loan.getLoanStatus());
                            if ("Schedule Pickup".equalsIgnoreCase(loan.getLoanStatus())) {
                                isSchedulePickup = true;
                                NiraFirebase.shared.setCurrentScreenName(getActivity(), "credit_schedule_pickup", null);
                            } else {
                                NiraFirebase.shared.setCurrentScreenName(getActivity(), "credit_initiate_mandate", null);
                            }
                        }
                        break;
                    }
                    case "eSign Pending": {
                        NiraFirebase.shared.setCurrentScreenName(getActivity(), "credit_esgin_pending", null);
                        if (isAdded())
                            updateLoanStatusUi(loan.getLoanStatus());

                        break;
                    }
                    case "CibilError": {
                        showAlmostThere("CibilError");
                        break;
                    }
                    case "ManualSign":
                    case "mSign Pending": {
                        if (isAdded()) {
                            updateLoanStatusUi(loan.getLoanStatus());
                            if (loan == null || !CommonUtility.isValidString(loan.getNbfcType()) || !loan.getNbfcType().equalsIgnoreCase("Apollo")) {
                                NiraFirebase.shared.setCurrentScreenName(getActivity(), "credit_msgin_pending", null);
                            } else {
                                NiraFirebase.shared.setCurrentScreenName(getActivity(), "credit_eNACH_pending", null);
                            }
                        }

                        break;
                    }
                    case "Pending":
                    case "Pickup Scheduled":
                    case "Pending Disbursement": {
                        NiraFirebase.shared.setCurrentScreenName(getActivity(), "credit_pending_disbursment", null);
                        if (isAdded()) {
                            showCongratulationsLayout();
                        }
                        break;
                    }
                    case "BSPending": {
                        if (isAdded()) {
                            updateLoanStatusUi(loan.getLoanStatus());
                        }
                        break;
                    }
                    default:
                        // Other statuses compare the remaining credit with the NBFC minimum.
                        // Example: max 50000 and availed 45000 leave 5000. With a minimum of 10000
                        // the avail section and checkbox are hidden and only the summary shows;
                        // with a minimum of 3000 the product page opens.
                        untakenLoanLayout.setVisibility(View.GONE);
                        if ((creditLine.getFinalApprovedMaxAmount() - creditLine.getAmountAvailed()) < CommonUtility.getMinLoanAmount(nbfcMapping)) {
                            facilitationFeeCheckBox.setVisibility(View.GONE);
                            availLoanLayout.setVisibility(View.GONE);
                            creditAmountLayout.setVisibility(View.VISIBLE);
                        } else {
                            availLoanLayout.setVisibility(View.VISIBLE);
                            creditAmountLayout.setVisibility(View.GONE);
                            facilitationFeeCheckBox.setVisibility(View.VISIBLE);
                            openProductPage();
                        }

                }
            } else if (creditLine != null) {
                // Reached only when the availed amount is larger than the approved maximum, so the
                // remainder in the second part of this condition is negative.
                if ((finalWorkFlowState != null && finalWorkFlowState.getStatusCode() != Constants.SUCCESS_CODE && !isKeyArgSet) || (creditLine.getFinalApprovedMaxAmount() > 0 && creditLine.getFinalApprovedMaxAmount() - creditLine.getAmountAvailed() >= CommonUtility.getMinLoanAmount(nbfcMapping))) {
                    if (creditLine.getAmountAvailed() == creditLine.getFinalApprovedMaxAmount()) {
                        if ("Pending Disbursement".equalsIgnoreCase(loan.getLoanStatus()) || "Open".equalsIgnoreCase(loan.getLoanStatus())) {
                            untakenLoanLayout.setVisibility(View.GONE);
                            availLoanLayout.setVisibility(View.GONE);
                            creditAmountLayout.setVisibility(View.VISIBLE);
                            creditExhaustedLayout.setVisibility(View.VISIBLE);
                        } else {
                            showCongratulationsLayout();
                        }
                    }
                } else {
                    // Otherwise the avail section and checkbox are shown; openProductPage still
                    // checks the remaining credit before it navigates.
                    facilitationFeeCheckBox.setVisibility(View.VISIBLE);
                    untakenLoanLayout.setVisibility(View.GONE);
                    availLoanLayout.setVisibility(View.VISIBLE);
                    creditAmountLayout.setVisibility(View.GONE);
                    openProductPage();
                }
            }
        } else if (updateLoan) {
            // No current loan: the product page is opened only on server data or loan detail
            // replies, which pass true, and not on the LiveData redraw, which passes false.
            openProductPage();
        }
    }

    /**
     * Merges a loan from a server reply into the cached state. The loan becomes current, is saved
     * locally, and replaces any entry in loans with the same loan ID; the replacement is added at
     * the end. A null argument with a current loan only marks that loan "Open" in memory, without
     * saving it. The new loan's getLoanID must be non-null.
     */
    private void updateLoan(DBLoan loanToUpdate) {
        try {
            if (loanToUpdate == null && loan != null) loan.setLoanStatus("Open");
            if (loanToUpdate != null) {
                loan = loanToUpdate;
                BackgroundTaskUtility.storeDataLocally("loan", loanToUpdate);
                if (loans == null) loans = new ArrayList<>();
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing inside a for-each loop would throw.
                for (Iterator<DBLoan> it = loans.iterator(); it.hasNext(); ) {
                    DBLoan dbLoan = it.next();
                    if (loanToUpdate.getLoanID().equals(dbLoan.getLoanID())) {
                        it.remove();
                    }
                }
                loans.add(loanToUpdate);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Opens the product page only when enough credit remains: either the available amount or the
     * maximum minus the availed amount must be at least the NBFC minimum. Example: max 50000,
     * availed 40000 and minimum 5000 leave 10000, so it navigates.
     */
    private void openProductPage() {
        if (getActivity() != null && creditLine != null && (creditLine.getAmountAvailable() >= CommonUtility.getMinLoanAmount(nbfcMapping) ||
                creditLine.getFinalApprovedMaxAmount() - creditLine.getAmountAvailed() >= CommonUtility.getMinLoanAmount(nbfcMapping))) {

            ((MainActivity) getActivity()).fragmentTransaction(new ProductPageFragmet(), false, false);
        }
    }

    /**
     * Starts AutoDebitActivity for request code 1000 with the loan, the user and the
     * schedule-pickup, manual-sign, manual-mandate and e-sign flags; every call in this class
     * passes false for isManual. A loan of the NBFC type checked here with reuseMandate 0 is first
     * saved locally as "Initiate Mandate". Without a loan nothing starts.
     */
    private void openAutoDebit(boolean isManual, int isReuseMandate) {
        try {
            if (loan != null) {
                if (isReuseMandate == 0 && loan.getNbfcType().equalsIgnoreCase("FederalBank")) {
                    loan.setLoanStatus("Initiate Mandate");
                    BackgroundTaskUtility.storeDataLocally("loan", loan);
                }
                Intent intent = new Intent(getActivity(), AutoDebitActivity.class);
                intent.putExtra("DB_LOAN", loan);
                intent.putExtra("DB_USER", user);
                intent.putExtra("Schedule Pickup", isSchedulePickup);
                intent.putExtra("ManualSign", manualSign);
                intent.putExtra("isManualMandate", isManual);
                intent.putExtra("IS_ESIGN", LoanUtility.isESign(loanStatuses));
                startActivityForResult(intent, 1000);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled and has no close icon. Its one button dismisses it
     * and fetches the credit line again, so the screen redraws with the server's current values.
     * An activity must be attached; the callers in this class check getActivity() first.
     */
    private void showInfoDialog(String title, String buttonLabel, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_dialog, null, false);
        builder.setView(view);

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        TextView titleTextView = view.findViewById(R.id.text_title);
        ImageView crossImage = view.findViewById(R.id.image_close);
        TextView messageTextView = view.findViewById(R.id.text_alert_message);
        RelativeLayout confirmBtn = view.findViewById(R.id.relative_confirm_btn);
        TextView btnTextView = view.findViewById(R.id.text_btn_label);

        titleTextView.setText(title);
        messageTextView.setText(message);
        btnTextView.setText(buttonLabel);
        crossImage.setVisibility(View.GONE);

        confirmBtn.setOnClickListener(v -> {
            alertDialog.dismiss();
            fetchCreditLine();
        });

        alertDialog.show();
    }

    /**
     * Saves the loan locally as "eSign Pending", then launches eSignActivity for request code 1000
     * with the loan and the user. Nothing happens without a loan, and exceptions are only logged.
     */
    private void startESign() {
        try {
            if (loan != null) {
                loan.setLoanStatus("eSign Pending");
                BackgroundTaskUtility.storeDataLocally("loan", loan);
                Intent intent = new Intent(getActivity(), eSignActivity.class);
                intent.putExtra("DB_LOAN", loan);
                intent.putExtra("DB_USER", user);
                startActivityForResult(intent, 1000);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }
}
