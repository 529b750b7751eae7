/*
 * Runs the loan payment screen. It shows one of three views: a loan's outstanding dues, one
 * upcoming EMI, or a prepayment form with full and part payment. onStart binds the views and
 * listeners, then initArguments reads the arguments and observes the view model, whose user and
 * bank data make setData fill whichever layout the mode calls for. Pay Now runs submitPayment,
 * which saves a request log in the background; onSuccess then routes the returned log to the
 * federal dialog, the Razorpay screen or the payment-type dialog that opens the Paynimo checkout.
 * Gateway results come back through onActivityResult, which saves a response log and records
 * paymentSuccessful for the status dialog. Shared fields such as totalPayable, penaltyAmount and
 * prepayInterest are set by the active mode's handlers and later read by the payment and checkout
 * builders.
 */
package com.lanvitro.customer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvitro.customer.R;
import com.lanvitro.customer.Payment.RazorpayActivity;
import com.lanvitro.customer.activity.FederalPaymentActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.adapters.ClubbedEMIAdapter;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.databinding.DialogPaymentTypeBinding;
import com.lanvitro.customer.databinding.FederalPaymentDialogBinding;
import com.lanvitro.customer.emiAlgo.EMI;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchLoanEMIInput;
import com.lanvitro.customer.model.SavePaymentLogInput;
import com.lanvitro.customer.model.SavePaymentLogOutput;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBPayment;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.RoomOutstandingDue;
import com.lanvitro.customer.room.data.RoomPaymentDue;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SystemUtils;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.PaymentViewModel;
import com.paynimo.android.payment.PaymentModesActivity;
import com.paynimo.android.payment.model.Checkout;
import com.paynimo.android.payment.model.response.ResponsePayload;
import com.paynimo.android.payment.model.response.h;
import com.uxcam.UXCam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Holds both the view references and the payment state for one pass through the screen; several
 * fields are package-private and are read or written by PrepaymentAmountWatcher and
 * PaymentDialogClickListener, which receive this fragment.
 */
public class PaymentFragment extends SuperFragment {
    private CardView loanInfoCard;
    private LinearLayout fullPaymentLayout;
    private LinearLayout partPaymentLayout;
    private LinearLayout paymentOptionLayout;
    LinearLayout amountLayout;
    private LinearLayout amountPayableLayout;
    private LinearLayout principalFullLayout;
    private LinearLayout payNowLayout;
    private LinearLayout penaltyHintLayout;
    private LinearLayout penaltyLayout;
    private RecyclerView outstandingEmiList;
    private RecyclerView upcomingEmiList;
    private ScrollView outstandingScroll;
    private TextView loanIdText;
    private TextView loanStatusText;
    private TextView startDateText;
    private TextView amountText;
    private TextView outstandingText;
    private TextView emiText;
    private TextView noEmiText;
    TextView amountPayableText;
    private TextView principalFullText;
    TextView interestText;
    TextView penaltyAmountText;
    TextView revisedDetailsText;
    private TextView partPaymentAlertText;
    private PaymentViewModel paymentViewModel;
    private View rootView;
    private EditText partPaymentInput;
    private PrepaymentAmountWatcher partPaymentWatcher;
    private EditText fullPaymentInput;
    private RadioButton payFullRadio;
    private RadioButton partPayRadio;
    /**
     * Random reference made in submitPayment with hyphens removed; the Paynimo error and cancel
     * branches of onActivityResult reuse it as the transaction id of their response logs.
     */
    private String paymentRef;
    /**
     * Read from the "outstandingEMI" argument; true shows the month-grouped dues, hides the
     * full/part options and is required for the federal payment route in onSuccess.
     */
    private boolean outstandingEmiMode;
    private ProgressDialog progressDialog;
    private ProgressBar payNowProgress;
    /**
     * Starts as "emi" and becomes "Pay Full" or "Part Payment" when an option layout is clicked;
     * it goes into DBPayment, decides whether Pay Now checks the part amount, and must still be
     * "emi" for the federal route.
     */
    private String paymentType = "emi";
    /**
     * Set in onActivityResult before the response log is sent, and read by onSuccess when that log
     * comes back without a transaction id, so the status dialog shows the gateway's outcome.
     */
    private boolean paymentSuccessful;
    private DBUser user;
    private DBBank bank;
    private List<RoomPaymentDue> paymentDues;
    private List<RoomOutstandingDue> outstandingDues;
    private DBCreditLine creditLine;
    DBLoan loan;
    /**
     * Non-null only when the "upcomingEMI" argument was given without IS_PREPAY; it selects the
     * upcoming EMI layout and supplies the due id that buildDueIdsByLoan sends.
     */
    private RoomPaymentDue upcomingEmi;

    /**
     * Sum of due amounts plus late fees, rebuilt by groupOutstandingDuesByMonth; it is the payable
     * amount in dues mode and is also passed into DBPayment.
     */
    private long totalOutstanding = 0;
    private long latePaymentFee = 0;
    /**
     * Penalty in rupees for a full payment, principalOutstanding times the penalty percentage; it
     * stays at its last value when the penalty is disabled and is sent truncated to long in
     * DBPayment.
     */
    double penaltyAmount = 0;
    double prepayInterest;
    /**
     * The amount Pay Now charges. setData sets it in the dues and upcoming EMI modes and the full
     * payment click sets it in prepay mode; submitPayment, the payment-type dialog, buildCheckout
     * and openRazorpay all derive their amounts from it.
     */
    double totalPayable = 0;
    double principalOutstanding = 0;
    /**
     * Defaults to true and is overridden by the PREPAY_PENALTY_APPLICABLE argument; when false,
     * penalty rows are hidden and calculatePrepayPenalty returns 0.
     */
    private boolean prepayPenaltyEnabled = true;
    String paymentDate;
    String currentDate;
    /**
     * Selected mode and amount in the payment-type dialog; both are reset each time the dialog
     * opens and are what the Pay Now button of that dialog hands to the Paynimo checkout.
     */
    private String selectedPaymentMode = "UPI";
    private int selectedPaymentAmount = 0;

    /**
     * Request codes that let onActivityResult tell the Paynimo checkout result from the Razorpay
     * result.
     */
    private static final int PAYMENT_CODE = 7281;
    private static final int RAZORPAY_PAYMENT_CODE = 5749;
    View viewLink;

    /**
     * Shows the EMI the loan would have after the part payment now typed in. It needs paymentDues,
     * because the number of dues is passed to EMI together with the reduced principal, the
     * interest rate and today's day of month.
     */
    private void showRevisedEmiDialog() {
        if (getActivity() == null)
            return;

        if (paymentDues == null)
            return;

        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(getActivity());

        @SuppressLint("InflateParams")
        View notifyLayout = getActivity().getLayoutInflater()
                .inflate(R.layout.layout_revised_emi, null, false);

        dialogBuilder.setView(notifyLayout);

        ImageView closeDialog = notifyLayout.findViewById(R.id.close_rld);
        TextView textOutstandingPrincipal = notifyLayout.findViewById(R.id.text_view_outstanding_prinipal);
        TextView textRevisedEmi = notifyLayout.findViewById(R.id.text_view_revised_emi);
        // An empty input counts as 0. For example, principalOutstanding 50000 with 10000 typed
        // gives an outstanding principal of 40000; a non-numeric input makes parseLong throw here.
        String partPayAmount = partPaymentInput.getText().toString();
        if (!CommonUtility.isValidString(partPayAmount))
            partPayAmount = "0";
        long outstanding = (long) principalOutstanding - Long.parseLong(partPayAmount);
        Calendar calendar = Calendar.getInstance();
        int emiDate = calendar.get(Calendar.DAY_OF_MONTH);
        EMI emi = null;
        // If EMI cannot be built from these values, the error is logged and no dialog appears.
        try {
            emi = new EMI(outstanding, paymentDues.size(), getInterestRate(), emiDate);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
            return;
        }
        double revisedEmi = emi.getEMI();
        textOutstandingPrincipal.setText(
                String.format("%s %s", getString(R.string.rs), CommonUtility.formatAmount(outstanding)));
        textRevisedEmi.setText(String.format("%s %s", getString(R.string.rs),
                CommonUtility.formatAmount(revisedEmi * 100.0 / 100.0)));

        AlertDialog alertDialog = dialogBuilder.create();
        closeDialog.setOnClickListener(v -> {
            if (alertDialog != null)
                alertDialog.dismiss();
        });
        // The dialog is shown only while the fragment is attached, because the activity may have
        // gone while the builder was prepared.
        if (alertDialog != null && isAdded()) {
            alertDialog.show();
        }
    }

