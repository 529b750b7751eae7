/*
 * Positive button of the cancel prompt; it does nothing, so the dialog simply closes and signing
 * continues in the WebView.
 */
package com.torvenor.in.esignsdk;

import android.content.DialogInterface;

class ContinueSigningListener implements DialogInterface.OnClickListener {

    final TorvenorEsignActivity activity;

    ContinueSigningListener(TorvenorEsignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    }
}
