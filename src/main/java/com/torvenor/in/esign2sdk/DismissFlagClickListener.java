/*
 * Dialog button handler for the signing activity that clears the activity's bottomSheetVisible
 * flag and then closes the dialog it was clicked in.
 */
package com.torvenor.in.esign2sdk;

import android.content.DialogInterface;

class DismissFlagClickListener implements DialogInterface.OnClickListener {

    final TorvenorEsignActivity activity;

    DismissFlagClickListener(TorvenorEsignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.bottomSheetVisible = false;
        dialogInterface.dismiss();
    }
}
