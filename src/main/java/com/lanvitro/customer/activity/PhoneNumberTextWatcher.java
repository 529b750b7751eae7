package com.lanvitro.customer.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitro.customer.R;

/**
 * Marks the login mobile number invalid unless it has 10 digits starting with 6 to 9; the login
 * request is sent only while the field has no error.
 */
class PhoneNumberTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PhoneNumberTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().trim().matches("[6-9][0-9]{9}")) {
            activity.binding.phoneEditText.setError(null);
        } else {
            activity.binding.phoneEditText.setError(activity.getString(R.string.phone_validation_error));
        }
    }
}
