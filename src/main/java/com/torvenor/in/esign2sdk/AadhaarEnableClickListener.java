/*
 * Click handler that makes the bottom sheet's Aadhaar input both clickable and enabled, so the
 * user can edit the ID shown there.
 */
package com.torvenor.in.esign2sdk;

import android.view.View;

class AadhaarEnableClickListener implements View.OnClickListener{
    final TorvenorBottomSheetDialogFragment fragment;

    AadhaarEnableClickListener(TorvenorBottomSheetDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.aadhaarEditText.setClickable(true);
        this.fragment.aadhaarEditText.setEnabled(true);
    }
}
