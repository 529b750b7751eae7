/*
 * Watches the in-principle pin code field. On every change it clears the field's error and marks
 * the code unverified, and it logs an event whenever the text is six characters long.
 */
package com.lanvitro.customer.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitro.customer.utility.NiraFirebase;

class InPrinciplePinCodeTextWatcher implements TextWatcher {
    final InInPrincipleFragment fragment;
    InPrinciplePinCodeTextWatcher(InInPrincipleFragment f) {
        super();
        fragment = f;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.binding.editPinCode.setError(null);
        String sNew = s.toString();
        // Any edit, even retyping the same code, forces another verification.
        fragment.pinCodeVerified = false;
        // The check runs on each change, so editing the text back to six characters logs the event
        // again.
        if (sNew.length() == 6) {
            NiraFirebase.shared.logEvent("IN_PINCODE_ADDED");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
