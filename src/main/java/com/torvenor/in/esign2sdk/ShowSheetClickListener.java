/*
 * Dialog button handler that reads the VID from the activity, opens the activity's bottom sheet
 * with that value, then dismisses the dialog.
 */
package com.torvenor.in.esign2sdk;

import android.content.DialogInterface;

class ShowSheetClickListener implements DialogInterface.OnClickListener {

    final TorvenorEsignActivity activity;

    ShowSheetClickListener(TorvenorEsignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String vid = this.activity.readVID();
        this.activity.showBottomSheet(vid);
        dialogInterface.dismiss();
    }
}
