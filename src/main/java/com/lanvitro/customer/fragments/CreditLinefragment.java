/*
 * Shows a credit-line offer and lets the user pick a loan amount and tenure on two seek bars,
 * recomputing EMI, interest, processing fee and total payable each time. onResume loads the stored
 * record through getDataFromLocalDB, and updateViews then looks up the views, attaches listeners,
 * fills the screen from dbCreditLine and applies any revised rate. Seek bar moves come back
 * through onStateChanged, which updates principal, timeInMonth and mTenure, fields shared with the
 * superclass. It also saves the choice under the "loanAmountPref" and "tenurePref" keys, which
 * setData and getAmount read back so the selection survives a reload.
 */
package com.lanvitro.customer.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.databinding.FragmentCreditLineBinding;
import com.lanvitro.customer.emiAlgo.EMI;
import com.lanvitro.customer.enums.NiraMenuItem;
import com.lanvitro.customer.listener.DiffSeekBarChangeListener;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.LoanUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;

/**
 * Both seek bars get their own DiffSeekBarChangeListener, and each reports back here through
 * onStateChanged. onClick is empty because every click is handled by a lambda.
 */
public class CreditLinefragment extends ProductSuperFragment implements View.OnClickListener, DiffSeekBarChangeListener.OnStateUpdateListener {

    private String mParam1;
    private String mParam2;
    private TextView finalApprovalText;
    private TextView creditLineAvailedText;
    private TextView finalInterestText;
    private TextView amountText;
    private LinearLayout linearAmountSeekbar;
    private TextView tenorText;
    private TextView minAmountText;
    private TextView maxAmountText;
    private TextView minTenorText;
    private TextView maxTenorText;
    private TextView interestText;
    private TextView emiText;
    /**
     * Set in both onCreateView and onViewCreated. updateViews and initializeUI return early while
     * it is still null.
     */
    private View rootView;
    private TextView oneTimeFeeText;
    private TextView processingFeeText;
    private TextView additionalInterestText;
    private TextView additionalInterestFirstEmiText;
    private TextView totalPayableText;
    private RelativeLayout creditLineAvailedLayout;
    private RelativeLayout additionalInterestFirstEmiLayout;
    private TextView subFinalInterestText;

    /**
     * Created in onCreateView. getFeeCheckBox, setClickListeners and updateProcessingFee read it,
     * so they need the layout to be inflated first.
     */
    private FragmentCreditLineBinding binding;

    /**
     * The two fee labels pass helpText and helpTextTitle when clicked, not when attached, so the
     * hint shows whatever updateAdditionalInterest last set.
     */
    private void setClickListeners() {
        oneTimeFeeText.setOnClickListener(v -> FinalApprovalFragmentNew.showProcessingFeeHint(true, helpText, helpTextTitle ,getActivity()));
        additionalInterestText.setOnClickListener(v -> FinalApprovalFragmentNew.showProcessingFeeHint(false, helpText, helpTextTitle, getActivity()));
        binding.btnAvailCredit.setOnClickListener(v -> {
            // Nothing is fetched unless both an amount and a tenure have been chosen; a zero in
            // either shows a toast instead.
            if(getAmount() != 0 && getTenure() != 0) {
                fetchRejectedLoans();
            } else {
                CommonUtility.showToast(getActivity(), getString(R.string.select_amt_ten));
                return;
            }
        });
    }

