/*
 * Checks a typed mobile number on the in-principle form, but only while the verified tick is
 * hidden. Text starting with a digit from 0 to 5 gets the phone validation error. Otherwise, a
 * trimmed length of exactly ten shows the verify button, and any other length hides the button and
 * shows the same error.
 */
package com.lanvitro.customer.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvitro.customer.R;

class MobileNumberTextWatcher implements TextWatcher {
    final InInPrincipleFragment fragment;
    MobileNumberTextWatcher(InInPrincipleFragment f) {
        super();
        fragment = f;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (fragment.binding.mobileTickImageView.getVisibility() != View.VISIBLE) {
            // An empty field starts with none of these digits, so it reaches the length test and
            // gets the error at length 0. For example, "9876543210" shows verify, while
            // "5876543210" is rejected here.
            if (!editable.toString().startsWith("0") && !editable.toString().startsWith("1") && !editable.toString().startsWith("2") &&
                    !editable.toString().startsWith("3") && !editable.toString().startsWith("4") && !editable.toString().startsWith("5")) {
                // This length test trims the field's text, but the prefix test above does not.
                if (fragment.binding.mobileEditText.getText().toString().trim().length() == 10) {
                    fragment.binding.verifyMobile.setVisibility(View.VISIBLE);
                    fragment.binding.mobileEditText.setEnabled(true);
                } else {
                    fragment.binding.verifyMobile.setVisibility(View.GONE);
                    fragment.binding.mobileEditText.setError(fragment.getString(R.string.phone_validation_error));
                    fragment.binding.mobileEditText.setEnabled(true);
                }
            } else {
                fragment.binding.mobileEditText.setError(fragment.getString(R.string.phone_validation_error));
            }
        }
    }
}
