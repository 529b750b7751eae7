package com.lanvitro.customer.activity;

import android.content.DialogInterface;

/**
 * OK on the "grant permission" dialog closes the picker, so a refused permission ends the flow.
 */
class ImageCropDialogListener implements DialogInterface.OnClickListener {
    final ImageCropActivity activity;

    ImageCropDialogListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
