/*
 * Validates the designation field after every edit, showing the designation error while the text
 * fails CommonUtility.isValidString and clearing it otherwise.
 */
package com.lanvitro.customer.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;

class DesignationTextWatcher implements TextWatcher {
    final InInPrincipleFragment fragment;
    DesignationTextWatcher(InInPrincipleFragment f) {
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
        if (!CommonUtility.isValidString(editable.toString())) {
            fragment.binding.editDesignation.setError(fragment.getString(R.string.designation_error));
        } else {
            fragment.binding.editDesignation.setError(null);
        }
        // The event is logged on every edit, including deletions and edits that leave the field
        // invalid, so typing one word produces many events.
        NiraFirebase.shared.logEvent("IN_DESIGNATION_ADDED");
    }
}
