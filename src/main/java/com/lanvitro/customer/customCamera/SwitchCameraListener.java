/*
 * Handles the switch button: with more than one camera, it releases the current one and lets
 * chooseCamera open the other facing.
 */
package com.lanvitro.customer.customCamera;

import android.hardware.Camera;
import android.view.View;

 class SwitchCameraListener implements View.OnClickListener {

    final CameraActivity activity;

    SwitchCameraListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Camera.getNumberOfCameras() > 1) {
            activity.releaseCamera();
            activity.chooseCamera();
        }
    }

}
