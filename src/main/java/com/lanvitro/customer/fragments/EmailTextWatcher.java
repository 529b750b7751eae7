/*
 * Checks the fragment's email field after each edit, showing its verify link only for an
 * acceptable address and otherwise hiding it. It reads and writes the fragment's views directly.
 */
package com.lanvitro.customer.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;

import com.lanvitro.customer.R;
import com.lanvitro.customer.constants.Constants;

class EmailTextWatcher implements TextWatcher {

    final PersonalInfoFragment fragment;

    EmailTextWatcher(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        if (!Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()
                || s.toString().contains("+") || fragment.linkInProgress) {


            fragment.verifyEmailText.setVisibility(View.GONE);
            // The error is set only when the mobile field is hidden and mobile login is off;
            // otherwise rejection just hides the link.
            if (fragment.binding.mobileEditText.getVisibility() !=
                    View.VISIBLE && !Constants.IS_MOBILE_LOGIN) {
                fragment.emailEditText.setEnabled(true);
                fragment.emailEditText.setError(fragment.getString(R.string.email_validation_error));
            }

        } else {
            fragment.verifyEmailText.setVisibility(View.VISIBLE);
            fragment.emailEditText.setEnabled(true);
        }
    }
}