    /**
     * The credit line is kept only in a field, not in the arguments, so a re-created fragment
     * starts with it null; getInterestRate then takes it from MainActivity.
     */
    public static PaymentFragment newInstance(DBCreditLine creditLine) {
        PaymentFragment fragment = new PaymentFragment();
        fragment.creditLine = creditLine;
        return fragment;
    }

    /**
     * Chooses one of three layouts from outstandingEmiMode and upcomingEmi, and in the two list
     * modes also sets totalPayable. It runs from the view model observer, so it can run more than
     * once per start and must leave the views consistent each time.
     */
    private void setData() {
        try {
            if (!outstandingEmiMode) {
                // Prepay mode: the loan summary card is filled only when both loan and paymentDues
                // arrived in the arguments; the number of dues is shown as the EMI count.
                if (upcomingEmi == null) {
                    outstandingEmiList.setVisibility(View.GONE);
                    outstandingScroll.setVisibility(View.VISIBLE);
                    upcomingEmiList.setVisibility(View.GONE);
                    if (loan != null && paymentDues != null) {
                        loanIdText.setText(loan.getVisibleLoanID());
                        loanStatusText.setText(loan.getLoanStatus());
                        amountText.setText(String.format("%s %s", getString(R.string.rs),
                                CommonUtility.formatNumber(loan.getAmountWithdrawn())));
                        outstandingText.setText(String.format("%s %s", getString(R.string.rs),
                                CommonUtility.formatNumber((long) principalOutstanding)));
                        emiText.setText(String.format("%s %s", getString(R.string.rs),
                                CommonUtility.formatNumber(loan.getApplicableEmi())));
                        noEmiText.setText(String.valueOf(paymentDues.size()));
                        startDateText.setText(CommonUtility.formatDateAsReadable(loan.getLoanStartDate(), getActivity()));
                    }
                } else {
                    outstandingScroll.setVisibility(View.GONE);
                    outstandingEmiList.setVisibility(View.GONE);
                    upcomingEmiList.setVisibility(View.VISIBLE);

                    // Upcoming EMI mode charges exactly that month's EMI; the adapter shows the
                    // one due against the loan's visible id.
                    totalPayable = upcomingEmi.getMonthlyEmi();
                    upcomingEmiList.setAdapter(new ClubbedEMIAdapter(getActivity(), upcomingEmi, loan.getVisibleLoanID()));

                }
            } else {
                // Dues mode: the dues are grouped by month and the payable amount becomes their
                // total, including late fees, as counted during the grouping.
                outstandingEmiList.setVisibility(View.VISIBLE);
                LinkedHashMap<String, ArrayList<RoomOutstandingDue>> monthWiseMap = groupOutstandingDuesByMonth();
                ArrayList<String> monthIds = new ArrayList<>();
                if (monthWiseMap != null) {
                    monthIds.addAll(monthWiseMap.keySet());
                }
                totalPayable = totalOutstanding;
                outstandingEmiList.setAdapter(new ClubbedEMIAdapter(getActivity(), monthIds, monthWiseMap, totalOutstanding));
                outstandingScroll.setVisibility(View.GONE);
            }

            // Full and part payment only apply to prepay and upcoming EMI modes, so the options
            // are hidden for outstanding dues.
            if (outstandingEmiMode)
                paymentOptionLayout.setVisibility(View.GONE);
            else
                paymentOptionLayout.setVisibility(View.VISIBLE);
        } catch (Exception exception) {
            NiraLog.printStackTrace(exception);
        }
    }

    @Override
    public BaseViewModel getViewModel() {
        // This is the only place paymentViewModel is assigned, so initArguments depends on this
        // having run first.
        paymentViewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(PaymentViewModel.class);
        return paymentViewModel;
    }

