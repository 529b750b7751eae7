/*
 * Screen for choosing a zero-percent EMI loan. The user picks a vendor, an amount on a seek bar in
 * steps of 500 and a tenure from a single-choice list, and the EMI, interest, fee and total
 * payable are recomputed from these choices. updateViews drives setup: initializeUI wires the
 * spinner and tenure list, the seek bar gets a DiffSeekBarChangeListener, click handlers are
 * attached, and setData derives the amount range and slabs from the credit line and vendor.
 * onStateChanged stores each chosen amount under ZeroPctloanAmountPref, so setData and getAmount
 * restore it. Fields such as principal, maxAmt and dbCreditLine are inherited.
 */
package com.lanvitro.customer.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.adapters.NSpinnerAdapter;
import com.lanvitro.customer.databinding.FragmentZeroEmiBinding;
import com.lanvitro.customer.emiAlgo.EMI;
import com.lanvitro.customer.listener.DiffSeekBarChangeListener;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.data.Vendor;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.LoanUtility;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class ZeroPctEMIFragment extends ProductSuperFragment
    implements DiffSeekBarChangeListener.OnStateUpdateListener {

  private String mParam1;
  private String mParam2;

  private FragmentZeroEmiBinding binding;

  private View rootView;
  /**
   * Vendor whose slabs and maximum amount setData uses. While it is null, setData stops early and
   * getVendorId returns null, so the avail-credit button only shows a toast.
   */
  Vendor selectedVendor;

  /**
   * Tenure choices in months for the current amount, taken from the vendor. getMinTenure reads the
   * first entry, getMaxTenure reads the last, and tenure list positions index into it.
   */
  private List<Double> tenureSlabs;

  public ZeroPctEMIFragment() {
    // Required empty public constructor
  }

  /**
   * A customised credit line's own maximum comes first. Otherwise a principal under 5000 caps the
   * tenure at 3 months, and the last slab is used, falling back to 3 without slabs. Example: slabs
   * 3, 6 and 9 give 3 for a principal of 4500 and 9 for 8000.
   */
  private int getMaxTenure() {
    if (dbOrganization != null && dbOrganization.getHasCustomizedCreditline() == 1) {
      return dbCreditLine.getFinalApprovalMaxTenure();
    } else if (principal < 5000) {
      return 3;
    } else if (tenureSlabs != null && tenureSlabs.size() >= 1) {
      return tenureSlabs.get(tenureSlabs.size() - 1).intValue();
    } else {
      return 3;
    }
  }

  /**
   * Follows getMaxTenure without the principal check: the customised credit-line minimum first,
   * then the first slab, then 3.
   */
  private int getMinTenure() {
    if (dbOrganization != null && dbOrganization.getHasCustomizedCreditline() == 1) {
      return dbCreditLine.getFinalApprovalMinTenure();
    } else if (tenureSlabs != null && tenureSlabs.size() >= 1) {
      return tenureSlabs.get(0).intValue();
    } else {
      return 3;
    }
  }

  private void setupClickListeners() {

    // Both fee hints show helpText and helpTextTitle, which showAdditionalInterestInfo rewrites
    // each time the EMI is recomputed.
    binding.textOneTimeFee.setOnClickListener(
        view -> FinalApprovalFragmentNew.showProcessingFeeHint(true, helpText, helpTextTitle, getActivity()));
    binding.textAdditionalInterest.setOnClickListener(
        view -> FinalApprovalFragmentNew.showProcessingFeeHint(false, helpText, helpTextTitle, getActivity()));
    binding.tvTotalInterestPayable.setOnClickListener(view -> new DialogUtility(getActivity(), null, "INFO_DIALOG",
        getString(R.string.total_intrest_payable), getString(R.string.interest_cashback)).showDialog());

    // A vendor must be selected before continuing. After the mobile and email confirmation, the
    // dialog's callback calls fetchRejectedLoans.
    binding.btnAvailCredit.setOnClickListener(
        view -> {
          if (CommonUtility.isValidString(getVendorId())) {
            DialogUtility.showMobileAndEmailConfirmationDialog(getActivity(), ZeroPctEMIFragment.this, dbUser, getVendorId(),
                view1 -> fetchRejectedLoans());
          } else {
            CommonUtility.showToast(getActivity(), getString(R.string.please_select_vendor));
          }
        });
  }

  private void populateTenureGrid() {

    List<String> labels = new ArrayList<>();
    if (tenureSlabs == null) {
      return;
    }
    for (Double tenure : tenureSlabs) {
      // With a customised credit line, slabs longer than its approved maximum tenure are left out
      // of the list.
      if (dbOrganization != null && dbOrganization.getHasCustomizedCreditline() == 1 && tenure > dbCreditLine.getFinalApprovalMaxTenure()) {
        continue;
      }

      labels.add(tenure.intValue() + " " + getString(R.string.months));
    }

    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(getActivity(), R.layout.simple_list_single_choice, labels);
    binding.tenureGrid.setAdapter(adapter);

    // Preselects the last label. performItemClick runs the listener from initializeUI at once, so
    // timeInMonth, mTenure, the EMI and the fee follow the selection. An empty list returns here
    // with nothing selected.
    final int tenureSel = labels.size() - 1;
    if (tenureSel < 0) {
      return;
    }
    binding.tenureGrid.performItemClick(adapter.getView(tenureSel, null, null), tenureSel,
        adapter.getItemId(tenureSel));
  }

  /**
   * The fee is derived from mAmount, the amount last set on the seek bar, and is shown both on its
   * own and inside the checkbox text.
   */
  private void updateProcessingFee() {
    processingFee = LoanUtility.getProcessingFeeForLoan((MainActivity) getActivity(), mAmount);
    binding.textProcessingFee.setText(String.valueOf(processingFee));
    binding.cbFacilitationFeeInfo.setText(
        String.format(getString(R.string.loan_facilitation_fee_info), String.valueOf(processingFee)));
  }

  /**
   * Casts the host to MainActivity. amountSeekBar must be assigned here before
   * setOnSeekChangedListener and setData use it.
   */
  private void initializeUI() {
    if (getActivity() != null) {
      ((MainActivity) getActivity()).hideNotification();
      ((MainActivity) getActivity()).showBackButton();
    }

    amountSeekBar = binding.amountSeekBar;

    final List<String> vendorNames = Vendor.getVendorNameList(vendors);

    binding.vendorSpinner.setAdapter(new NSpinnerAdapter(getActivity(), vendorNames));

    binding.vendorSpinner.setOnItemSelectedListener(new VendorSelectionListener(this, vendorNames));

    binding.tenureGrid.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    // The clicked position indexes tenureSlabs directly, so the labels must stay in slab order.
    // Choosing a tenure recomputes the EMI without rebuilding the tenure list (false) and
    // refreshes the fee.
    binding.tenureGrid.setOnItemClickListener((adapterView, view, pos, l) -> {
      timeInMonth = tenureSlabs.get(pos).intValue();
      binding.tenorTextView.setText(timeInMonth + " months");
      mTenure = timeInMonth;

      updateEmi(false, timeInMonth);
      updateProcessingFee();
    });
  }

  /**
   * The arguments travel in the fragment's bundle, and onCreate reads them back.
   */
  public static ZeroPctEMIFragment newInstance(String param1, String param2) {
    ZeroPctEMIFragment fragment = new ZeroPctEMIFragment();
    Bundle args = new Bundle();
    args.putString("param1", param1);
    args.putString("param2", param2);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Derives the amount range and tenure slabs. It returns early without a credit line or a
   * selected vendor, so the screen keeps its earlier values until both exist.
   */
  final void setData() {
    if (dbCreditLine == null) {
      return;
    }
    int limit = (int) dbCreditLine.getFinalApprovedMinAmount();
    int preApprovalMinAmount = (int) dbCreditLine.getPreApprovedMinAmount();

    if (limit == 0) {
      limit = minLoanAmount;
    }
    if (preApprovalMinAmount == 0){
      preApprovalMinAmount = minLoanAmount;
    }

    if (selectedVendor == null) {
      return;
    }

    // The seek bar starts at minLoanAmount and each step adds 500: a minimum of 3000 with progress
    // 4 gives 5000.
    int preApproveOfferedMinAmount = minLoanAmount;

    principal = preApproveOfferedMinAmount + (amountSeekBar.getProgress() * 500);

    // A saved loan amount takes precedence over the seek bar position
    int applyLoanAmount = SharedPrefUtil.getIntPrefs("ZeroPctloanAmountPref");
    if (applyLoanAmount != 0){
      principal = applyLoanAmount;
    }

    long maxAmount = selectedVendor.getMaxAmountByVendorName(vendors);
    double loanAmount = dbCreditLine.getFinalApprovedMaxAmount() != 0 ? dbCreditLine.getFinalApprovedMaxAmount() : 0;
    double availedAmount = dbCreditLine.getAmountAvailed() != 0 ? dbCreditLine.getAmountAvailed() : 0;
    int availableAmount = (int) (loanAmount - availedAmount);
    // maxAmt is the smaller of the unused credit and the vendor cap, rounded down to a multiple of
    // 500. With 20000 approved and 7300 availed, 12700 is left; against a cap of 15000 that stays
    // 12700, which becomes 12500.
    maxAmt = Math.min(availableAmount, maxAmount);
    maxAmt = maxAmt - maxAmt % 500;

    // Slabs for the minimum amount set the starting tenure. They are then replaced by slabs for
    // the saved or current amount, which the tenure list shows.
    tenureSlabs = selectedVendor.getTenureSlabsByAmount(preApproveOfferedMinAmount, vendors);
    minTenor = getMinTenure();

    timeInMonth = minTenor;
    mTenure = minTenor;
    binding.tenorTextView.setText(timeInMonth + " months");

    // A zero approved rate keeps whatever annualInterest already held.
    if (dbCreditLine.getFinalApprovedInterestRate() != 0) {
      annualInterest = dbCreditLine.getFinalApprovedInterestRate();
    }
    if (applyLoanAmount != 0) {
      tenureSlabs = selectedVendor.getTenureSlabsByAmount(applyLoanAmount, vendors);
    } else {
      tenureSlabs = selectedVendor.getTenureSlabsByAmount((int) principal, vendors);
    }
    populateTenureGrid();

    binding.maxAmountTextView.setText(CommonUtility.formatCurrency(maxAmt - (maxAmt % 500)));

    // Number of steps between the minimum and maxAmt: 12500/500 - 3000/500 = 25 - 6 = 19.
    amountSeekBar.setMax((int) (maxAmt / 500) - preApproveOfferedMinAmount / 500);

    // A saved amount is turned back into a step, so 6500 with a minimum of 3000 gives step 7.
    // Otherwise the bar starts at step 2, which is 1000 above the minimum.
    if (applyLoanAmount != 0){
      int progress = (applyLoanAmount - preApproveOfferedMinAmount)/ 500;
      amountSeekBar.setProgress(progress);
    }else {
      amountSeekBar.setProgress(2);
    }

    DBWorkFlowState dbWorkFlowState = workFlowState;
    // With exactly minLoanAmount of credit left, only one amount is possible, so the seek bar row
    // is hidden unless the workflow is rejected.
    if ((dbWorkFlowState == null || !dbWorkFlowState.getWorkFlowStatus()
        .equalsIgnoreCase("Rejected")) &&
        dbCreditLine.getFinalApprovedMaxAmount() - dbCreditLine.getAmountAvailed()
            == minLoanAmount) {
      binding.linearAmountSeekbar.setVisibility(View.GONE);
    }

    binding.textMinAmt.setText(CommonUtility.formatAmount(preApproveOfferedMinAmount));
    updateEmi(true, timeInMonth);

    // The same check without the workflow condition, made after the EMI is shown, so the row is
    // hidden whenever the remaining credit equals the minimum.
    if (dbCreditLine.getFinalApprovedMaxAmount() - dbCreditLine.getAmountAvailed()
        == minLoanAmount) {
      binding.linearAmountSeekbar.setVisibility(View.GONE);
    }
  }

  /**
   * Prefers the saved seek bar amount. A stored value of zero or less falls back to mAmount.
   */
  @Override
  public long getAmount() {
    long value = SharedPrefUtil.getIntPrefs("ZeroPctloanAmountPref");
    return value <= 0 ? mAmount : value;
  }

  public Vendor getSelectedVendor() {
    return selectedVendor;
  }

  @Override
  public String getVendorId() {
    return getSelectedVendor() == null ? null : getSelectedVendor().getVendorId();
  }

  /**
   * The selection is rejected, with a toast, only when both the EMI and interest texts read 0 or
   * 0.0. Any other pair passes.
   */
  @Override
  public boolean isEMIandInterestValid() {
    String emi = binding.textViewEmi.getText().toString();
    String interestValue = binding.interestTextView.getText().toString();
    if ((emi.equalsIgnoreCase("0") || emi.equalsIgnoreCase("0.0")) && (
        interestValue.equalsIgnoreCase("0") || interestValue.equalsIgnoreCase("0.0"))) {
      CommonUtility.showToast(getActivity(), getString(R.string.select_amt_ten));
      return false;
    } else {
      return true;
    }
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
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_zero_emi, container, false);
    rootView = binding.getRoot();
    return rootView;
  }

  /**
   * Reloads product data when a vendorDetails event carries a List. Other keys, null events and
   * other payloads do nothing.
   */
  @Override
  public void onEvent(Event event) {
    if (event == null) {
      return;
    }

    if ("vendorDetails".equals(event.getKey())) {
      if (event.getObject() != null && event.getObject() instanceof List) {
        productViewModel.loadData();
      }
    }
  }

  /**
   * Sets the title, then reads local data again on every resume.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (getActivity() != null) {
      ((MainActivity) getActivity()).setTitle(getString(R.string.zero_percent_emi1));
    }
    getDataFromLocalDB();
  }

  /**
   * Only the amount seek bar is handled.
   */
  @Override
  public void onStateChanged(SeekBar seekBar, int progress) {
    switch (seekBar.getId()) {
      case R.id.amountSeekBar:
        // The amount is the minimum plus 500 per step, capped at maxAmt. A minimum of 3000 at step
        // 20 gives 13000, which a maxAmt of 12500 cuts to 12500.
        principal =  minLoanAmount + (500 * progress);
        principal = Math.min(principal, maxAmt);

        binding.amountTextView.setText(CommonUtility.formatAmount(principal));
        mAmount = principal;
        // Slabs follow the new amount before updateEmi(true) rebuilds the tenure list from them.
        tenureSlabs = selectedVendor.getTenureSlabsByAmount((int) mAmount, vendors);
        updateEmi(true, timeInMonth);
        // Saving the amount lets setData and getAmount restore it later.
        SharedPrefUtil.saveIntPrefs("ZeroPctloanAmountPref",(int)principal);
        updateProcessingFee();
        break;
      default:
        // do nothing
    }
  }

  /**
   * Needs amountSeekBar from initializeUI. Any exception while wiring the listener is logged and
   * not rethrown.
   */
  protected void setOnSeekChangedListener() {
    if (getActivity() == null) {
      return;
    }
    try {
      DiffSeekBarChangeListener diffSeekBarChangeListener =
          new DiffSeekBarChangeListener(getActivity());
      diffSeekBarChangeListener.setStateUpdateListener(ZeroPctEMIFragment.this);
      amountSeekBar.setOnSeekBarChangeListener(diffSeekBarChangeListener);
    } catch (Exception e) {
      NiraLog.printStackTrace(e);
    }
  }

  /**
   * Computes the EMI for principal over the given months, using annualInterest and the salary
   * date. With updateTenure set, the tenure list is rebuilt and the months argument is replaced by
   * getMaxTenure().
   */
  @Override
  public void updateEmi(boolean updateTenure, int timeInMonth) {
    NiraLog.d("TIME_IN_MONTH ", timeInMonth + "\t principal "
        + principal + "\tminTenor " + minTenor + "\t timeInMonth " + this.timeInMonth);

    if (updateTenure) {
      minTenor = findMinTenor(principal);
      NiraLog.d("TIME_IN_MONTH_*", "\tminTenor " + minTenor + "\t timeInMonth " + this.timeInMonth);
      mTenure = minTenor;
      binding.tenorTextView.setText(getMinTenure() + " months");

      // The list's auto-click calls updateEmi again with false for the last slab, before this call
      // goes on with getMaxTenure().
      populateTenureGrid();

      timeInMonth = getMaxTenure();
    }

    EMI emiObject;
    // If the EMI cannot be built, the error is logged and every figure keeps its earlier text.
    try {
      emiObject = new EMI(principal, timeInMonth, annualInterest, CommonUtility.getSalaryDate(dbSalary));
    } catch (Exception e) {
      NiraLog.printStackTrace(e);
      return;
    }
    NiraLog.d("TIME_IN_MONTH_1","" + timeInMonth + "\t principal "
        + principal + "\tminTenor " + minTenor + "\t timeInMonth " + this.timeInMonth);
    binding.textViewEmi.setText(CommonUtility.formatAmount(emiObject.getEMI()));

    // A positive value is extra interest on the first EMI and a negative one is a reduction. The
    // value is added to both the interest and the total.
    long additionalInterestOnFirstEMI = emiObject.getAdditionalInterestOnFirstEMI();
    showAdditionalInterestInfo(additionalInterestOnFirstEMI);
    // Interest is the sum of all instalments minus the principal plus the adjustment: an EMI of
    // 1100 over 6 months on 6000, with 50 extra, gives 6600 - 6000 + 50 = 650.
    binding.interestTextView.setText(
        CommonUtility.formatAmount((emiObject.getEMI() * timeInMonth) - principal + additionalInterestOnFirstEMI));

    // The total also adds the processing fee: in that example a fee of 200 gives 6600 + 200 + 50 =
    // 6850.
    binding.textTotalPayable.setText(
        CommonUtility.formatNumber((emiObject.getEMI() * timeInMonth) + processingFee + additionalInterestOnFirstEMI));
  }

  /**
   * Runs only once the view exists and the fragment is attached. The order matters because setData
   * reads the seek bar and tenure list set up before it. Any exception is logged and stops the
   * remaining steps.
   */
  @Override
  public void updateViews() {
    if (rootView == null) {
      return;
    }
    if (!isAdded()) {
      return;
    }
    try {
      initializeUI();

      setOnSeekChangedListener();
      setupClickListeners();

      setData();
      updateProcessingFee();
    } catch (Exception e) {
      NiraLog.printStackTrace(e);
    }
  }

  @Override
  public String getProductType() {
    return "ZeroPctEMI";
  }

  public static ZeroPctEMIFragment newInstance(SuperFragment superFragment) {
    return new ZeroPctEMIFragment();
  }

  /**
   * Supplies the facilitation-fee checkbox from this layout for the superclass hook.
   */
  @Override
  CheckBox getFeeCheckBox() {
    return binding.cbFacilitationFeeInfo;
  }

  /**
   * A non-zero value shows the adjustment row and sets the help text that the additional-interest
   * label's click handler displays. Zero hides the row.
   */
  private void showAdditionalInterestInfo(long additionalInterestOnFirstEMI) {
    if (additionalInterestOnFirstEMI > 0) {
      binding.relativeAdditionalInterestOn1stEmi.setVisibility(View.VISIBLE);
      helpTextTitle = "Additional Interest";
      helpText = "Since your first EMI date is going to be more than 30 days away from your loan start date, there is an additional interest that will apply for the excess days.";
      binding.textAdditionalInterest.setText("Additional Interest (1st EMI)");
      binding.textAdditionalInterestOn1stEmi.setText(CommonUtility.formatAmount(additionalInterestOnFirstEMI));
    } else if (additionalInterestOnFirstEMI < 0 ) {
      binding.relativeAdditionalInterestOn1stEmi.setVisibility(View.VISIBLE);
      helpTextTitle = "Reduced Interest";
      helpText = "The first EMI days is less than a month away. There is a reduced interest amount, which is deducted from the last installment.";
      binding.textAdditionalInterest.setText("Reduced Interest (Last EMI)");
      binding.textAdditionalInterestOn1stEmi.setText(CommonUtility.formatAmount(additionalInterestOnFirstEMI));
    } else {
      binding.relativeAdditionalInterestOn1stEmi.setVisibility(View.GONE);
    }
  }
}
