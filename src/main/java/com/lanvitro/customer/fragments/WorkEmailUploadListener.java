/*
 * When an S3 upload completes, resets the fragment's selected files to this key alone and then
 * starts the back-side employee ID upload.
 */
package com.lanvitro.customer.fragments;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

class WorkEmailUploadListener implements TransferListener {
    final WorkEmailAuthenticationFragment fragment;
    final String fileKey;
    WorkEmailUploadListener(WorkEmailAuthenticationFragment f, String k) {
        super();
        fragment = f;
        fileKey = k;
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        if (TransferState.COMPLETED == state) {
            fragment.selectedFiles.clear();
            fragment.selectedFiles.add(fileKey);
            // uploadEmployeeIdBack is called only after this transfer completes, so the two
            // uploads never run at the same time; no other state triggers it.
            fragment.uploadEmployeeIdBack();
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public void onError(int id, Exception ex) {
    }
}
