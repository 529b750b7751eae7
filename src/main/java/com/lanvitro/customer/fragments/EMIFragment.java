/*
 * Shows one loan's summary card, its payment history and the pay buttons that apply to it, and
 * opens the payment or future-EMI screens from there. onStart observes the view model's loan,
 * binds the views and starts a background fetch tagged "loan_emi". onEvent receives that result
 * and copies its dues, history, dates and payment flags into fields. Both the observer and onEvent
 * then call computeUpcomingEmi before setData, because setData's choice of buttons reads
 * upcomingEmi. setData sets the card texts and button visibility from those fields, and
 * openPayment packs the same fields into the payment screen's arguments.
 */
package com.lanvitro.customer.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.adapters.EMIAdapter;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchLoanEMIInput;
import com.lanvitro.customer.model.FetchLoanEMIOutput;
import com.lanvitro.customer.model.FetchLoansOutput;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.PaymentHistory;
import com.lanvitro.customer.room.data.RoomOutstandingDue;
import com.lanvitro.customer.room.data.RoomPaymentDue;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.EMIViewModel;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Provides view for loan EMI, payment buttons, screen titles and other various view components
 */
public class EMIFragment extends SuperFragment {

    private View rootView;
    private EMIViewModel emiViewModel;
    private CardView loanInfoCard;
    private TextView loanIdText;
    private TextView loanStatusText;
    private TextView startDateText;
    private TextView amountText;
    private TextView outstandingText;
    private TextView emiText;
    private TextView noDataText;
    private LinearLayout progressLayout;
    private RecyclerView emiRecycler;
    private Button payCurrentButton;
    /**
     * Scheduled dues from the last loan_emi result. computeUpcomingEmi scans them, the future-EMI
     * screen receives them as JSON, and the payment screen receives them as a Serializable list.
     */
    private List<RoomPaymentDue> paymentDues;
    /**
     * The due picked by computeUpcomingEmi, or null; bindViews clears it before each fetch. When
     * it is set and auto debit is off, setData offers the pay-current button and openPayment
     * passes the due on.
     */
    RoomPaymentDue upcomingEmi = null;
    private List<PaymentHistory> paymentHistory;
    private LinearLayout futureEmiHistoryLayout;
    private LinearLayout noOfEmiLayout;
    private TextView noEmiText;
    private Button prePayButton;
    private Button payOutstandingButton;
    private View viewLine;
    private ImageView closedImage;
    private Bundle arguments;
    private LinearLayout reschedulePickupLayout;
    /**
     * Null until a loan_emi result sets it, and bindViews resets it on each onStart. onEvent
     * redraws only while it is non-null, and setData hides all payment buttons while it is null.
     */
    private Boolean autoDebitSetup = null;
    private DBLoan dbLoan;
    private DBCreditLine creditLine;
    private String autodebitStatus = null;
    private TextView paymentModeText;
    /**
     * Starts true, so no button is hidden on this ground until a result says otherwise; false
     * hides all three payment buttons in setData.
     */
    private Boolean paymentAllowed = true;
    /**
     * Overdue dues; a non-empty list switches setData to the prepay and pay-outstanding buttons.
     */
    private List<RoomOutstandingDue> outstandingDues;
    /**
     * Date text from the loan_emi result, parsed as yyyy-MM-dd by computeUpcomingEmi. It is also
     * saved to shared preferences and passed to the payment screen.
     */
    private String currentDate;
    private String paymentDate;
    /**
     * Fallback id for the fetch; newInstance sets it and onCreate reads it back from the
     * arguments.
     */
    private String loanId = null;



