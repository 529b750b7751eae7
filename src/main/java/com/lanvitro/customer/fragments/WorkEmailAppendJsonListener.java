/*
 * When an S3 upload completes, appends its key to the fragment's selected files and submits the
 * whole list as a JSON array, so earlier keys are sent again along with the new one.
 */
package com.lanvitro.customer.fragments;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.google.gson.Gson;

class WorkEmailAppendJsonListener implements TransferListener {
    final WorkEmailAuthenticationFragment fragment;
    final String fileKey;
    WorkEmailAppendJsonListener(WorkEmailAuthenticationFragment f, String k) {
        super();
        fragment = f;
        fileKey = k;
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        if (TransferState.COMPLETED == state) {
            // Other states, progress and errors are ignored; each completion adds the key again.
            fragment.selectedFiles.add(fileKey);
            fragment.submitKycInput(new Gson().toJson(fragment.selectedFiles));
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public void onError(int id, Exception ex) {
    }
}
