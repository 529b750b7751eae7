/*
 * Handles the capture button by asking the activity's camera for a picture delivered to
 * pictureCallback.
 */
package com.lanvitro.customer.customCamera;

import android.view.View;

 class CapturePhotoListener implements View.OnClickListener {

    final CameraActivity activity;

    CapturePhotoListener(CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Capture the actual photo and return to invoking activity.
     */
    @Override
    public void onClick(View v) {
        if (activity.camera == null) {
            return;
        }

        if (activity.readyToCapture) {
            activity.camera.takePicture(null, null, activity.pictureCallback);
            // Cleared right after the request so repeated taps are ignored until
            // PhotoCaptureCallback re-enables capture.
            activity.readyToCapture = false;
        }
    }


}
