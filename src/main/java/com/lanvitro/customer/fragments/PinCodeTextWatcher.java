/*
 * Watches the pin code field of SchedulePickupFragment and reads and writes that fragment's fields
 * directly. Every change clears the address fields. A six-character code locks the field, shows
 * progress and starts a "PinCode" background lookup. When offline, the field is unlocked again and
 * a toast is shown.
 */
package com.lanvitro.customer.fragments;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvitro.customer.R;
import com.lanvitro.customer.model.PinCodeInput;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;

 class PinCodeTextWatcher implements TextWatcher {
    final SchedulePickupFragment schedulePickupFragment;

     PinCodeTextWatcher(SchedulePickupFragment pickupFragment) {
        schedulePickupFragment = pickupFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Address lines are cleared only when an earlier code was saved and the new text differs
        // from it.
        if (CommonUtility.isValidString(schedulePickupFragment.lastPinCode) && !schedulePickupFragment.lastPinCode.equals(editable.toString())) {
            schedulePickupFragment.addressLine1Edit.setText("");
            schedulePickupFragment.addressLine2Edit.setText("");
        }
        // The length check is on trimmed text, but lastPinCode and the lookup input use the
        // untrimmed text.
        if (schedulePickupFragment.pinCodeEdit.getText().toString().trim().length() == 6) {
            schedulePickupFragment.pinCodeEdit.setEnabled(false);
            schedulePickupFragment.pinCodeProgress.setVisibility(View.VISIBLE);
            schedulePickupFragment.lastPinCode = schedulePickupFragment.pinCodeEdit.getText().toString();
            if (CommonUtility.checkDataConnection(schedulePickupFragment.getActivity())) {
                (new BackgroundTask(schedulePickupFragment.getActivity(), schedulePickupFragment, "PinCode", new PinCodeInput(schedulePickupFragment.pinCodeEdit.getText().toString()))).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                schedulePickupFragment.clearAddressFields();
            } else if (schedulePickupFragment.isAdded()) {
                schedulePickupFragment.pinCodeEdit.setEnabled(true);
                schedulePickupFragment.pinCodeProgress.setVisibility(View.GONE);
                CommonUtility.showToast(schedulePickupFragment.getActivity(), schedulePickupFragment.getString(R.string.no_internet));
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Runs on every keystroke, before afterTextChanged.
        schedulePickupFragment.clearAddressFields();
    }
}
