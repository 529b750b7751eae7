/*
 * When an S3 upload completes, replaces the fragment's selected files with this upload's key alone
 * and submits that one-element list as a JSON array.
 */
package com.lanvitro.customer.fragments;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.google.gson.Gson;

class WorkEmailUploadJsonListener implements TransferListener {
    final WorkEmailAuthenticationFragment fragment;
    final String fileKey;
    WorkEmailUploadJsonListener(WorkEmailAuthenticationFragment f, String k) {
        super();
        fragment = f;
        fileKey = k;
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        if (TransferState.COMPLETED == state) {
            // Clearing first drops any keys from earlier uploads, unlike the appending listener;
            // other states and errors are ignored.
            fragment.selectedFiles.clear();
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
