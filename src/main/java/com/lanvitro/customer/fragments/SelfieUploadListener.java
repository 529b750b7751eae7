/*
 * Reacts to an S3 transfer of the selfie. On completion it marks the upload done, records the
 * given URL on the fragment's DBPhoto, stores the photo locally under DB_PHOTO and clicks the
 * next-step view to move on. Other states, progress and errors change nothing.
 */
package com.lanvitro.customer.fragments;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.lanvitro.customer.room.data.DBPhoto;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;

class SelfieUploadListener implements TransferListener {
    final SelfieFragment selfieFragment;
    final String profilePictureUrl;

    SelfieUploadListener(SelfieFragment fragment, String s) {
        selfieFragment = fragment;
        profilePictureUrl = s;
    }

    @Override
    public void onStateChanged(int i, TransferState transferState) {
        if (TransferState.COMPLETED == transferState) {
            selfieFragment.isSelfieUpload = true;
            // A DBPhoto is created for the current user when none is loaded yet, so the URL always
            // has a record to go in.
            if (selfieFragment.dbPhoto == null) {
                selfieFragment.dbPhoto = new DBPhoto(selfieFragment.dbUser.getUserID());
            }
            selfieFragment.dbPhoto.setProfilePictureURL(profilePictureUrl);

            // The check reads the URL just set, so screen_Selfie is logged only when the URL given
            // to the constructor fails isValidString.
            if (!CommonUtility.isValidString(selfieFragment.dbPhoto.getProfilePictureURL())) {
                NiraFirebase.shared.logEvent("screen_Selfie");
            }
            BackgroundTaskUtility.storeDataLocally("DB_PHOTO", selfieFragment.dbPhoto);

            // performClick runs that view's click handler as if the user had tapped it.
            selfieFragment.appContext.linearNxtEkyc.performClick();
        }
    }

    @Override
    public void onProgressChanged(int i, long l, long l1) {

    }

    @Override
    public void onError(int i, Exception e) {

    }
}
