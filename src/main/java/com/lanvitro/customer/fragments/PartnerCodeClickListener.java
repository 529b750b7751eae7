/*
 * Handles submit on the partner code dialog. The entered code is stored on the address fragment,
 * and when it is valid the keyboard is hidden, a progress bar replaces the submit button and the
 * pin code lookup runs.
 */
package com.lanvitro.customer.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.CommonUtility;

class PartnerCodeClickListener implements View.OnClickListener {
    final AddressPopulateFragment addressFragment;
    final EditText partnerCodeField;
    final ProgressBar progressBar;
    final Button submitButton;

    PartnerCodeClickListener(AddressPopulateFragment addressPopulateFragment, EditText editText, ProgressBar progressBar, Button button) {
        addressFragment = addressPopulateFragment;
        partnerCodeField = editText;
        this.progressBar = progressBar;
        submitButton = button;
    }

    @Override
    public void onClick(View view) {
        // Stored before validation, so PartnerCodeDismissListener later sees whatever was last
        // submitted, valid or not.
        addressFragment.partnerCode = partnerCodeField.getText().toString();

        if (CommonUtility.isValidString(addressFragment.partnerCode)) {
            addressFragment.hideKeyboard();
            progressBar.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            addressFragment.lookupPinCode();
            // Replaces any error on the pin code field, such as the one the dismiss listener sets.
            addressFragment.pinCodeInput.setError("");
        } else {
            partnerCodeField.setError(addressFragment.getString(R.string.valid_partner_code));
        }
    }
}