    /**
     * Handles both gateway results. Each path that reaches the server logs the outcome with
     * savePaymentLog; the progress dialog shown here is dismissed when that log call ends in
     * onSuccess or onFailure, and onSuccess then shows the final status.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screen recording was paused before either gateway screen was opened, so it is resumed
        // for every result.
        UXCam.resumeScreenRecording();
        NiraLog.d("dbOutstandingDues", requestCode + "\t" + resultCode + "\t" + data);

        if (requestCode == PAYMENT_CODE) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    NiraLog.d("NIRA_PAYNIMO", "Result Code :" + resultCode);
                    /**
                     * Response's Parameters
                     */
                    if (data != null) {
                        // Without the checkout object no response log can be built, so the failure
                        // dialog is shown at once.
                        Checkout checkout = (Checkout) data.getSerializableExtra("checkoutData");
                        if (checkout == null) {
                            showPaymentStatus(false, 0);
                            return;
                        }
                        NiraLog.d("NIRA_PAYNIMO_Request", checkout.getMerchantRequestPayload().toString());
                        ResponsePayload responsePayload = checkout.getMerchantResponsePayload();
                        NiraLog.d("NIRA_PAYNIMO_Response", responsePayload.toString());
                        h resptxn = responsePayload.getPaymentMethod().getPaymentTransaction();
                        Bundle bundle = new Bundle();
                        try {
                            // A non-numeric amount only drops the value from the bundle; the event
                            // is still logged with the status code in its name.
                            bundle.putFloat("value", Float.parseFloat(resptxn.getAmount()));
                        } catch (Exception e) {
                            NiraLog.printStackTrace(e);
                        }
                        NiraFirebase.shared.logEventWithBundle("PAYMENT_RES_" + resptxn.getStatusCode(), bundle);
                        // Only status "0300" counts as success. Both branches log the merchant
                        // transaction identifier so the server can match the earlier request log.
                        if (resptxn.getStatusCode().equalsIgnoreCase("0300")) {
                            showPaymentProgressDialog();
                            savePaymentLog(responsePayload.getMerchantTransactionIdentifier(),
                                    "success", "", null);
                            paymentSuccessful = true;

                        } else {
                            showPaymentProgressDialog();
                            NiraLog.e("NIRA_PAYNIMO_ERROR", resptxn.getErrorMessage());
                            savePaymentLog(responsePayload.getMerchantTransactionIdentifier(),
                                    "error", resptxn.getErrorMessage(), null);
                            CommonUtility.showToast(getActivity(), resptxn.getErrorMessage());
                            paymentSuccessful = false;
                        }
                    }


                } else if (resultCode == -2) {
                    // Result code -2 is handled as a gateway error. It is logged only when both
                    // the error code and the description extras are present; otherwise nothing is
                    // saved and no message is shown.
                    NiraLog.d("NIRA_PAYNIMO", "got an error");
                    NiraFirebase.shared.logEvent("PAYMENT_ERROR");
                    if (data.hasExtra("error_code") && data.hasExtra("error_description")) {
                        String errorCode = data.getStringExtra("error_code");
                        String errorDescription = data.getStringExtra("error_description");
                        NiraFirebase.shared.logEvent("PAYMENT_ERROR_" + errorCode);
                        savePaymentLog(paymentRef,
                                "error", errorCode + " " + errorDescription, null);

                        CommonUtility.showToast(getActivity(), getString(R.string.payment_failed));
                        NiraLog.d("NIRA_PAYNIMO Code=>", errorCode);
                        NiraLog.d("NIRA_PAYNIMO Desc=>", errorDescription);
                        paymentSuccessful = false;
                    }

                } else if (resultCode == Activity.RESULT_CANCELED || resultCode == -3) {
                    // Cancel, from RESULT_CANCELED or -3, is logged as a user abort against
                    // paymentRef without a progress dialog and without changing paymentSuccessful.
                    NiraFirebase.shared.logEvent("PAYMENT_CANCELED");
                    CommonUtility.showToast(getActivity(), getString(R.string.payment_canceled));
                    savePaymentLog(paymentRef,
                            "error", "Transaction Aborted by User", null);

                    NiraLog.d("NIRA_PAYNIMO", "User pressed back button");
                }
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        } else if (requestCode == RAZORPAY_PAYMENT_CODE) {
            // Razorpay results: the PAYMENT_ID extra is the gateway payment id and ORDER_ID is the
            // order that onSuccess passed into openRazorpay as the transaction id.
            try {
                if (resultCode == Activity.RESULT_OK) {
                    String status = null;
                    String orderID = null;
                    if (data != null && data.hasExtra("PAYMENT_ID")) {
                        status = data.getStringExtra("PAYMENT_ID");
                        orderID = data.getStringExtra("ORDER_ID");
                    }
                    // A success result without a payment id is treated as a failure and logged
                    // against the order id.
                    if (status == null) {
                        showPaymentProgressDialog();
                        savePaymentLog(orderID, "error", "payment id is null", null);
                        CommonUtility.showToast(getActivity(), "Payment failed. Please try Again");
                        paymentSuccessful = false;
                        return;
                    }

                    showPaymentProgressDialog();
                    // The success log carries both the order id as the transaction id and the
                    // payment id.
                    savePaymentLog(orderID, "success", "", status);
                    paymentSuccessful = true;
                    NiraFirebase.shared.logEvent("RAZORPAY_SUCCESS");

                } else if (resultCode == -2) {
                    // Every extra is optional here, so a bare error result is logged as "0 - null"
                    // and the toast gets a null message.
                    String orderId = null;
                    int errorCode = 0;
                    String errorMessage = null;
                    if (data != null && data.hasExtra("ORDER_ID")) {
                        orderId = data.getStringExtra("ORDER_ID");
                    }

                    if (data != null && data.hasExtra("ERROR_CODE")) {
                        errorCode = data.getIntExtra("ERROR_CODE", 0);
                    }

                    if (data != null && data.hasExtra("ERROR_RESPONSE")) {
                        errorMessage = data.getStringExtra("ERROR_RESPONSE");
                    }
                    showPaymentProgressDialog();
                    savePaymentLog(orderId, "error", errorCode + " - " + errorMessage, null);
                    CommonUtility.showToast(getActivity(), errorMessage);
                    paymentSuccessful = false;
                    NiraFirebase.shared.logEvent("RAZORPAY_FAILED_" + errorCode);
                }
            } catch (Exception ex) {
                NiraLog.printStackTrace(ex);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept because bindViews, called from onStart, looks up every child
        // from it.
        rootView = inflater.inflate(R.layout.layout_payment, container, false);
        return rootView;
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // "PaymentSuccess" starts an EMI refresh through fetchLoanEmi, whose task carries the key
        // "loan_payment"; the "loan_payment" and "PaymentFailed" events close the progress dialog
        // and show the matching outcome dialog.
        switch (event.getKey()) {
            case "PaymentSuccess":
                fetchLoanEmi();
                break;
            case "loan_payment":
                if (progressDialog != null)
                    progressDialog.dismiss();
                showDialogUtility(true);
                break;
            case "PaymentFailed":
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                showDialogUtility(false);
        }
    }

    /**
     * Ends a failed background call: it closes both progress dialogs and restores the Pay Now
     * button so the user can retry.
     */
    public void onFailure() {
        if (isAdded() && getActivity() != null) {
            ((MainActivity) getActivity()).dismissProgressDialog();
            setPayNowLoading(false);
            if (progressDialog != null)
                progressDialog.dismiss();
            CommonUtility.showToast(getActivity(), getResources().getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen as "payment"; the gateway launchers report their own screen names
        // before leaving.
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "payment", null);
    }

    /**
     * Runs on every start. The totals are reset first; groupOutstandingDuesByMonth also resets them
     * before adding each due.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            totalOutstanding = 0;
            latePaymentFee = 0;

            if (getActivity() != null) {
                ((MainActivity) getActivity()).setTitle(getString(R.string.payment));
                ((MainActivity) getActivity()).showBackButton();
            }
            bindViews();
            setClickListeners();
            addPartPaymentWatcher();

            initArguments();
            // Prepay mode preselects full payment unless part payment is already chosen. The click
            // happens after initArguments so loan,
            // principalOutstanding and the dates are set when totalPayable is computed.
            if (!outstandingEmiMode && upcomingEmi == null && !"Part Payment".equals(paymentType))
                fullPaymentLayout.performClick();

        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Handles the reply of each SavePaymentLog task. A reply with a transaction id answers the
     * request log from submitPayment and opens a gateway; a reply without one answers a response
     * log and ends the flow with the status dialog.
     */
    public void onSuccess(Object data) {
        try {
            if (isAdded()) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).dismissProgressDialog();
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
                setPayNowLoading(false);
                // Other result types are ignored, though the progress indicators above are already
                // cleared.
                if (data != null && data instanceof SavePaymentLogOutput) {
                    SavePaymentLogOutput dbPaymentLog = (SavePaymentLogOutput) data;
                    if (dbPaymentLog.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                        // A non-success result code only shows a generic error; the status dialog
                        // is not shown.
                        if (CommonUtility.isValidString(dbPaymentLog.getTransactionID())) {
                            // The federal route needs every one of: dues mode, a loan whose NBFC
                            // type is "FederalBank", paymentType still "emi" and a loan account
                            // number in the reply.
                            if (outstandingEmiMode && loan != null && "FederalBank".equalsIgnoreCase(loan.getNbfcType())
                                    && "emi".equalsIgnoreCase(paymentType) && CommonUtility.isValidString(dbPaymentLog.getLoanAccountNumber())) {
                                showFederalPaymentDialog(dbPaymentLog.getLoanAccountNumber());
                            } else if (loan != null && "Apollo".equalsIgnoreCase(loan.getNbfcType()) && dbPaymentLog.getTransactionID() != null && dbPaymentLog.getTransactionID().contains("order")) {
                                openRazorpay(dbPaymentLog);
                            } else {
                                // All other cases let the user pick UPI, card or net banking
                                // before the Paynimo checkout.
                                showPaymentTypeDialog(dbPaymentLog);
                            }
                        } else
                            showPaymentStatus(paymentSuccessful, totalPayable);
                    } else {
                        CommonUtility.showToast(getActivity(),
                                getResources().getString(R.string.something_went_wrong));
                    }
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Reads the arguments in a fixed order, so later keys win: the loan card is shown for "loan",
     * hidden for dues or an upcoming EMI, and shown again for IS_PREPAY. A failure while reading
     * is logged and the view model is still observed.
     */
    private void initArguments() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.containsKey("loan")) {
                    loanInfoCard.setVisibility(View.VISIBLE);
                    loan = (DBLoan) bundle.getSerializable("loan");
                }
                if (bundle.containsKey("outstandingEMI")) {
                    outstandingEmiMode = bundle.getBoolean("outstandingEMI");
                }
                if (bundle.containsKey("PaymentDate")) {
                    paymentDate = bundle.getString("PaymentDate");
                }
                if (bundle.containsKey("CurrentDate")) {
                    currentDate = bundle.getString("CurrentDate");
                }
                if (bundle.containsKey("DB_OUTSTANDING_DUE")) {
                    loanInfoCard.setVisibility(View.GONE);
                    outstandingDues = (List<RoomOutstandingDue>) bundle.getSerializable("DB_OUTSTANDING_DUE");
                }
                // IS_PREPAY overrides any "upcomingEMI" argument and forces prepay mode by
                // clearing upcomingEmi.
                if (bundle.containsKey("IS_PREPAY") && bundle.getBoolean("IS_PREPAY")) {
                    loanInfoCard.setVisibility(View.VISIBLE);
                    upcomingEmi = null;
                } else if (bundle.containsKey("upcomingEMI")) {
                    loanInfoCard.setVisibility(View.GONE);
                    // The upcoming EMI arrives as JSON and is parsed with Gson using the type from
                    // RoomPaymentDueTypeToken.
                    upcomingEmi = new Gson().fromJson(bundle.getString("upcomingEMI"), new RoomPaymentDueTypeToken(this).getType());
                }
                if (bundle.containsKey("PREPAY_PENALTY_APPLICABLE")) {
                    prepayPenaltyEnabled = bundle.getBoolean("PREPAY_PENALTY_APPLICABLE");
                }
                if (bundle.containsKey("dbPaymentDue")) {
                    paymentDues = (List<RoomPaymentDue>) bundle.getSerializable("dbPaymentDue");
                }
                // Prepay amounts start from the loan's principal outstanding; without a loan it
                // stays 0 and the full payment click computes nothing.
                if (loan != null)
                    principalOutstanding = loan.getPrincipalOutstanding();
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }

        // onStart calls this on every start, so earlier observers are removed before adding one;
        // otherwise setData would run once per past start.
        paymentViewModel.getPaymentViewResponse().removeObservers(this);
        paymentViewModel.getPaymentViewResponse().observe(this, paymentResponse -> {
            try {
                user = paymentResponse.getUser();
                bank = paymentResponse.getBank();
                setData();
            } catch (NullPointerException npe) {
                NiraLog.printStackTrace(npe);
            }
        });
    }

    /**
     * Builds the loan id to due ids map sent in DBPayment. With dues A(L1,D1), B(L1,D2) and
     * C(L2,D3) it yields {L1:{D1,D2}, L2:{D3}}; repeated due ids collapse in the set.
     */
    private HashMap<String, Set<String>> buildDueIdsByLoan() {
        HashMap<String, Set<String>> dbOutstandingDueIds = new HashMap<>();
        if (outstandingDues != null && !outstandingDues.isEmpty()) {
            for (RoomOutstandingDue roomOutstandingDue : outstandingDues) {
                Set<String> dbOutstandingDues;
                if (dbOutstandingDueIds.containsKey(roomOutstandingDue.getLoanID())) {
                    dbOutstandingDues = dbOutstandingDueIds.get(roomOutstandingDue.getLoanID());
                } else {
                    dbOutstandingDues = new HashSet<>();
                }
                dbOutstandingDues.add(roomOutstandingDue.getLoanDueID());

                dbOutstandingDueIds.put(roomOutstandingDue.getLoanID(), dbOutstandingDues);
            }
        } else if (loan != null) {
            // Without dues, the current loan is sent with the upcoming EMI's history id, or with
            // an empty set in prepay mode.
            Set<String> idSet = new HashSet<>();
            if (upcomingEmi != null)
                idSet.add(upcomingEmi.getLoanHistoryID());
            dbOutstandingDueIds.put(loan.getLoanID(), idSet);
        }
        return dbOutstandingDueIds;
    }

    /**
     * Uses the revised interest rate when it is above 0, otherwise the final approved rate; for
     * example revised 0 and approved 18 gives 18. Any failure, such as a missing credit line,
     * returns 0.
     */
    private double getInterestRate() {
        if (creditLine == null) {
            creditLine = ((MainActivity) getActivity()).getDbCreditLine();
        }
        try {
            return creditLine.getRevisedInterestRate() > 0 ? creditLine.getRevisedInterestRate() : creditLine.getFinalApprovedInterestRate();
        } catch (Exception exception) {
            NiraLog.printStackTrace(exception);
        }
        return 0;
    }

    /**
     * Groups the dues by due month in sorted order and recomputes the totals. Sorting with
     * DueMonthComparator first makes the LinkedHashMap keys come out month by month. For example,
     * two dues in one month of 1000 plus 50 late fee and 1000 plus 0 give totalOutstanding 2050
     * and latePaymentFee 50.
     */
    private LinkedHashMap<String, ArrayList<RoomOutstandingDue>> groupOutstandingDuesByMonth() {
        LinkedHashMap<String, ArrayList<RoomOutstandingDue>> monthWiseHashMap = new LinkedHashMap<>();
        Collections.sort(outstandingDues, new DueMonthComparator());
        totalOutstanding = 0;
        latePaymentFee = 0;
        if (outstandingDues != null) {
            for (RoomOutstandingDue dbOutstandingDue : outstandingDues) {
                ArrayList<RoomOutstandingDue> dues;
                if (monthWiseHashMap.containsKey(dbOutstandingDue.getDueMonth())) {
                    dues = monthWiseHashMap.get(dbOutstandingDue.getDueMonth());
                } else {
                    dues = new ArrayList<>();
                }
                dues.add(dbOutstandingDue);
                monthWiseHashMap.put(dbOutstandingDue.getDueMonth(), dues);
                totalOutstanding += (dbOutstandingDue.getDueAmount() + dbOutstandingDue.getLatePaymentFee());
                latePaymentFee += dbOutstandingDue.getLatePaymentFee();
            }
        }
        return monthWiseHashMap;

    }

    /**
     * Must run before setClickListeners, initArguments and setData, which all use these fields.
     * The loan card is made visible on each start so that initArguments can hide it again from the
     * current arguments.
     */
    private void bindViews() {
        loanInfoCard = rootView.findViewById(R.id.loan_info);
        loanInfoCard.setVisibility(View.VISIBLE);
        loanInfoCard.setBackgroundColor(getResources().getColor(R.color.grey));
        loanInfoCard.setCardElevation(0);
        loanIdText = loanInfoCard.findViewById(R.id.text_loan_id);
        loanStatusText = loanInfoCard.findViewById(R.id.text_loan_status);
        startDateText = loanInfoCard.findViewById(R.id.text_start_date);
        amountText = loanInfoCard.findViewById(R.id.text_amount);
        outstandingText = loanInfoCard.findViewById(R.id.text_current_outstanding);
        emiText = loanInfoCard.findViewById(R.id.text_emi);
        noEmiText = loanInfoCard.findViewById(R.id.text_no_emi);
        partPaymentAlertText = rootView.findViewById(R.id.text_view_part_payment_alert);
        amountPayableText = rootView.findViewById(R.id.text_view_amount_payable);
        partPaymentLayout = rootView.findViewById(R.id.linear_part_payment);
        fullPaymentLayout = rootView.findViewById(R.id.linear_full_payment);
        amountPayableLayout = rootView.findViewById(R.id.linear_layout_amount_payable);
        payNowLayout = rootView.findViewById(R.id.linear_pay_now);
        partPaymentInput = rootView.findViewById(R.id.edit_part_payment_amount);
        paymentOptionLayout = rootView.findViewById(R.id.linear_payment_option);
        payFullRadio = rootView.findViewById(R.id.radio_pay_full);
        partPayRadio = rootView.findViewById(R.id.radio_part_pay);
        outstandingEmiList = rootView.findViewById(R.id.recycler_loan_outstanding_emi);
        outstandingEmiList.setLayoutManager(new LinearLayoutManager(getActivity()));
        upcomingEmiList = rootView.findViewById(R.id.recycler_loan_upcoming_emi);
        upcomingEmiList.setLayoutManager(new LinearLayoutManager(getActivity()));
        outstandingScroll = rootView.findViewById(R.id.scroll_outstanding_emi);
        penaltyHintLayout = rootView.findViewById(R.id.lienar_penalty_text);
        penaltyLayout = rootView.findViewById(R.id.linear_penaulty);
        penaltyAmountText = rootView.findViewById(R.id.penalty_amount);
        amountLayout = rootView.findViewById(R.id.linear_amount_layout);
        payNowProgress = rootView.findViewById(R.id.progress_pay_now);
        revisedDetailsText = rootView.findViewById(R.id.revised_loan_details);
        interestText = rootView.findViewById(R.id.text_interest_applicable);
        principalFullLayout = rootView.findViewById(R.id.linear_priciple_full);
        principalFullText = rootView.findViewById(R.id.text_priciple_full);
        fullPaymentInput = rootView.findViewById(R.id.edit_full_payment_amount);
        viewLink = rootView.findViewById(R.id.view_link);
    }

    private void setClickListeners() {
        // Full payment: the amount box shows the principal and cannot be edited. The payable
        // amount is computed only when a loan is present.
        fullPaymentLayout.setOnClickListener(view -> {
            payFullRadio.setChecked(true);
            partPayRadio.setChecked(false);

            fullPaymentInput.setVisibility(View.VISIBLE);
            fullPaymentInput.setEnabled(false);
            partPaymentInput.setVisibility(View.INVISIBLE);
            revisedDetailsText.setVisibility(View.GONE);
            viewLink.setVisibility(View.GONE);
            paymentType = "Pay Full";
            partPaymentAlertText.setVisibility(View.GONE);
            amountPayableLayout.setVisibility(View.VISIBLE);

            if (loan != null) {
                String loanStartDate = CommonUtility.isValidString(loan.getLoanOpenDate())
                        ? loan.getLoanOpenDate() : loan.getLoanStartDate();

                if (prepayPenaltyEnabled) {
                    penaltyLayout.setVisibility(View.VISIBLE);
                    // The penalty is a percentage of principal; for example principal 100000 at
                    // 2.5 percent gives 2500.
                    penaltyAmount = principalOutstanding * getPrepayPenalty(loan) / 100;
                    penaltyAmountText.setText(String.format("%s %s",
                            getString(R.string.rs), CommonUtility.formatAmount(penaltyAmount)));
                } else {
                    penaltyLayout.setVisibility(View.GONE);
                }
                // Interest is charged from currentDate to paymentDate at the loan's approved rate;
                // both dates come from the arguments.
                prepayInterest = new EMI().calculateInterestOnPrepayment(principalOutstanding,
                        loan.getApprovedInterestRate(), currentDate, paymentDate);
                interestText.setText(String.format("%s %s",
                        getString(R.string.rs), CommonUtility.formatNumber((long) prepayInterest)));
                // The interest is truncated to whole rupees before adding. For example 100000 +
                // 2500 + 812.7 gives a totalPayable of 103312.
                totalPayable = (principalOutstanding
                        + penaltyAmount + (long) prepayInterest);
                principalFullText.setText(String.format("%s %s",
                        getString(R.string.rs), CommonUtility.formatAmount(principalOutstanding)));
                principalFullLayout.setVisibility(View.VISIBLE);
                amountPayableText.setText(String.format("%s %s",
                        getString(R.string.rs), CommonUtility.formatAmount(totalPayable)));
                fullPaymentInput.setText(CommonUtility.formatAmount(principalOutstanding));
            }


        });


        // Part payment: the user edits the amount, and the revised EMI link and the part payment
        // alert are shown.
        partPaymentLayout.setOnClickListener(view -> {
            payFullRadio.setChecked(false);
            partPayRadio.setChecked(true);

            fullPaymentInput.setVisibility(View.INVISIBLE);
            partPaymentInput.setVisibility(View.VISIBLE);
            viewLink.setVisibility(View.VISIBLE);
            revisedDetailsText.setVisibility(View.VISIBLE);
            partPaymentInput.setEnabled(true);
            paymentType = "Part Payment";
            principalFullLayout.setVisibility(View.GONE);
            // Prefilling the applicable EMI fires the text watcher added in addPartPaymentWatcher,
            // just as typing would.
            if (loan != null)
                partPaymentInput.setText(String.valueOf(loan.getApplicableEmi()));
            partPaymentAlertText.setVisibility(View.VISIBLE);

            String loanStartDate = CommonUtility.isValidString(loan.getLoanOpenDate())
                    ? loan.getLoanOpenDate() : loan.getLoanStartDate();

            // Without a penalty there is nothing extra to show, so the payable and penalty rows
            // are both hidden.
            if (loan != null && prepayPenaltyEnabled) {
                penaltyLayout.setVisibility(View.VISIBLE);
                amountPayableLayout.setVisibility(View.VISIBLE);
            } else {
                amountPayableLayout.setVisibility(View.GONE);
                penaltyLayout.setVisibility(View.GONE);
            }
        });

        // Only part payments are checked: the amount must be between the applicable EMI and the
        // principal outstanding. With EMI 5000 and principal 40000, 10000 is accepted, 4000 gets
        // the minimum message and 45000 gets the maximum message with the limit appended.
        payNowLayout.setOnClickListener(view -> {
            if ((loan != null && CommonUtility.isValidString(partPaymentInput.getText().toString())
                    && Long.parseLong(partPaymentInput.getText().toString()) >= loan.getApplicableEmi()
                    && Long.parseLong(partPaymentInput.getText().toString()) <= principalOutstanding)
                    || !paymentType.equals("Part Payment")) {

                submitPayment();
            } else {
                if (CommonUtility.isValidString(partPaymentInput.getText().toString())
                        && Long.parseLong(partPaymentInput.getText().toString()) > principalOutstanding) {
                    CommonUtility.showToast(getActivity(), getString(R.string.enuser_part_payment_amount_more) + principalOutstanding);
                } else
                    CommonUtility.showToast(getActivity(), getString(R.string.enuser_part_payment_amount));

            }
        });

        penaltyHintLayout.setOnClickListener(view -> showProcessingFeeHint());

        revisedDetailsText.setOnClickListener(view -> showRevisedEmiDialog());
    }

    /**
     * Explains the prepay penalty percentage in a dialog; nothing is shown when the percentage is
     * 0.
     */
    private void showProcessingFeeHint() {
        if (getPrepayPenalty(loan) == 0)
            return;
        if (getActivity() != null) {
            AlertDialog.Builder dialogBuilder =
                    new AlertDialog.Builder(getActivity());

            @SuppressLint("InflateParams")
            View notifyLayout = getActivity().getLayoutInflater()
                    .inflate(R.layout.layout_processing_fee_hint, null, false);

            dialogBuilder.setView(notifyLayout);
            ImageView closeHint = notifyLayout.findViewById(R.id.close_processing_fee);
            TextView alertTitle = notifyLayout.findViewById(R.id.text_alert_title);
            TextView messageText = notifyLayout.findViewById(R.id.text_message);
            alertTitle.setText(getString(R.string.prepay_penalty_charges));
            messageText.setText(String.format(getString(R.string.prepay_penalty),
                    getPrepayPenalty(loan)));
            AlertDialog alertDialog = dialogBuilder.create();
            closeHint.setOnClickListener(view -> {
                if (alertDialog != null)
                    alertDialog.dismiss();
            });
            if (alertDialog != null && isAdded()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Non-cancelable, so the user cannot leave while a response log is pending. The field is
     * replaced each time, so only the latest dialog is dismissed by onSuccess, onFailure, onEvent
     * or the offline path of savePaymentLog.
     */
    private void showPaymentProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.payment_progress));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Starts a payment by saving a request log. Pay Now is swapped for a spinner until onSuccess
     * or onFailure restores it.
     */
    private void submitPayment() {
        try {
            if (CommonUtility.checkDataConnection(getActivity())) {
                setPayNowLoading(true);
                // The new reference is the transaction id of this request and is reused by the
                // cancel and error logs of the Paynimo result.
                paymentRef = CommonUtility.generateRandomNumber().replaceAll("-", "");
                // The amount is rounded to whole rupees; for example 1234.5 is sent as 1235.
                int amountToPay = (int) Math.round(totalPayable);
                DBPayment dbPayment = buildPayment(paymentRef, buildDueIdsByLoan(), amountToPay + "");
                if (loan != null) {
                    // The request log carries the loan id and the payment built from the due map,
                    // penalty, interest and totals.
                    SavePaymentLogInput savePaymentLogInput =
                            new SavePaymentLogInput(paymentRef, null,
                                    "Save_Request", loan.getLoanID(), dbPayment);
                    new BackgroundTask(getActivity(), this,
                            "SavePaymentLog", savePaymentLogInput).
                            executeOnExecutor(Executors.newCachedThreadPool());

                } else {
                    CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
                }
            } else
                CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }

    }

    /**
     * Returns the prepayment penalty percentage from config for the loan's NBFC type. A missing
     * loan or NBFC type, or a parse failure, gives 2.5, while a missing config value gives 0.
     */
    private double getPrepayPenalty(DBLoan dbLoan) {
        if (dbLoan == null || !CommonUtility.isValidString(dbLoan.getNbfcType()))
            return 2.5;
        try {
            String pentalty = "0";
            if ("Apollo".equalsIgnoreCase(dbLoan.getNbfcType())) {
                pentalty = CommonUtility.getConfigData("KEY_PREPAY_PENALTY_CHARGE_APOLLO");
            } else if ("FederalBank".equalsIgnoreCase(dbLoan.getNbfcType())) {
                pentalty = CommonUtility.getConfigData("KEY_PREPAY_PENALTY_CHARGE_FEDERAL");
            } else
                pentalty = CommonUtility.getConfigData("KEY_PREPAY_PENALTY_CHARGE");

            return CommonUtility.isValidString(pentalty) ?
                    Double.parseDouble(pentalty) : 0;
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
            return 2.5;
        }
    }

    /**
     * The prepayment penalty percentage for a part payment (PrepaymentAmountWatcher): that of
     * getPrepayPenalty, or 0 when the penalty does not apply to this payment.
     */
    double calculatePrepayPenalty(DBLoan dbLoan) {
        return prepayPenaltyEnabled ? getPrepayPenalty(dbLoan) : 0;
    }

    /**
     * Refreshes the loan's EMI data on the key "loan_payment" and needs loan to be set; without a
     * connection it only shows a message.
     */
    private void fetchLoanEmi() {
        if (CommonUtility.checkDataConnection(getActivity()))
            new
                    BackgroundTask(getActivity(), "loan_payment", new FetchLoanEMIInput(loan.getLoanID()))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
    }

    /**
     * Ends a failed SavePaymentLog call: it clears the progress indicators and shows the server's
     * message when one was returned; otherwise it shows nothing.
     */
    public void onFailure(Object data) {
        if (isAdded() && getActivity() != null) {
            ((MainActivity) getActivity()).dismissProgressDialog();
            setPayNowLoading(false);
            if (progressDialog != null)
                progressDialog.dismiss();
            if (data != null && data instanceof SavePaymentLogOutput) {
                SavePaymentLogOutput dbPaymentLog = (SavePaymentLogOutput) data;
                if (dbPaymentLog != null && dbPaymentLog.getStatus() != null
                        && CommonUtility.isValidString(dbPaymentLog.getStatus().getResMessage())) {
                    CommonUtility.showToast(getActivity(), dbPaymentLog.getStatus().getResMessage());
                }
            }
        }
    }

    /**
     * Shows either the spinner or the Pay Now button, never both, so a gone button cannot be
     * tapped again while a request is pending.
     */
    private void setPayNowLoading(boolean show) {
        if (show) {
            payNowProgress.setVisibility(View.VISIBLE);
            payNowLayout.setVisibility(View.GONE);
        } else {
            payNowProgress.setVisibility(View.GONE);
            payNowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tells the user how to share proof of payment, then on OK opens the federal payment screen
     * with the loan account number from the log reply. Closing the dialog in any other way does
     * nothing.
     */
    private void showFederalPaymentDialog(String loanAccountNumber) {
        if (getActivity() != null && isAdded()) {
            try {
                Dialog dialog = new Dialog(getActivity());
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                FederalPaymentDialogBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                                R.layout.federal_payment_dialog, null, false);
                dialog.setContentView(binding.getRoot());
                binding.textDesc.setText(String.format(
                        getString(R.string.payment_success_screenshot),
                        getString(R.string.contact_email), CommonUtility.getNiraCollectionsNumber()));
                binding.imgClose.setOnClickListener(v -> {
                    if (dialog != null)
                        dialog.dismiss();
                });

                binding.okBtn.setOnClickListener(v -> {
                    openFederalPayment(loanAccountNumber);
                    if (dialog != null)
                        dialog.dismiss();
                });
                if (isAdded()) dialog.show();
            } catch (IllegalArgumentException | IllegalStateException e) {
                NiraLog.printStackTraceDev(e);
            }
        }
    }

    /**
     * Lets the user choose UPI, debit card or net banking, each with its own charge, before the
     * Paynimo checkout opens with the chosen mode and amount.
     */
    private void showPaymentTypeDialog(SavePaymentLogOutput dbPaymentLog) {
        if (getActivity() == null || !isAdded()) return;
        try {

            Dialog dialog = new Dialog(getActivity());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            DialogPaymentTypeBinding dialogPaymentTypeBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                            R.layout.dialog_payment_type, null, false);
            dialog.setContentView(dialogPaymentTypeBinding.getRoot());

            // UPI is preselected, so the amount starts at totalPayable truncated to int, matching
            // UPI's zero charge; the radio handlers then set the amount rounded up with the
            // charge.
            selectedPaymentMode = "UPI";
            selectedPaymentAmount = (int) totalPayable;
            double total = totalPayable;

            // calc transaction charge
            double txnChargeUpi = getNoTransactionCharge(total);
            // The card charge depends on the amount, while the net banking charge depends on the
            // user's bank IFSC.
            double txnChargeDC = calcTransactionCharge(total);
            double txnChargeNB = getBankTransactionCharge();

            // setup charges
            dialogPaymentTypeBinding.radioUPI.setText(String.format("UPI (%s Transaction Charges)", String.valueOf((int) txnChargeUpi)));
            // The labels show each charge truncated to whole rupees, although the totals below
            // round up.
            dialogPaymentTypeBinding.radioCard.setText(String.format("Debit Card (%s Transaction Charges)", String.valueOf((int) txnChargeDC)));
            dialogPaymentTypeBinding.radioNetBanking.setText(String.format("Net Banking (%s Transaction Charges)", String.valueOf((int) txnChargeNB)));
            // The starting total is the UPI one; for example 2499.4 shows as 2500.
            dialogPaymentTypeBinding.tvTotalEMI.setText(String.format("Total Amount: Rs. %s", String.valueOf((int) Math.ceil(total + txnChargeUpi))));


            // The UPI choice goes through PaymentDialogClickListener with the same totals;
            // onUpiSelected holds the matching logic.
            dialogPaymentTypeBinding.radioUPI.setOnClickListener(new PaymentDialogClickListener(PaymentFragment.this, total, txnChargeUpi, dialogPaymentTypeBinding));

            // For example, a total of 5000 with the card charge of 59 gives 5059; with 1500 and a
            // charge of 13.275 it gives 1514.
            dialogPaymentTypeBinding.radioCard.setOnClickListener(v -> {
                selectedPaymentMode = "Cards";
                double totalAmount = total + txnChargeDC;
                selectedPaymentAmount = (int) Math.ceil(totalAmount);
                dialogPaymentTypeBinding.tvTotalEMI.setText(String.format("Total Amount: Rs. %s", String.valueOf((int) Math.ceil(totalAmount))));
            });

            dialogPaymentTypeBinding.radioNetBanking.setOnClickListener(v -> {
                selectedPaymentMode = "Netbanking";
                double totalAmount = total + txnChargeNB;
                selectedPaymentAmount = (int) Math.ceil(totalAmount);
                dialogPaymentTypeBinding.tvTotalEMI.setText(String.format("Total Amount: Rs. %s", String.valueOf((int) Math.ceil(totalAmount))));
                NiraFirebase.shared.logEvent("PAYNIMO_PAYMENT_NET_BANKING");
            });

            dialogPaymentTypeBinding.imageClose.setOnClickListener(v -> {
                if (dialog != null)
                    dialog.dismiss();
            });

            // Uses the mode and amount of the last radio clicked, or the UPI defaults if none was
            // clicked.
            dialogPaymentTypeBinding.btnPayNow.setOnClickListener(v -> {
                openPaynimoCheckout(dbPaymentLog, selectedPaymentMode, String.valueOf(selectedPaymentAmount));
                if (dialog != null)
                    dialog.dismiss();
            });
            if (isAdded()) dialog.show();
        } catch (IllegalArgumentException | IllegalStateException e) {
            NiraLog.printStackTraceDev(e);
        }
    }

    /**
     * UPI choice: sets the mode and the amount rounded up with the UPI charge, which is always 0
     * here, so 2499.4 gives 2500.
     */
    public void onUpiSelected(double total, double txnChargeUpi, DialogPaymentTypeBinding dialogPaymentTypeBinding, View view) {
        selectedPaymentMode = "UPI";
        double totalAmount = total + txnChargeUpi;
        selectedPaymentAmount = (int) Math.ceil(totalAmount);
        dialogPaymentTypeBinding.tvTotalEMI.setText(String.format("Total Amount: Rs. %s", String.valueOf((int) Math.ceil(totalAmount))));
        NiraFirebase.shared.logEvent("PAYNIMO_PAYMENT_UPI");
    }

    /**
     * Sends a response log for a gateway result through the same "SavePaymentLog" task as the
     * request log; the reply comes back to onSuccess or onFailure. Offline, the progress dialog is
     * closed and the result is not recorded.
     */
    private void savePaymentLog(String transactionId, String status, String errorMessage, String paymentId) {
        try {
            if (CommonUtility.checkDataConnection(getActivity())) {
                SavePaymentLogInput savePaymentLogInput =
                        new SavePaymentLogInput(transactionId, status,
                                errorMessage,
                                "Save_Respponse", paymentId);
                new BackgroundTask(getActivity(), this,
                        "SavePaymentLog", savePaymentLogInput).
                        executeOnExecutor(Executors.newCachedThreadPool());
            } else {
                if (progressDialog != null)
                    progressDialog.dismiss();
                CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Opens the Paynimo checkout for a result with PAYMENT_CODE. The server reply supplies the
     * public key, and the requested mode limits the checkout to the choice made in the dialog.
     */
    private void openPaynimoCheckout(SavePaymentLogOutput dbPaymentLog, String paymentMode, String amount) {
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "paynimo", null);
        NiraFirebase.shared.logEvent("PAYNIMO_PAYMENT_INITIATED");
        UXCam.pauseScreenRecording();
        Intent launchIntent = new Intent(getActivity(), PaymentModesActivity.class);
        launchIntent.putExtra("checkoutData", buildCheckout(dbPaymentLog, amount));
        launchIntent.putExtra("paynimo.payment.publicKey", dbPaymentLog.getPublicKey());
        launchIntent.putExtra("paynimo.payment.requestedPaymentMode", paymentMode);
        startActivityForResult(launchIntent, PAYMENT_CODE);
    }

    /**
     * Started without a result code, so onActivityResult gets nothing back from this screen and no
     * response log is saved here.
     */
    private void openFederalPayment(String loanAccountNumber) {
        NiraFirebase.shared.logEvent("FEDERAL_PAYMENT_INITIATED");
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "federal_payment", null);
        startActivity(FederalPaymentActivity.newIntent(getActivity(), loanAccountNumber));
    }


    /**
     * Razorpay needs the amount in hundredths, so 1234.56 becomes 123456. The log reply's
     * transaction id is the order id. Without a user, a loan or a positive amount nothing is
     * launched.
     */
    private void openRazorpay(SavePaymentLogOutput dbPaymentLog) {
        UXCam.pauseScreenRecording();
        Intent razorpayIntent = new Intent(getActivity(), RazorpayActivity.class);
        int amount = (int) Math.round(totalPayable * 100);
        if (user != null && loan != null && amount > 0) {
            razorpayIntent.putExtra("AMOUNT", amount + "");
            razorpayIntent.putExtra("EMAIL", user != null ? user.getPersonalEmailID() : null);
            razorpayIntent.putExtra("CONTACT", user != null ? user.getMobileNo() : null);
            razorpayIntent.putExtra("ORDER_ID", dbPaymentLog.getTransactionID());
            razorpayIntent.putExtra("LOANID", loan.getVisibleLoanID());
            NiraFirebase.shared.setCurrentScreenName(getActivity(), "razorpay", null);
            NiraFirebase.shared.logEvent("RAZORPAY_PAYMENT_INITIATED");
            startActivityForResult(razorpayIntent, RAZORPAY_PAYMENT_CODE);

        }
    }

    /**
     * Returns 22 when there is no activity, no bank or one of the four listed IFSC prefixes, and
     * 15 for any other IFSC or when the IFSC is null.
     */
    private double getBankTransactionCharge() {
        double transactionCharge = 22.0;
        if (getActivity() == null)
            return transactionCharge;
        else if (bank == null)
            return transactionCharge;
        else if (bank.getIfscCode() != null) {
            String ifscCode = bank.getIfscCode().toUpperCase();
            if (ifscCode.contains("ICIC")
                    || ifscCode.contains("UTIB")
                    || ifscCode.contains("SBIN")
                    || ifscCode.contains("HDFC"))
                transactionCharge = 22.0;
            else
                transactionCharge = 15.0;
        } else
            transactionCharge = 15.0;
        return transactionCharge;
    }

    /**
     * Fills the Paynimo request from the log reply and the user. The amount passed in, which
     * includes the mode's charge, is used both as the transaction amount and as the single cart
     * item's amount.
     */
    private Checkout buildCheckout(SavePaymentLogOutput dbPaymentLog, String amount) {
        int roundTotalPayable = (int) Math.round(totalPayable);
        String totalAmount = roundTotalPayable + "";
        String transactionRef = "";
        // The user id is the transaction reference; without a user it is empty, so the consumer
        // identifier is empty as well.
        if (user != null)
            transactionRef = user.getUserID();
        Checkout checkout = new Checkout();
        checkout.setMerchantIdentifier(dbPaymentLog.getMerchantId());
        checkout.setTransactionIdentifier(dbPaymentLog.getTransactionID());
        checkout.setTransactionReference(transactionRef);
        checkout.setTransactionType("SALE");
        checkout.setTransactionSubType("DEBIT");
        checkout.setTransactionCurrency("INR");
        checkout.setTransactionAmount(amount);
        checkout.setTransactionDateTime(CommonUtility.getDate());
        checkout.setConsumerIdentifier(transactionRef.replaceAll("-", ""));
        checkout.setPaymentInstructionAction("N");
        checkout.setConsumerEmailID(user != null ? user.getPersonalEmailID() : null);
        checkout.setConsumerMobileNumber(user != null ? user.getMobileNo() : null);
        checkout.addCartItem(dbPaymentLog.getProductId(), amount, "0", "0",
                dbPaymentLog.getProductSku(),
                "NIRA " + transactionRef, "emi", dbPaymentLog.getProductProviderId());
        NiraLog.d("CHECKOUT_NIRA_PAYNIMO ", checkout.getMerchantRequestPayload().toString() + "");
        return checkout;
    }

    /**
     * Card charge: 0.75 percent up to 2000 and 1 percent above, plus 18 percent on that charge.
     * For example 1500 gives 11.25 + 2.025 = 13.275, and 5000 gives 50 + 9 = 59.
     */
    private double calcTransactionCharge(double totalAmount) {
        double amount;
        if (totalAmount <= 2000.0) {
            amount = totalAmount * 0.0075;
        } else {
            amount = totalAmount * 0.01;
        }
        return amount + (amount * 0.18);
    }

    /**
     * The UPI charge is 0 for every amount.
     */
    private double getNoTransactionCharge(double v) {
        return 0.0;
    }

    private void addPartPaymentWatcher() {
        // onStart runs this on every start, so the watcher of the previous start is removed first.
        partPaymentInput.removeTextChangedListener(partPaymentWatcher);
        partPaymentWatcher = new PrepaymentAmountWatcher(this);
        partPaymentInput.addTextChangedListener(partPaymentWatcher);

    }

    /**
     * Returns null when the due map is empty; it only is when there are no dues and no loan, and
     * submitPayment then sends no log. The penalty and interest are truncated to long.
     */
    private DBPayment buildPayment(String paymentRefID, HashMap<String, Set<String>> dbOutstandingDueIds, String paymentAmount) {
        DBPayment payment = null;
        if (dbOutstandingDueIds != null && dbOutstandingDueIds.size() > 0) {
            try {
                payment = new DBPayment(paymentRefID, dbOutstandingDueIds,
                        paymentAmount, paymentType, "emi".toUpperCase(),
                        latePaymentFee, (long) penaltyAmount, (long) prepayInterest, totalOutstanding);
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        }
        return payment;
    }

    /**
     * Shows the shared outcome dialog for the "Payment" flow; it is used by onEvent for the
     * "loan_payment" and "PaymentFailed" events.
     */
    private void showDialogUtility(boolean success) {
        if (getActivity() != null) {
            new DialogUtility(getActivity(), this,
                    "Payment", success).showDialog();
        }
    }

    /**
     * Final outcome dialog, not cancelable. On success it shows the amount, and confirming
     * dismisses it and goes back. On failure it offers support, through WhatsApp when it is
     * installed and the user is known, otherwise through the dialer, or a cancel button.
     */
    private void showPaymentStatus(boolean success, double totalPay) {
        try {
            if (getActivity() != null) {
                AlertDialog.Builder dialogBuilder =
                        new AlertDialog.Builder(getActivity());

                @SuppressLint("InflateParams")
                View notifyLayout = getActivity().getLayoutInflater()
                        .inflate(R.layout.layout_payment_status, null, false);
                dialogBuilder.setView(notifyLayout);
                ImageView placeHolderImage = notifyLayout.findViewById(R.id.image_placeholder);
                TextView messageText = notifyLayout.findViewById(R.id.text_message);
                LinearLayout successLayout = notifyLayout.findViewById(R.id.llSuccessLayout);
                LinearLayout failureLayout = notifyLayout.findViewById(R.id.llFailureLayout);

                final Button btnCancel = notifyLayout.findViewById(R.id.btnCancel);

                AlertDialog alertDialog = dialogBuilder.create();

                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);

                if (success) {
                    NiraFirebase.shared.logEvent("PAYMENT_SUCCESS_SHOWN");
                    TextView successMessage = notifyLayout.findViewById(R.id.success_text_message);
                    Button buttonConfirm = notifyLayout.findViewById(R.id.successbuttonConfirm);

                    successLayout.setVisibility(View.VISIBLE);
                    failureLayout.setVisibility(View.GONE);

                    successMessage.setText(String.format(getString(R.string.payment_success1),
                            CommonUtility.formatAmount(totalPay)));

                    buttonConfirm.setOnClickListener(v -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        if (getActivity() != null)
                            getActivity().onBackPressed();
                    });
                } else {
                    NiraFirebase.shared.logEvent("PAYMENT_FAILURE_SHOWN");

                    failureLayout.setVisibility(View.VISIBLE);
                    successLayout.setVisibility(View.GONE);

                    placeHolderImage.setBackgroundResource(R.drawable.ic_info_outline_black_24dp);

                    messageText.setText(getString(R.string.payment_failed1));
                    final Button btnCallSupport = notifyLayout.findViewById(R.id.btnCallSupport);
                    btnCallSupport.setOnClickListener(v -> {

                        if (getActivity() == null)
                            return;

                        if (alertDialog != null)
                            alertDialog.dismiss();

                        if (SystemUtils.isWhatsappInstalled(getActivity()) && user != null) {
                            DialogUtility.sendWhatsappQueryDialog(getActivity(), user.getMobileNo(), CommonUtility.getNiraCollectionsNumber());
                            NiraFirebase.shared.logEvent("Whatsapp_payment");
                        } else {
                            SystemUtils.openDialer(CommonUtility.getNiraCollectionsNumber(), getActivity());
                        }
                    });
                    btnCancel.setOnClickListener(v -> {
                        if (alertDialog != null)
                            alertDialog.dismiss();

                    });
                }

                if (alertDialog != null && isAdded()) alertDialog.show();
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }

    }
}
