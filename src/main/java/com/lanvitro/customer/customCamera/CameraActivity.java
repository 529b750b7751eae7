/*
 * Runs a full-screen photo capture screen. It reads a target folder and file name from the
 * launching intent and opens the front camera, or the back one when there is none, showing it in a
 * CameraPreview. CapturePhotoListener requests a picture delivered to pictureCallback, a
 * PhotoCaptureCallback that rotates and saves it through saveBitmap. SwitchCameraListener reopens
 * the other facing through chooseCamera. camera, pictureCallback, readyToCapture and frontCamera
 * are package-visible state shared with those helpers, and any pause releases the camera and
 * finishes the screen.
 */
package com.lanvitro.customer.customCamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends AppCompatActivity {
    /**
     * Static so PhotoCaptureCallback can pass the decoded, possibly compressed and rotated image
     * through it.
     */
    public static Bitmap bitmap;
    Camera camera;
    Camera.PictureCallback pictureCallback;
    /**
     * Gates CapturePhotoListener: set true when onCreate opens a camera, false while a picture is
     * pending, and true again in PhotoCaptureCallback.
     */
    boolean readyToCapture = false;
    /**
     * Static like imageName, so a value from one launch remains for a later launch whose extras
     * lack that key.
     */
    private static String folderName;
    private static String imageName;
    private static final String TAG = "CameraActivity";
    private Context context;
    private CameraPreview preview;
    private LinearLayout previewLayout;
    private Button captureButton;
    /**
     * Set as a side effect of findFrontCameraId and findBackCameraId, so it holds the facing most
     * recently found; chooseCamera and the picture rotation read it.
     */
    boolean frontCamera = false;
    private Button switchButton;


    public CameraActivity() {

    }


    /**
     * Toggles facing: a front camera is replaced by the back one, otherwise by the front one,
     * which is then handed to the preview. The caller must release the old camera first; if no
     * camera of the wanted facing exists, none is opened and camera stays null.
     */
    public void chooseCamera() {

        if (frontCamera) {
            int cameraId = findBackCameraId();
            if (cameraId >= 0) {
                camera = Camera.open(cameraId);
                camera.setDisplayOrientation(90);
                pictureCallback = createPictureCallback();
                preview.refreshCamera(camera);
            }
        } else {

            int cameraId = findFrontCameraId();
            if (cameraId >= 0) {
                camera = Camera.open(cameraId);
                camera.setDisplayOrientation(90);
                pictureCallback = createPictureCallback();
                preview.refreshCamera(camera);
            }
        }

    }

    public void fetchImageConfiguration() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("folderName")) {
                    folderName = extras.getString("folderName");
                }
                if (extras.containsKey("imageName")) {
                    imageName = extras.getString("imageName");
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        fetchImageConfiguration();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        previewLayout = findViewById(R.id.cPreview);
        // camera is still null here; the preview gets its camera through refreshCamera in
        // onResume.
        preview = new CameraPreview(context, camera);
        previewLayout.addView(preview);
        captureButton = findViewById(R.id.btnCam);
        captureButton.setOnClickListener(new CapturePhotoListener(this));
        switchButton = findViewById(R.id.btnSwitch);
        switchButton.setOnClickListener(new SwitchCameraListener(this));
        try {
            // releaseCamera always leaves camera null, so the branch below always opens a fresh
            // camera, the front one where there is one.
            releaseCamera();
            if (camera == null) {
                // The back camera is opened when there is no front camera. Any exception while
                // opening shows the failure toast.
                int cameraId = findFrontCameraId();
                if (cameraId < 0) {
                    cameraId = findBackCameraId();
                }
                camera = Camera.open(cameraId);
                camera.setDisplayOrientation(90);
                pictureCallback = createPictureCallback();
                camera.startPreview();
                readyToCapture = true;
                Log.d(TAG, "null");
            } else Log.d(TAG, "no null");
        } catch (Exception e) {
            CommonUtility.showToast(getApplicationContext(), getString(R.string.failed_to_open_camera));
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
        // Any pause closes the screen; the caller then gets the default cancelled result unless
        // PhotoCaptureCallback already set one.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Every resume reopens the front camera, or the back camera when there is no front
            // one, whatever was active before.
            releaseCamera();
            if (camera == null) {
                int cameraId = findFrontCameraId();
                if (cameraId < 0) {
                    cameraId = findBackCameraId();
                }
                camera = Camera.open(cameraId);
                camera.setDisplayOrientation(90);
                pictureCallback = createPictureCallback();
                // Binds the new camera to the preview surface; if the surface does not exist yet
                // refreshCamera returns early and surfaceCreated binds it later.
                preview.refreshCamera(camera);
                Log.d("nu", "null");
            } else Log.d("nu", "no null");
        } catch (Exception e) {
            CommonUtility.showToast(getApplicationContext(), getString(R.string.failed_to_open_camera));
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Returns the index of the first front-facing camera, or -1 when there is none; only a match
     * sets frontCamera.
     */
    private int findFrontCameraId() {
        int cameraId = -1;

        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                frontCamera = true;
                break;
            }
        }

        return cameraId;
    }

    private Camera.PictureCallback createPictureCallback() {
        return new PhotoCaptureCallback(this);
    }

    /**
     * Does nothing when no camera is open; otherwise stops the preview, detaches the preview
     * callback, frees the device and nulls the field.
     */
    final void releaseCamera() {

        if (camera != null) {

            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }


    private int findBackCameraId() {
        int cameraId = -1;

        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                frontCamera = false;
                break;
            }
        }

        return cameraId;
    }

    /**
     * Returns a rotated, filtered copy and recycles the input, so callers must keep only the
     * result; a 4000 by 3000 image rotated by 90 comes back 3000 by 4000.
     */
    static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        Bitmap bmRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bmRotated;
    }

    /**
     * Writes the bitmap as JPEG at quality 50 and registers it with the media scanner, returning
     * the absolute path, or an empty string when an IOException occurs.
     */
    final String saveBitmap(Bitmap bmp) {
        String picPath = "";
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        NiraLog.d(TAG, byteArrayOutputStream.size() + " byte size");
        NiraLog.d(TAG, byteArrayOutputStream.size() + " byte size");
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        NiraLog.d(TAG, byteArrayOutputStream.size() + " byte size");

        File file = new File(Environment.getExternalStorageDirectory() + "/" + folderName);
        if (!file.exists()) {
            Log.d("dirrrrrr", "" + file.mkdirs());
            file.mkdirs();
        }
        try {


            // For folderName "scans" and imageName "front" this is scans/front.jpg under the
            // external storage root; an existing file is truncated by the stream below.
            File imagePath = new File(file, imageName + ".jpg");
            imagePath.createNewFile();

            FileOutputStream fileOutputStream = new FileOutputStream(imagePath);
            try {
                byte[] buff = byteArrayOutputStream.toByteArray();
                fileOutputStream.write(buff);

                MediaScannerConnection.scanFile(CameraActivity.this,
                        new String[]{imagePath.getPath()}, new String[]{"image/jpeg"}, null);
            } finally {
                // Closes the stream even when write or scanFile throws.
                fileOutputStream.close();
            }

            Log.d("TAG", "File Saved::--->" + imagePath.getAbsolutePath());

            picPath = imagePath.getAbsolutePath();
        } catch (IOException e) {
            NiraLog.printStackTrace(e);
        }

        return picPath;
    }


}
