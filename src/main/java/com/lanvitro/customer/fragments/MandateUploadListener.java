/*
 * Reacts to a manual mandate file finishing its S3 upload by starting a background request. Only
 * the COMPLETED state does anything; the progress and error callbacks are empty. With a data
 * connection, it shows a progress dialog and starts a BackgroundTask for the
 * "uploadNACHorLoanAgreement" action. The task gets the mandate fragment and a request carrying
 * the loan ID and "ManualMandate".
 */
package com.lanvitro.customer.fragments;

import android.os.AsyncTask;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.lanvitro.customer.R;
import com.lanvitro.customer.model.SendMandateNBFC2Request;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;

class MandateUploadListener implements TransferListener {
    final ManualMandate mandate;
    MandateUploadListener(ManualMandate f) {
        super();
        mandate = f;
    }
    @Override
    public void onStateChanged(int id, TransferState transferState) {
        if (TransferState.COMPLETED == transferState) {
            if (CommonUtility.checkDataConnection(mandate.getActivity())) {
                mandate.showProgressDialog(null);
                // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
                // waiting behind them on the default serial executor.
                new BackgroundTask(mandate.getActivity(), mandate, "uploadNACHorLoanAgreement",
                        new SendMandateNBFC2Request(mandate.loan.getLoanID(), "ManualMandate")).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                // Without a connection only a toast appears, and the request is not retried here.
                CommonUtility.showToast(mandate.getActivity(), mandate.getString(R.string.no_internet));
            }
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public void onError(int id, Exception ex) {
    }
}
