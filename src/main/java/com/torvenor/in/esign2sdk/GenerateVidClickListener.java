/*
 * Handler for the generate-VID button. It clears the VID field, asks the listener to open the VID
 * generation page, and closes the sheet.
 */
package com.torvenor.in.esign2sdk;

import android.view.View;

class GenerateVidClickListener implements View.OnClickListener{
    final TorvenorBottomSheetDialogFragment fragment;

    GenerateVidClickListener(TorvenorBottomSheetDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.vidEditText.setText("");
        this.fragment.listener.onGenerateVidClick();
        this.fragment.dismiss();
    }
}
