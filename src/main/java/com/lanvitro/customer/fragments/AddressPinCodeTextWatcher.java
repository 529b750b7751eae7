/*
 * Watches the pin code field and drives the address lookup on the fragment. An entry of one to
 * five characters clears the address, city and state fields and sets locationFilled. Reaching six
 * characters while that flag is set clears it and isPincodeServiced, then calls lookupPinCode. The
 * flag limits lookups to one each time the field grows to six characters after a shorter entry.
 */
package com.lanvitro.customer.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanvitro.customer.utility.CommonUtility;

class AddressPinCodeTextWatcher implements TextWatcher {
    final AddressPopulateFragment addressFragment;

    AddressPinCodeTextWatcher(AddressPopulateFragment addressPopulateFragment) {
        addressFragment = addressPopulateFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        final String pinCode = charSequence.toString();
        if (pinCode.length() > 0 && pinCode.length() < 6) {
            addressFragment.locationFilled = true;
            addressFragment.addressLine1Input.setText("");
            addressFragment.addressLine2Input.setText("");
            addressFragment.cityInput.setText("");
            addressFragment.stateInput.setText("");
        }

        // Example: typing 56001 and then 0 runs one lookup; changes that never drop below six
        // characters run none, because the flag is already cleared.
        if (pinCode.length() == 6 && addressFragment.locationFilled) {
            addressFragment.locationFilled = false;
            addressFragment.isPincodeServiced = false;

            // The address fields are cleared again only when a different pending pin code is held.
            if (CommonUtility.isValidString(addressFragment.pendingPinCode) && !addressFragment.pendingPinCode.equals(pinCode)) {
                addressFragment.addressLine1Input.setText("");
                addressFragment.addressLine2Input.setText("");
                addressFragment.cityInput.setText("");
                addressFragment.stateInput.setText("");
            }
            addressFragment.lookupPinCode();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
