/*
 * Negative-button handler for the cancel-signing dialog. It ends the activity with result status 0
 * and the last state string the web page reported.
 */
package com.torvenor.in.esign2sdk;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener{
    final TorvenorEsignActivity activity;

    CancelDialogClickListener(TorvenorEsignActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i){
        this.activity.finishWithResult(0, activity.currentState);
    }
}
