/*
 * Acts once the PIN field holds exactly four characters. In setup mode it logs the event, shows a
 * toast, saves the PIN under the key pin and leaves the screen 2000 ms later. In verification mode
 * it hands the PIN to the fragment's verifyPin.
 */
package com.lanvitro.customer.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.LogEntry;
import com.lanvitro.customer.utility.SharedPrefUtil;

class PinSetupTextWatcher implements TextWatcher {
    final SetUpPinFragment pinFragment;

    PinSetupTextWatcher(SetUpPinFragment fragment) {
        pinFragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any other length, shorter or longer, does nothing.
        if (editable.length() != 4) {
            return;
        }

        if (!pinFragment.pinVerification) {
            LogEntry.logEvent("Settings", "Setup PIN", pinFragment.mTracker, false);
            CommonUtility.showToast(pinFragment.getActivity(), "PIN setup successful");
            SharedPrefUtil.setPin(pinFragment.getActivity(), "pin", editable.toString());
            // When opened from settings (the isFromSetting argument is present), it goes back one
            // step. Otherwise the activity finishes, and if no activity is attached the process
            // exits.
            Runnable runnable = () -> {
                Bundle bundle = pinFragment.arguments;
                if (bundle != null && bundle.containsKey("isFromSetting")) {
                    if (pinFragment.getActivity() != null) {
                        pinFragment.getActivity().onBackPressed();
                    }
                } else {
                    if (pinFragment.getActivity() != null) {
                        pinFragment.getActivity().finish();
                    } else {
                        System.exit(0);
                    }
                }
            };
            // Handler() binds to the looper of the thread running the watcher, so the runnable
            // runs on that thread after 2000 ms while the toast is on screen.
            new Handler().postDelayed(runnable, 2000);
        } else {
            pinFragment.verifyPin(editable.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
