/*
 * Click handler that makes the bottom sheet's Virtual ID input both clickable and enabled, so the
 * user can edit the ID shown there.
 */
package com.torvenor.in.esign2sdk;

import android.view.View;

class VidEnableClickListener implements View.OnClickListener{
    final TorvenorBottomSheetDialogFragment fragment;

    VidEnableClickListener(TorvenorBottomSheetDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.vidEditText.setClickable(true);
        this.fragment.vidEditText.setEnabled(true);
    }
}
