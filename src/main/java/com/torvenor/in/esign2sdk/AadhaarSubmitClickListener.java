/*
 * Submit handler for the bottom sheet's Aadhaar field. It checks the length of the entered text,
 * then hands the text to the fragment's listener and closes the sheet.
 */
package com.torvenor.in.esign2sdk;

import android.view.View;
import android.widget.Toast;

class AadhaarSubmitClickListener implements View.OnClickListener{
    final TorvenorBottomSheetDialogFragment fragment;

    AadhaarSubmitClickListener(TorvenorBottomSheetDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only the character count is checked, not whether each character is a digit, so any
        // 12-character text passes.
        if(this.fragment.aadhaarEditText.getText().toString().length() != 12){
            Toast.makeText(this.fragment.getActivity(), "Please enter your 12 digit Aadhaar ID", Toast.LENGTH_SHORT).show();

        } else {
            this.fragment.listener.onProceedClick(this.fragment.aadhaarEditText.getText().toString());
            this.fragment.dismiss();
        }
    }
}