    /**
     * Must run before setData and the listener setup, because those steps use the view fields
     * looked up here. The activity calls still run even when rootView is null.
     */
    private void initializeUI() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideNotification();
            ((MainActivity) getActivity()).showBackButton();
        }
        if (rootView == null)
            return;
        finalApprovalText = rootView.findViewById(R.id.final_approval_text_view);
        creditLineAvailedLayout = rootView.findViewById(R.id.credit_line_availed_relative_layout);
        finalInterestText = rootView.findViewById(R.id.final_approval_interest_text_view);
        creditLineAvailedText = rootView.findViewById(R.id.credit_line_availed_text_view);
        amountText = rootView.findViewById(R.id.amount_text_view);
        linearAmountSeekbar = rootView.findViewById(R.id.linear_amount_seekbar);
        tenorText = rootView.findViewById(R.id.tenor_text_view);
        tenorSeekBar = rootView.findViewById(R.id.tenorSeekBar);
        amountSeekBar = rootView.findViewById(R.id.amountSeekBar);
        minAmountText = rootView.findViewById(R.id.text_min_amt);
        maxAmountText = rootView.findViewById(R.id.max_amount_text_view);
        minTenorText = rootView.findViewById(R.id.min_tenor_text_view);
        maxTenorText = rootView.findViewById(R.id.max_tenor_text_view);
        emiText = rootView.findViewById(R.id.text_view_emi);
        interestText = rootView.findViewById(R.id.interestTextView);
        oneTimeFeeText = rootView.findViewById(R.id.text_one_time_fee);
        processingFeeText = rootView.findViewById(R.id.text_processing_fee);
        additionalInterestText = rootView.findViewById(R.id.text_additional_interest);
        additionalInterestFirstEmiText = rootView.findViewById(R.id.text_additional_interest_on_1st_emi);
        totalPayableText = rootView.findViewById(R.id.text_total_payable);
        additionalInterestFirstEmiLayout = rootView.findViewById(R.id.relative_additional_interest_on_1st_emi);
        subFinalInterestText = rootView.findViewById(R.id.sub_final_interest_text_view);
        // Sends the user to the rewards and referrals drawer item and logs a Firebase event.
        final TextView tvIncreaseLimit = rootView.findViewById(R.id.tvIncreaseLimit);
        tvIncreaseLimit.setOnClickListener(v -> {
            NiraFirebase.shared.logEvent("CLICKED_INCREASE_LIMIT");
            if (getActivity() != null)
                ((MainActivity) getActivity()).drawerClickListener(NiraMenuItem.REWARDS_AND_REFFERRALS);
        });
    }


    @Override
    CheckBox getFeeCheckBox() {
        return binding.cbFacilitationFeeInfo;
    }

    /**
     * The two strings are stored under "param1" and "param2", which onCreate reads back into
     * mParam1 and mParam2.
     */
    public static CreditLinefragment newInstance(String param1, String param2) {
        CreditLinefragment fragment = new CreditLinefragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills every field from the stored credit line. Nothing happens without a record, so
     * updateEmi's own null check is never the first line of defence here.
     */
    private void setData() {
        if (dbCreditLine == null)
            return;

        // Each seek step is worth 500 above minLoanAmount. For example, progress 3 with a minimum
        // of 2000 gives 3500. A saved non-zero preference replaces this value, and 0 counts as
        // nothing saved.
        principal = amountSeekBar.getProgress() * 500 + minLoanAmount;
        int loanAmountPref = SharedPrefUtil.getIntPrefs("loanAmountPref");
        if (loanAmountPref != 0)
            principal = loanAmountPref;

        minTenor = dbCreditLine.getFinalApprovalMinTenure();
        // A stored tenure of 0 counts as unset, so the minimum tenure from the record is used
        // instead.
        int timeInMonth_temp = SharedPrefUtil.getIntPrefs("tenurePref");

        if (timeInMonth_temp != 0)
            timeInMonth = timeInMonth_temp;
        else
            timeInMonth = minTenor;

        tenorText.setText(String.valueOf(timeInMonth + " months"));

        mTenure = timeInMonth;

        if (dbCreditLine.getFinalApprovedInterestRate() != 0) {
            annualInterest = dbCreditLine.getFinalApprovedInterestRate();
                if (annualInterest > 0) {
                    finalInterestText.setText(String.valueOf(CommonUtility.formatDecimal(CommonUtility.calculateMonthlyInterest(annualInterest)) + " % per month"));

                    // The cast truncates before the value becomes a double. A rate of 0.3675 gives
                    // 36.75, then 36, and displays as "(36.0% APR)".
                    double sub = (int) (annualInterest * 100);

                    subFinalInterestText.setText(String.valueOf("(" + sub + "% APR)"));
       }
        }

        // Stays 0 when the record has no approved maximum, and the remaining-limit arithmetic
        // below then starts from 0.
        double finalApprovedMaxAmount = 0;
        if (dbCreditLine.getFinalApprovedMaxAmount() != 0) {
            NiraFirebase.shared.setUserProperty("CREDIT_LIMIT", CommonUtility.getSalaryRange(dbCreditLine.getFinalApprovedMaxAmount()));

            finalApprovedMaxAmount = dbCreditLine.getFinalApprovedMaxAmount();
            finalApprovalText.setText(String.valueOf(getString(R.string.rs) + " " + CommonUtility.formatAmount(finalApprovedMaxAmount)));
        }

        double amountAvailed = 0;
        if (dbCreditLine.getAmountAvailed() != 0) {
            creditLineAvailedLayout.setVisibility(View.VISIBLE);
            amountAvailed = dbCreditLine.getAmountAvailed();
            creditLineAvailedText.setText(String.valueOf(getString(R.string.rs) + " " + CommonUtility.formatAmount(dbCreditLine.getAmountAvailed())));
        } else {
            creditLineAvailedLayout.setVisibility(View.GONE);
        }
        // The seek bar counts from 0, so its maximum is the tenure span and progress p stands for
        // minTenor + p months. resolveMaxTenor can cap this at 3 for small amounts.
        if (dbCreditLine.getFinalApprovalMaxTenure() != 0) {
            tenorSeekBar.setMax(resolveMaxTenor(principal,dbCreditLine) - minTenor);
            maxTenorText.setText(String.valueOf(dbCreditLine.getFinalApprovalMaxTenure()));
            minTenorText.setText(String.valueOf(minTenor));
        }

        // Remaining limit in whole units. With a limit of 20000 and 7300 already availed, x is
        // 12700 and maxAmt becomes 12500.
        final int x = ((int) finalApprovedMaxAmount) - ((int) amountAvailed);

        // remaining limit, rounded down to a multiple of 500
        maxAmt = (long) x - x % 500;
        maxAmountText.setText(CommonUtility.formatCurrency((long) (x - x % 500)));

        final int seekPoints = (int) (amountAvailed / 500);
        // The top 5 steps, 2500 worth, are taken off the range. With nothing availed and a 20000
        // limit, the bar gets 40 - 5 = 35 steps.
        if (dbCreditLine.getAmountAvailed() != 0)
            amountSeekBar.setMax((int) (dbCreditLine.getAmountAvailable() / 500) - 5);
        else
            amountSeekBar.setMax(((int) finalApprovedMaxAmount / 500) - 5 - seekPoints);

        // A saved amount is capped at maxAmt and turned back into steps from minLoanAmount.
        // Without one, the bar starts at step 2, which is 1000 above the minimum.
        if (loanAmountPref != 0) {
            final long lasSelectedAmt = Math.min(loanAmountPref,maxAmt);
            amountSeekBar.setProgress((int) (lasSelectedAmt-minLoanAmount)/500);
        } else
            amountSeekBar.setProgress(2);

        if (workFlowState != null && workFlowState.getWorkFlowStatus().equalsIgnoreCase("Rejected")) {
            NiraFirebase.shared.logFBAndGoogleEvent("CREDITCHECK_REJECTED");
        } else if (dbCreditLine.getFinalApprovedMaxAmount() - dbCreditLine.getAmountAvailed() == minLoanAmount) {
            linearAmountSeekbar.setVisibility(View.GONE);
        }

        // Takes the first positive value in order: final approved minimum, then pre-approved
        // minimum, then minLoanAmount.
        minAmt = (dbCreditLine.getFinalApprovedMinAmount() > 0 ? dbCreditLine.getFinalApprovedMinAmount() : (dbCreditLine.getPreApprovedMinAmount() > 0 ? dbCreditLine.getPreApprovedMinAmount() : minLoanAmount));

        minAmountText.setText(CommonUtility.formatAmount(minLoanAmount));
        // An amount update recomputes the minimum tenure and moves the tenure slider to its
        // maximum.
        updateEmi(true, timeInMonth);

        if (dbCreditLine.getFinalApprovedMaxAmount() - dbCreditLine.getAmountAvailed() == minLoanAmount) {
            linearAmountSeekbar.setVisibility(View.GONE);
        }
    }

    @Override
    public String getProductType() { return ""; }

    @Override
    public boolean isEMIandInterestValid() {
        try {
            String emi = emiText.getText().toString();
            String interest = interestText.getText().toString();

            if ((!(emi.equalsIgnoreCase("0") || emi.equalsIgnoreCase("0.0")) || !interest.equalsIgnoreCase("0")) && !interest.equalsIgnoreCase("0.0"))
                return true;
            else {
                CommonUtility.showToast(getActivity(), getString(R.string.select_amt_ten));
            }
        } catch (NullPointerException e) {
            NiraLog.printStackTraceDev(e);
        }
        return false;


    }

    @Override
    public long getAmount() {
        final long loanAmountPref = SharedPrefUtil.getIntPrefs("loanAmountPref");
        if(loanAmountPref <=0)
            return mAmount;
        return loanAmountPref;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_line, container, false);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            ((MainActivity) getActivity()).setTitle(getString(R.string.cash_loan));
        getDataFromLocalDB();
    }

    /**
     * Each seek bar gets its own listener instance, and onStateChanged tells them apart by view
     * id. Any exception while wiring is only logged.
     */
    protected void setOnSeekChangedListener() {

        if (getActivity() == null)
            return;

        try {

            DiffSeekBarChangeListener tenorSeekBarListener = new DiffSeekBarChangeListener(getActivity());
            DiffSeekBarChangeListener amountSeekBarListener = new DiffSeekBarChangeListener(getActivity());

            tenorSeekBarListener.setStateUpdateListener(this);
            amountSeekBarListener.setStateUpdateListener(this);

            tenorSeekBar.setOnSeekBarChangeListener(tenorSeekBarListener);
            amountSeekBar.setOnSeekBarChangeListener(amountSeekBarListener);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }

    }

    public static CreditLinefragment newInstance(SuperFragment superFragment) {
        return new CreditLinefragment();
    }

    @Override
    public String getVendorId() { return ""; }

    @Override
    public void onStateChanged(SeekBar seekBar, int progress) {

        switch (seekBar.getId()) {
            case R.id.amountSeekBar:
                // For example, with a 2000 minimum and maxAmt 12500, progress 30 gives 17000,
                // which is clamped to 12500.
                principal = (progress * 500) + minLoanAmount; //adding min amt to progress
                principal = Math.min(principal, maxAmt);
                amountText.setText(CommonUtility.formatAmount(principal));
                mAmount = principal;
                // The fee is updated before updateEmi because updateEmi adds processingFee into
                // the total payable, which would otherwise use the fee for the previous amount.
                updateProcessingFee();
                updateEmi(true, timeInMonth);
                SharedPrefUtil.saveIntPrefs("loanAmountPref", (int) principal);
                updateProcessingFee();
                break;
            case R.id.tenorSeekBar:
                // Progress is an offset from minTenor, matching the seek bar maximum of maxTenor -
                // minTenor set elsewhere.
                timeInMonth = minTenor + progress;
                tenorText.setText(String.valueOf(minTenor + progress + " months"));
                mTenure = minTenor + progress;
                updateEmi(false, minTenor + progress);
                SharedPrefUtil.saveIntPrefs("tenurePref", timeInMonth);
                updateProcessingFee();
                break;
        }

    }

    @Override
    public void updateEmi(boolean isAmountUpdate, int time) {
        if (dbCreditLine == null)
            return;
        try {
            NiraLog.d("TIME_IN_MONTH ",time+"\t principal "+principal +"\tminTenor "+minTenor+ "\t timeInMonth "+timeInMonth);

            if (isAmountUpdate) {
                // findMinTenor and resolveMaxTenor both depend on principal, so the tenure range
                // is rebuilt before the EMI is computed.
                minTenor = findMinTenor(principal);
                NiraLog.d("TIME_IN_MONTH_*","\tminTenor "+minTenor+ "\t timeInMonth "+timeInMonth);
                minTenorText.setText(String.valueOf(minTenor));

                int maxTenorVal = resolveMaxTenor(principal,dbCreditLine);

                tenorSeekBar.setMax(maxTenorVal - minTenor);
                time = maxTenorVal;
                tenorSeekBar.setProgress(tenorSeekBar.getMax());
                tenorText.setText(String.format("%d %s", time, getString(R.string.months)));
                mTenure = minTenor + tenorSeekBar.getProgress();
            }

            // The tenure actually used, including the maximum picked above, is saved so that
            // setData restores it.
            SharedPrefUtil.saveIntPrefs("tenurePref", time);

            EMI creditCal;
            try {
                // If the EMI cannot be built, for example from a bad salary date, the method
                // returns and the previous figures stay on screen.
                creditCal = new EMI(principal, time, annualInterest, CommonUtility.getSalaryDate(dbSalary));
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
                return;
            }

            NiraLog.d("TIME_IN_MONTH_1",time+"\t principal "+principal +"\tminTenor "+minTenor+ "\t timeInMonth "+timeInMonth);

            emiText.setText(CommonUtility.formatAmount(creditCal.getEMI()));

            final long additionalInterestOnFirstEMI = creditCal.getAdditionalInterestOnFirstEMI();

            updateAdditionalInterest(additionalInterestOnFirstEMI);

            // Interest is total instalments minus principal plus the first-EMI adjustment. With an
            // EMI of 1100 over 6 months, principal 6000 and an adjustment of 50, the result is
            // 650.
            interestText.setText(CommonUtility.formatAmount(creditCal.getEMI() * time - principal + additionalInterestOnFirstEMI));
            // With the same numbers and a processing fee of 200, the total payable is 6600 + 200 +
            // 50 = 6850.
            totalPayableText.setText(CommonUtility.formatNumber(creditCal.getEMI() * time + processingFee + additionalInterestOnFirstEMI));
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    @Override
    public void updateViews() {
        if (rootView == null) {
            return;
        }
        if (!isAdded())
            return;

        try {
            initializeUI();
            setOnSeekChangedListener();
            setClickListeners();
            setData();
            updateProcessingFee();
            updateRevisedInterest();
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Also switches visibility: a principal of 5000 or less hides the tenure controls and fixes
     * the maximum at 3 months. For example, 5000 gives 3 and 5500 gives the record's maximum
     * tenure.
     */
    private int resolveMaxTenor(long principal, DBCreditLine dbCreditLine) {
        if(principal <= 5000){
            tenorSeekBar.setVisibility(View.GONE);
            maxTenorText.setVisibility(View.GONE);
            minTenorText.setVisibility(View.GONE);
            return 3;
        }else {
            tenorSeekBar.setVisibility(View.VISIBLE);
            maxTenorText.setVisibility(View.VISIBLE);
            minTenorText.setVisibility(View.VISIBLE);
            return dbCreditLine.getFinalApprovalMaxTenure();
        }
    }

    /**
     * The fee is based on mAmount, not principal, so it follows the last amount chosen on the
     * slider. It is shown both in its own label and in the checkbox text.
     */
    private void updateProcessingFee() {
        processingFee = LoanUtility.getProcessingFeeForLoan((MainActivity) getActivity(), mAmount);
        processingFeeText.setText(String.valueOf(processingFee));
        binding.cbFacilitationFeeInfo.setText(String.format(getString(R.string.loan_facilitation_fee_info), String.valueOf(processingFee)));
    }

    private void updateRevisedInterest() {
        if (dbCreditLine != null) {
            // A positive revised rate replaces the monthly rate shown from the final approved
            // rate. A zero rate is only logged.
            if (dbCreditLine.getRevisedInterestRate() > 0) {
                finalInterestText.setText(String.valueOf(CommonUtility.formatDecimal(CommonUtility.calculateMonthlyInterest(dbCreditLine.getRevisedInterestRate())) + " " + getString(R.string.percent_per_month)));
            } else {
                NiraLog.d("RevisedIntrestRate is 0", dbCreditLine.toString());
            }
        }
    }

    /**
     * The sign of the first-EMI adjustment picks the label and the hint text. A positive value is
     * extra interest on the first EMI, a negative value is reduced interest taken off the last
     * EMI, and zero hides the row.
     */
    private void updateAdditionalInterest(long additionalInterest) {
        if (additionalInterest > 0) {
            additionalInterestFirstEmiLayout.setVisibility(View.VISIBLE);
            helpTextTitle = "Additional Interest";
            helpText = "Since your first EMI date is going to be more than 30 days away from your loan start date, there is an additional interest that will apply for the excess days.";
            additionalInterestText.setText("Additional Interest (1st EMI)");
            additionalInterestFirstEmiText.setText(CommonUtility.formatAmount(additionalInterest));
        } else if (additionalInterest < 0) {
            additionalInterestFirstEmiLayout.setVisibility(View.VISIBLE);
            helpTextTitle = "Reduced Interest";
            helpText = "The first EMI days is less than a month away. There is a reduced interest amount, which is deducted from the last installment.";
            additionalInterestText.setText("Reduced Interest (Last EMI)");
            additionalInterestFirstEmiText.setText(CommonUtility.formatAmount(additionalInterest));
        } else {
            additionalInterestFirstEmiLayout.setVisibility(View.GONE);
        }
    }
}
