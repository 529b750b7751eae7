/*
 * Submit handler for the Virtual ID field. It checks the length of the entered text, then passes
 * it to the listener, which strips spaces and fills the page, and closes the sheet.
 */
package com.torvenor.in.esign2sdk;

import android.view.View;
import android.widget.Toast;

class VidSubmitClickListener implements View.OnClickListener{
    final TorvenorBottomSheetDialogFragment fragment;

    VidSubmitClickListener(TorvenorBottomSheetDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The check counts characters, including spaces, so a spaced 19-character VID is rejected
        // here.
        if(this.fragment.vidEditText.getText().toString().length() != 16){
            Toast.makeText(this.fragment.getActivity(), "Please enter your 16 digit virtual ID", Toast.LENGTH_SHORT).show();
        } else {
            this.fragment.listener.onProceedClick(this.fragment.vidEditText.getText().toString());
            this.fragment.dismiss();
        }
    }
}
