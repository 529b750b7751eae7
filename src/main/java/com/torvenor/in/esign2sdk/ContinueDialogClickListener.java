/*
 * Positive-button handler for the cancel-signing dialog. It does nothing, so the dialog simply
 * closes and signing continues.
 */
package com.torvenor.in.esign2sdk;

import android.content.DialogInterface;

class ContinueDialogClickListener implements DialogInterface.OnClickListener{
    final TorvenorEsignActivity activity;

    ContinueDialogClickListener(TorvenorEsignActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i){
    }
}
