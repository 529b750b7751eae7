/*
 * Checks the fragment's mobile field after each edit while its tick image is hidden. Numbers
 * starting with 0 to 5 are flagged, and the verify link appears once the trimmed text is exactly
 * ten characters. It reads and writes the fragment's views directly.
 */
package com.lanvitro.customer.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanvitro.customer.R;

class MobileTextWatcher implements TextWatcher {

    final PersonalInfoFragment fragment;

    MobileTextWatcher(PersonalInfoFragment fragment) {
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
        // Once the tick image is visible, edits change nothing here.
        if (fragment.mobileTickImage.getVisibility() != View.VISIBLE) {
            if (s.toString().startsWith("0") || (s.toString().startsWith("1")
                    || s.toString().startsWith("2"))
                    || s.toString().startsWith("3")
                    || s.toString().startsWith("4")
                    || s.toString().startsWith("5")) {
                fragment.binding.mobileEditText.setError(fragment.getString(R.string.phone_validation_error));

            } else {
                // The length check reads the field itself, trimmed, rather than s: "9876543210"
                // shows the verify link and "98765" hides it.
                if (fragment.binding.mobileEditText.getText().toString().trim().length()
                        == 10) {
                    fragment.verifyMobileText.setVisibility(View.VISIBLE);
                    fragment.binding.mobileEditText.setEnabled(true);
                } else {
                    fragment.verifyMobileText.setVisibility(View.GONE);
                    // The short-number error is shown only while the email field is hidden.
                    if (fragment.emailEditText.getVisibility()
                            != View.VISIBLE)

                    {

                        fragment.binding.mobileEditText.setError(fragment.getString(R.string.phone_validation_error));
                        fragment.binding.mobileEditText.setEnabled(true);
                    }
                }
            }
        }
    }

}
