/*
 * Click handler that sets ImageCropActivity's mode to 1000 and, only when checkPermissions returns
 * true, starts the crop library's image picker from that activity.
 */
package com.lanvitro.customer.activity;

import android.view.View;

import com.belrolio.imagecrop.cropImage.Crop;

class ImageCropGalleryListener implements View.OnClickListener {
    final ImageCropActivity activity;

    ImageCropGalleryListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mode = 1000;
        if (this.activity.checkPermissions()) {
            Crop.pickImage(this.activity);
        }
    }
}
