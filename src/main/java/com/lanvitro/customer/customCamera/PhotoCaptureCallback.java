package com.lanvitro.customer.customCamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import com.lanvitro.customer.utility.NiraLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

 /**
  * Receives the JPEG bytes, then decodes, rotates, saves and returns the path to the caller.
  */
 class PhotoCaptureCallback implements Camera.PictureCallback {
    final CameraActivity activity;

    PhotoCaptureCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Returns null if the bytes cannot be decoded.
        CameraActivity.bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);


        if (CameraActivity.bitmap == null) {

            // Restarts the preview and re-enables the capture button so the user can try again.
            if (activity.camera != null) {
                activity.camera.startPreview();
            }
            activity.readyToCapture = true;
            return;
        }
        // 100*1024*1024 = 104,857,600 bytes, about 26.2 megapixels at 4 bytes per pixel.
        if (CameraActivity.bitmap.getByteCount() >= 100 * 1024 * 1024) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            CameraActivity.bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            Bitmap compressedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));


            NiraLog.e("Original   dimensions", CameraActivity.bitmap.getWidth() + " " + CameraActivity.bitmap.getHeight());
            NiraLog.e("Compressed dimensions", compressedBitmap.getWidth() + " " + compressedBitmap.getHeight());


            NiraLog.e("size dimensions", CameraActivity.bitmap.getByteCount() + " ");
            NiraLog.e("size dimensions", compressedBitmap.getByteCount() + " ");
            CameraActivity.bitmap = compressedBitmap;
        }


        // Turns the sensor image to match the 90-degree preview, since setDisplayOrientation
        // does not rotate the JPEG data: -90 for the front sensor, 90 for the back one, which is
        // mounted the other way round. The previous bitmap is recycled.
        CameraActivity.bitmap = CameraActivity.rotateBitmap(CameraActivity.bitmap, activity.frontCamera ? -90 : 90);

        // Empty when saving failed, yet still returned with RESULT_OK.
        String path = activity.saveBitmap(CameraActivity.bitmap);
        Intent cameraResultIntent = new Intent();
        cameraResultIntent.putExtra("uri", path);

        activity.setResult(Activity.RESULT_OK, cameraResultIntent);

        activity.finish();
        activity.readyToCapture = true;
    }

}
