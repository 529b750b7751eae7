/*
 * Negative button of the cancel prompt: it ends the signing activity with result code 0, which the
 * host fragment reports as a cancellation.
 */
package com.torvenor.in.esignsdk;

import android.content.DialogInterface;

class CancelSigningListener implements DialogInterface.OnClickListener {

    final TorvenorEsignActivity activity;

    CancelSigningListener(TorvenorEsignActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        activity.finishWithResult(0, "Signing Cancelled");
    }
}
