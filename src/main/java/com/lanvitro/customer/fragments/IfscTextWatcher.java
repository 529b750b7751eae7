/*
 * Validates the IFSC field after each edit and sets or clears that field's error through the
 * fragment's binding.
 */
package com.lanvitro.customer.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitro.customer.R;

import java.util.regex.Pattern;

class IfscTextWatcher implements TextWatcher {
    final BankStatementFragment bankStatementFragment;

    IfscTextWatcher(BankStatementFragment fragment) {
        bankStatementFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        final String ifscCodeValue = editable.toString();
        // Four letters, a literal 0, then six letters or digits, eleven characters in all.
        // matches() needs the whole text to fit, and upper-casing first lets lowercase input pass.
        // Example: abcd0123456 passes, while ABCD1123456 fails on the fifth character.
        Pattern p = Pattern.compile("^[A-Z]{4}[0][0-9A-Z]{6}");
        boolean ifscCodeFormatMatch = p.matcher(ifscCodeValue.toUpperCase()).matches();
        if (ifscCodeFormatMatch) {
            bankStatementFragment.binding.etIfsc.setError(null);
        } else if (bankStatementFragment.getActivity() != null) {
            bankStatementFragment.binding.etIfsc
                    .setError(bankStatementFragment.getActivity().getString(R.string.error_ifsc_code));
        }
    }
}