    /**
     * The id is held in a field and in the arguments bundle. onStart passes it to loadData, and
     * fetchLoanEmi falls back to it when no dbLoan is known yet.
     */
    public static EMIFragment newInstance(String loanId) {

        EMIFragment emiFragment = new EMIFragment();
        emiFragment.loanId = loanId;
        Bundle args = new Bundle();
        args.putString("loanId", loanId);
        emiFragment.setArguments(args);

        return emiFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_emi, container, false);
        return rootView;
    }

    @Override
    public BaseViewModel getViewModel() {

        // emiViewModel is assigned only here, and onStart dereferences it, so this must have run
        // before onStart.
        emiViewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(EMIViewModel.class);

        return emiViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            arguments = getArguments();
            if (arguments != null) {
                // A recreated fragment has lost the field, so the value is read from the
                // arguments; the current field value is the default when the key is absent.
                loanId = arguments.getString("loanId", loanId);
            }
        } catch (Exception e){
            NiraLog.printStackTrace(e);
        }

    }

    //This initialises info card, sets events and loads the EMI records
    @Override
    public void onStart() {
        super.onStart();
        try{
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setTitle(getString(R.string.emi_history));
                ((MainActivity) getActivity()).showBackButton();
            }
            // The observer is attached before loadData so the loaded loan reaches its callback.
            // bindViews runs before fetchLoanEmi because fetchLoanEmi shows progressLayout.
            observeLoanResponse();
            emiViewModel.loadData(loanId);
            bindViews();
            setClickListeners();
            fetchLoanEmi();
        } catch (Exception e){
            NiraLog.printStackTrace(e);
        }
    }

    //This handles loan and loan EMI results and displays error messages
    @Override
    public void onEvent(Event event) {
        if (event != null && event.getKey() != null) {

            switch (event.getKey()) {
                case "loan":

                    if (event.getObject()!=null && event.getObject() instanceof FetchLoansOutput) {

                        FetchLoansOutput output = (FetchLoansOutput) event.getObject();
                        output.getLoanArray();

                    } else if (event.getObject() instanceof String) {
                        // Only the text "cannot connect", in any letter case, gets the specific
                        // message; any other text gets the generic one.
                        String errorMessage = (event.getObject() instanceof String && event.getObject().toString().equalsIgnoreCase("cannot connect")) ? getString(R.string.cannot_connect) : getString(R.string.something_went_wrong);
                        CommonUtility.showToast(getActivity(), errorMessage);
                    }

                    break;
                case "loan_emi":

                    if (event.getObject() != null) {

                        if (event.getObject() instanceof FetchLoanEMIOutput) {

                            FetchLoanEMIOutput output = (FetchLoanEMIOutput) event.getObject();


                            // This branch only stores the fields; drawing waits for the
                            // autoDebitSetup check after the switch.
                            paymentHistory = output.getDbPaymentHistory();
                            paymentDues = output.getDbPaymentDue();
                            dbLoan = output.getDbLoan();
                            outstandingDues = output.getOutstandingDues();
                            currentDate = output.getCurrentDate();

                            // The preference is written only for a valid date, so a missing date
                            // leaves the stored one untouched.
                            if (CommonUtility.isValidString(currentDate))
                            {
                                SharedPrefUtil.saveStringPrefs("currentDate",currentDate);
                            }

                            paymentDate = output.getPaymentDate();
                            autoDebitSetup = output.isAutoDebitSetup();
                            paymentAllowed = output.isPaymentAllowed();
                            autodebitStatus = output.getAutodebitStatus();

                        } else {
                            // Any object that is not an output lands here, so unlike the "loan"
                            // case a non-String object also gets the generic message.
                            String errorMessage = (event.getObject() instanceof String && event.getObject().toString().equalsIgnoreCase("cannot connect")) ? getString(R.string.cannot_connect) : getString(R.string.something_went_wrong);
                            CommonUtility.showToast(getActivity(), errorMessage);
                        }
                    }
                    break;
            }
        }

        // This runs after every event, not only loan_emi, but does nothing until a loan_emi result
        // has set autoDebitSetup. computeUpcomingEmi must run before setData, which reads
        // upcomingEmi.
        if (autoDebitSetup != null) {
            progressLayout.setVisibility(View.GONE);
            computeUpcomingEmi();
            setData();
            setClickListeners();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "EMI_fragment", null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Puts back the drawer and the "my loan" title for the screen that shows once this one
        // stops.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setDrawer();
            ((MainActivity) getActivity()).setTitle(getString(R.string.my_loan));
        }
    }

    //This observes the loan response provided by viewModel
    private void observeLoanResponse() {
        // Removing the old observers first stops repeated onStart calls from stacking observers,
        // each of which would redraw the screen.
        emiViewModel.getLoanViewResponse().removeObservers(this);
        emiViewModel.getLoanViewResponse().observe(this, dbLoanResponse -> {
            try{
                // The view model's loan and the loan_emi result both write dbLoan, so the screen
                // shows whichever arrived later. creditLine is set only here.
                dbLoan = dbLoanResponse.getDbLoan();
                creditLine = dbLoanResponse.getCreditLine();
                computeUpcomingEmi();
                setData();
            } catch (NullPointerException e){
                NiraLog.printStackTrace(e);
            }
        });

    }

    //This finds the views and resets their initial visibility
    private void bindViews() {

        loanInfoCard = rootView.findViewById(R.id.loan_info);
        loanInfoCard.setCardBackgroundColor(getResources().getColor(R.color.white));
        loanInfoCard.setCardElevation(0);

        emiRecycler = rootView.findViewById(R.id.recycler_emi);
        emiRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        noDataText = rootView.findViewById(R.id.text_no_data);

        progressLayout = rootView.findViewById(R.id.linear_progress);

        loanIdText = loanInfoCard.findViewById(R.id.text_loan_id);
        loanStatusText = loanInfoCard.findViewById(R.id.text_loan_status);
        startDateText = loanInfoCard.findViewById(R.id.text_start_date);
        amountText = loanInfoCard.findViewById(R.id.text_amount);
        outstandingText = loanInfoCard.findViewById(R.id.text_current_outstanding);
        emiText = loanInfoCard.findViewById(R.id.text_emi);
        noEmiText = loanInfoCard.findViewById(R.id.text_no_emi);

        futureEmiHistoryLayout = rootView.findViewById(R.id.linear_future_emi_history);

        payCurrentButton = rootView.findViewById(R.id.btn_pay_current_emi);
        prePayButton = rootView.findViewById(R.id.btn_pre_pay);
        payOutstandingButton = rootView.findViewById(R.id.btn_pay_outstanding_emi);
        noOfEmiLayout = rootView.findViewById(R.id.linear_no_of_emi);
        viewLine = rootView.findViewById(R.id.view_line);
        // These views start hidden on each onStart; of them, setData reopens only the future-EMI
        // row, and only for open loans.
        viewLine.setVisibility(View.GONE);

        reschedulePickupLayout = rootView.findViewById(R.id.linear_reschedule_pickup);
        reschedulePickupLayout.setVisibility(View.GONE);

        futureEmiHistoryLayout.setVisibility(View.GONE);

        closedImage = rootView.findViewById(R.id.ivClosed);

        paymentModeText = rootView.findViewById(R.id.tvPaymentMode);

        // Clearing these makes onEvent wait for the new loan_emi result instead of drawing values
        // from an earlier visit.
        autoDebitSetup = null;
        upcomingEmi = null;

    }

    //This sets onClickListeners on layout items
    private void setClickListeners() {

        // The dues are read when the row is clicked, so the list from the latest result goes out
        // as JSON under "dbPaymentDue".
        futureEmiHistoryLayout.setOnClickListener(view -> {
            Fragment emiFutureFragment = new FutureEmiFragment();
            Bundle args = new Bundle();
            args.putString("dbPaymentDue", new Gson().toJson(paymentDues));
            emiFutureFragment.setArguments(args);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).fragmentTransaction(emiFutureFragment, true, true);
            }
        });

        // The two openPayment flags select the payment type: (false, true) is prepay, (true,
        // false) is outstanding EMI and (false, false) is current EMI.
        prePayButton.setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("PaymentPre Pay");
            openPayment(false,true);
        });


        payOutstandingButton.setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("PaymentPay Outstanding EMI");
            openPayment(true,false);
        });

        payCurrentButton.setOnClickListener(view -> {

            NiraFirebase.shared.logEvent("PaymentPay Current EMI");
            openPayment(false,false);

        });

    }

    //This sets data on UI components
    private void setData() {

        loanInfoCard.setVisibility(View.VISIBLE);

        // A null status gives an empty label that is still shown; a status outside the mapping
        // gives null and hides the label.
        String paymentMode = mapStageToStatus(autodebitStatus);

        if (paymentMode != null) {
            paymentModeText.setVisibility(View.VISIBLE);
            paymentModeText.setText(paymentMode);
        } else {
            paymentModeText.setVisibility(View.GONE);
        }

        if (dbLoan != null) {

                loanIdText.setText(dbLoan.getVisibleLoanID());
                loanStatusText.setText(dbLoan.getLoanStatus());
                startDateText.setText(CommonUtility.formatDateAsReadable(dbLoan.getLoanStartDate(), getActivity()));
                amountText.setText(String.format("%s %s", getString(R.string.rs), CommonUtility.formatNumber(dbLoan.getAmountWithdrawn())));
                outstandingText.setText(String.format("%s %s", getString(R.string.rs), CommonUtility.formatNumber(dbLoan.getOutstandingAmount())));
                emiText.setText(String.format("%s %s", getString(R.string.rs), CommonUtility.formatNumber(dbLoan.getApplicableEmi())));

            try {
                // A null paymentDues throws here, and the catch turns that into a hidden "0".
                noEmiText.setText(String.valueOf(paymentDues.size()));
            }catch(Exception e){

                noEmiText.setText("0");
                noEmiText.setVisibility(View.GONE);
            }

            if (dbLoan != null) {

                if (dbLoan.getNoOfEMIs() > 0) {
                    noOfEmiLayout.setVisibility(View.VISIBLE);
                } else {
                    noOfEmiLayout.setVisibility(View.GONE);
                }

            }

        }

        // The checks below run in order and later ones win. The outstanding or open-loan choice
        // comes first, then a closed loan and a disallowed payment each hide all payment buttons.
        if (autoDebitSetup == null) {
            prePayButton.setVisibility(View.GONE);
            payOutstandingButton.setVisibility(View.GONE);
            payCurrentButton.setVisibility(View.GONE);
            futureEmiHistoryLayout.setVisibility(View.GONE);
        } else {

            if (dbLoan != null && dbLoan.getLoanStatus() != null) {

                if (CommonUtility.isValidString(dbLoan.getLoanStatus()) && "Closed".equalsIgnoreCase(dbLoan.getLoanStatus())) {
                    closedImage.setVisibility(View.VISIBLE);
                } else {
                    closedImage.setVisibility(View.GONE);
                }

                if ("Open".equalsIgnoreCase(dbLoan.getLoanStatus())) {
                    futureEmiHistoryLayout.setVisibility(View.VISIBLE);
                } else {
                    futureEmiHistoryLayout.setVisibility(View.GONE);
                }
            }
            // Overdue dues take precedence over the upcoming-EMI case. The label text changes
            // here, but its visibility stays as the auto-debit status set it.
            if (outstandingDues != null && !outstandingDues.isEmpty()) {
                prePayButton.setVisibility(View.VISIBLE);
                payOutstandingButton.setVisibility(View.VISIBLE);
                payCurrentButton.setVisibility(View.GONE);

                paymentModeText.setText(getString(R.string.mandate_in_progress_payment_due));
            } else if (dbLoan != null && "Open".equalsIgnoreCase(dbLoan.getLoanStatus())) {
                // autoDebitSetup is non-null in this branch, so it unboxes without error. For
                // example, with auto debit on, an open loan shows only prepay even when a due is
                // near.
                if (upcomingEmi != null && !autoDebitSetup) {
                    prePayButton.setVisibility(View.VISIBLE);
                    payCurrentButton.setVisibility(View.VISIBLE);
                    payOutstandingButton.setVisibility(View.GONE);
                } else {
                    prePayButton.setVisibility(View.VISIBLE);
                    payCurrentButton.setVisibility(View.GONE);
                    payOutstandingButton.setVisibility(View.GONE);
                }
            }
        }

        if (dbLoan != null && dbLoan.getLoanStatus() != null) {
            if ("Closed".equalsIgnoreCase(dbLoan.getLoanStatus())) {
                prePayButton.setVisibility(View.GONE);
                payOutstandingButton.setVisibility(View.GONE);
                payCurrentButton.setVisibility(View.GONE);
            }
        }

        // Checked last, so false overrides every earlier choice; null leaves those choices as they
        // are.
        if (paymentAllowed != null && !paymentAllowed) {
            prePayButton.setVisibility(View.GONE);
            payOutstandingButton.setVisibility(View.GONE);
            payCurrentButton.setVisibility(View.GONE);
        }

        populatePaymentHistory();
    }


    //This populates Emi record into recyclerView

    private void populatePaymentHistory() {

        // The sort reorders the field in place, so later redraws start from the ordered list.
        if (paymentHistory != null && paymentHistory.size() > 0) {
            Collections.sort(paymentHistory,new CreatedDateComparator());
            EMIAdapter recyclerAdapter = new EMIAdapter(getActivity(),paymentHistory,null);
            emiRecycler.setAdapter(recyclerAdapter);
            emiRecycler.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        } else {
            emiRecycler.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    //This compares creation date of two records
    private class CreatedDateComparator implements Comparator<PaymentHistory> {

        @Override
        public int compare(PaymentHistory paymentHistory1, PaymentHistory paymentHistory2) {

            return paymentHistory1.getCreatedDate().compareTo(paymentHistory2.getCreatedDate());

        }

        @Override
        public boolean equals(Object o) {
            return false;
        }
    }

    //This picks the first due whose payment date lies within 15 days after the current date
    private void computeUpcomingEmi() {

        // Without a date from a loan_emi result there is no reference point, so upcomingEmi stays
        // as it is.
        if (currentDate == null)
            return;

        SimpleDateFormat formatter1;

        formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // This local variable shadows the String field, and this.currentDate below refers to the
        // field.
        Calendar currentDate = Calendar.getInstance();

        Calendar fifteenDaysLater = Calendar.getInstance();


        Date d1;

        try {
            d1 = formatter1.parse(this.currentDate);
        } catch (ParseException ex) {
            NiraLog.printStackTrace(ex);
            // An unparsable date also leaves upcomingEmi unchanged.
            return;
        }
        currentDate.setTime(d1);

        fifteenDaysLater.setTime(d1);

        // Both bounds are exclusive and count from midnight of the parsed date D. A due on D is
        // after D-1 and counts; a due on D+15 is not before D+15 and does not. So dues from D
        // through D+14 qualify.
        currentDate.add(Calendar.DATE, -1);

        fifteenDaysLater.add(Calendar.DATE, 15);

        Calendar paymentDate;

        if (paymentDues != null) {
            // The first matching due in list order wins, which is not necessarily the earliest
            // date.
            for (RoomPaymentDue paymentDue : paymentDues) {
                paymentDate = Calendar.getInstance();

                try {
                    paymentDate.setTime(formatter1.parse(paymentDue.getPaymentDate()));
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }

                if (paymentDate.before(fifteenDaysLater) && paymentDate.after(currentDate)) {
                    upcomingEmi = paymentDue;
                    break;
                }
            }
        }
    }

    /**
     * Maps the auto-debit stage text to a label: the first three stages read as mandate in
     * progress, Stage2-Failed as failed and Stage3-Completed as auto-debited.
     */
    private String mapStageToStatus(String status) {

        if (status == null) return "";
        switch (status) {

            case "Stage1-Initiated": {
                return getString(R.string.mandate_in_progress);
            }
            case "Stage1-Completed": {
                return getString(R.string.mandate_in_progress);
            }
            case "Stage2-Completed": {
                return getString(R.string.mandate_in_progress);
            }
            case "Stage2-Failed": {
                return getString(R.string.mandate_failed);
            }
            case "Stage3-Completed": {
                return getString(R.string.emi_auto_debited);
            }
            default:
                return null;
        }

    }

    //This opens the payment screen for the chosen payment type
    private void openPayment(boolean payNowOutStandingEMI,boolean isPrepay) {

        // creditLine comes only from the view model's response, so it is null if that response has
        // not arrived.
        Fragment paymentFragment = PaymentFragment.newInstance(creditLine);

        Bundle bundle = new Bundle();

        bundle.putSerializable("loan", dbLoan);

        bundle.putBoolean("outstandingEMI", payNowOutStandingEMI);

        bundle.putBoolean("IS_PREPAY", isPrepay);

        // Empty lists are left out, so the payment screen sees a missing key rather than an empty
        // list.
        if (paymentDues != null && !paymentDues.isEmpty())
            bundle.putSerializable("dbPaymentDue", (Serializable) paymentDues);

        if (outstandingDues != null && !outstandingDues.isEmpty())
            bundle.putSerializable("DB_OUTSTANDING_DUE", (Serializable) outstandingDues);

        bundle.putString("CurrentDate",currentDate);
        bundle.putString("PaymentDate",paymentDate);

        // A prepay always passes null for the upcoming EMI. Other types pass it as JSON only when
        // a due is in the window and auto debit is off.
        if (isPrepay){
            bundle.putString("upcomingEMI",null);
        } else {
            if (upcomingEmi != null && !autoDebitSetup) {
                bundle.putString("upcomingEMI", new Gson().toJson(upcomingEmi));
            }
        }
        // Fewer than three history entries, or none at all, mark the prepay penalty as applicable:
        // two entries give true, three give false.
        if (paymentHistory!=null && paymentHistory.size()>=3){
            bundle.putBoolean("PREPAY_PENALTY_APPLICABLE",false);
        } else {
            bundle.putBoolean("PREPAY_PENALTY_APPLICABLE",true);
        }

        paymentFragment.setArguments(bundle);

        if (getActivity() != null) {
            ((MainActivity) getActivity()).fragmentTransaction(paymentFragment, true, true);
        }


    }


    private void fetchLoanEmi() {
        String loanId = this.loanId;
        // A loan that is already known takes precedence over the id from the arguments.
        if (dbLoan != null) {
            loanId = dbLoan.getLoanID();
        }

        if (CommonUtility.checkDataConnection(getActivity())) {
            progressLayout.setVisibility(View.VISIBLE);
            // The task is tagged "loan_emi", the key onEvent handles. progressLayout stays visible
            // until onEvent hides it once autoDebitSetup is set.
            new BackgroundTask(getActivity(), "loan_emi", new FetchLoanEMIInput(loanId)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Without a connection only a toast appears, and no request is started.
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
        }
    }

}
