package com.lanvitro.customer.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import com.lanvitro.customer.R;

/**
 * Marks the login email invalid until it is a well-formed address.
 */
class EmailTextWatcher implements TextWatcher {
    final LoginActivity activity;

    EmailTextWatcher(LoginActivity activity) {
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
        if (Patterns.EMAIL_ADDRESS.matcher(editable.toString().trim()).matches()) {
            activity.binding.editEmail.setError(null);
        } else {
            activity.binding.editEmail.setError(activity.getString(R.string.email_validation_error));
        }
    }
}
