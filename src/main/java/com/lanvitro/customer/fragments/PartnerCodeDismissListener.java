/*
 * Closes the partner code dialog, and if no valid partner code has been stored, marks the pin code
 * field with an error.
 */
package com.lanvitro.customer.fragments;

import android.view.View;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.CommonUtility;

class PartnerCodeDismissListener implements View.OnClickListener {
    final AddressPopulateFragment addressFragment;

    PartnerCodeDismissListener(AddressPopulateFragment addressPopulateFragment) {
        addressFragment = addressPopulateFragment;
    }

    @Override
    public void onClick(View view) {

        if (addressFragment.partnerDialog != null) {
            addressFragment.partnerDialog.dismiss();
        }
        addressFragment.partnerDialog = null;

        // partnerCode is whatever PartnerCodeClickListener last stored, so it stays unset if the
        // dialog closes before any submit.
        if (!CommonUtility.isValidString(addressFragment.partnerCode)) {
            addressFragment.pinCodeInput.setError(addressFragment.getString(R.string.valid_partner_code));
        }
    }
}
