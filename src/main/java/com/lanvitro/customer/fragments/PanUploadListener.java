package com.lanvitro.customer.fragments;

import android.os.AsyncTask;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.lanvitro.customer.R;
import com.lanvitro.customer.model.KycInput;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;

/**
 * Listens to the S3 upload of the PAN card image. When it completes, the uploaded file is
 * recorded as the PAN document with the "Identity Proof" KYC call, whose KycOutput reaches
 * SelfieFragment.onSuccess. Progress and error callbacks do nothing.
 */
class PanUploadListener implements TransferListener {
    final SelfieFragment fragment;
    final String fileName;

    PanUploadListener(SelfieFragment fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public void onStateChanged(int id, TransferState transferState) {
        if (TransferState.COMPLETED == transferState) {
            if (fragment.getActivity() == null || !fragment.isAdded()) {
                return;
            }
            if (CommonUtility.checkDataConnection(fragment.getActivity())) {
                fragment.showProgressDialog(null);
                new BackgroundTask(fragment.getActivity(), fragment, "Identity Proof",
                        new KycInput("PAN", fileName, "PAN", false)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                CommonUtility.showToast(fragment.getActivity(), fragment.getString(R.string.no_internet));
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
