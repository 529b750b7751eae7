/*
 * Checks the delete-account reason only while a deletion request is in progress, and shows an
 * error until the reason is long enough.
 */
package com.lanvitro.customer.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanvitro.customer.R;

class ReasonLengthWatcher implements TextWatcher {
    final SettingsFragment settingsFragment;
    final EditText reasonField;

    ReasonLengthWatcher(SettingsFragment fragment, EditText editText) {
        settingsFragment = fragment;
        reasonField = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (settingsFragment.deleteRequested) {
            // Surrounding spaces do not count: "  too short " trims to 9 characters and still
            // shows the error, while 10 or more characters clears it.
            if ( editable.toString().trim().length() < 10) {
                reasonField.setError(settingsFragment.getString(R.string.error_reason));
            } else {
                reasonField.setError(null);
            }
        }
    }
}
