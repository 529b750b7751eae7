/*
 * Recomputes the prepayment quote each time the amount field changes. An amount from the
 * applicable EMI up to the principal outstanding shows the result views and fills in the penalty,
 * interest and total payable on the payment fragment. Any amount outside that range hides those
 * views and leaves the stored figures unchanged. Any exception, such as a non-numeric entry, is
 * logged and ignored.
 */
package com.lanvitro.customer.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvitro.customer.R;
import com.lanvitro.customer.emiAlgo.EMI;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

class PrepaymentAmountWatcher implements TextWatcher {
    final PaymentFragment fragment;
    PrepaymentAmountWatcher(PaymentFragment f) {
        super();
        fragment = f;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // An empty field returns before anything is hidden, so the last quote stays on screen.
            if (editable == null || !CommonUtility.isValidString(editable.toString())) {
                return;
            }
            long inputVal = Long.parseLong(editable.toString());
            if (inputVal < fragment.loan.getApplicableEmi() || !(inputVal <= fragment.principalOutstanding)) {
                fragment.amountLayout.setVisibility(View.GONE);
                fragment.revisedDetailsText.setVisibility(View.GONE);
                fragment.viewLink.setVisibility(View.GONE);
                return;
            } else {
                fragment.amountLayout.setVisibility(View.VISIBLE);
                fragment.revisedDetailsText.setVisibility(View.VISIBLE);
            }

            // calculatePrepayPenalty is used as a percentage: an amount of 10000 at 2 gives a
            // penalty of 200.0.
            fragment.penaltyAmount = (inputVal * fragment.calculatePrepayPenalty(fragment.loan)) / 100.0;
            fragment.penaltyAmountText.setText(String.format("%s %s", fragment.getString(R.string.rs), CommonUtility.formatAmount(fragment.penaltyAmount)));

            // calculate input interest
            fragment.prepayInterest = new EMI().calculateInterestOnPrepayment(inputVal, fragment.loan.getApprovedInterestRate(), fragment.currentDate, fragment.paymentDate);
            fragment.interestText.setText(String.format("%s %s", fragment.getString(R.string.rs), CommonUtility.formatNumber((long) fragment.prepayInterest)));

            // The interest is cut to whole units before it is added, so 10000 with a 200.0 penalty
            // and 45.8 interest gives a total of 10245.0.
            fragment.totalPayable = inputVal + fragment.penaltyAmount + (long) fragment.prepayInterest;

            fragment.amountPayableText.setText(String.format("%s %s", fragment.getString(R.string.rs), CommonUtility.formatAmount(fragment.totalPayable)));
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
