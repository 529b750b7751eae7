/*
 * Wraps the caller's TransferListener for an AWSUploadUtil upload. It closes the util's progress
 * dialog on the completed, failed and canceled states and on errors. Only the COMPLETED state is
 * forwarded to the caller; progress and errors are handled here.
 */
package com.lanvitro.customer.utility;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.lanvitro.customer.R;

class UploadTransferListener implements TransferListener {
    final TransferListener listener;
    final AWSUploadUtil util;

    UploadTransferListener(AWSUploadUtil util, TransferListener listener) {
        this.util = util;
        this.listener = listener;
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        if (TransferState.COMPLETED == state || TransferState.FAILED == state
                || TransferState.CANCELED == state) {
            util.dismissProgressDialog();
        }
        if (TransferState.COMPLETED == state) {
            listener.onStateChanged(id, state);
            // After a completed upload the compressed-image folder is deleted for every type
            // except "Employee ID".
            if(!util.documentType.equals("Employee ID")){
                CommonUtility.deleteUserProfilePicFolder("NIRA_CompressedImage");
            }
            NiraFirebase.shared.logEvent(util.documentType+"_uploaded");
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // Float division keeps the fraction: 512 of 2048 bytes gives 0.25, times 100 gives 25.
        int percentage = (int) ((bytesCurrent / (float) bytesTotal) * 100);
        util.progressDialog.setProgress(percentage);
        NiraLog.d("YourActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent
                + " bytesTotal: " + bytesTotal + " " + percentage + "%");
    }

    @Override
    public void onError(int id, Exception ex) {
        util.dismissProgressDialog();
        // Every error, whatever its cause, shows the no-internet message.
        CommonUtility.showToast(util.activity, util.activity.getString(R.string.no_internet));
        // The event name has no separator, so "PAN" logs "PANfailed_UPLOADING".
        NiraFirebase.shared.logEvent(util.documentType+"failed_UPLOADING");
        NiraLog.printStackTrace(ex);
    }
}
