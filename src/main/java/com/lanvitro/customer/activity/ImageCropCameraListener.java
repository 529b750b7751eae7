/*
 * Click handler that sets ImageCropActivity's mode to 5000 and opens the camera only when
 * checkPermissions returns true.
 */
package com.lanvitro.customer.activity;

import android.view.View;

class ImageCropCameraListener implements View.OnClickListener {
    final ImageCropActivity activity;

    ImageCropCameraListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mode = 5000;
        if (this.activity.checkPermissions()) {
            this.activity.openCamera();
        }
    }
}
