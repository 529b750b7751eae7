/*
 * Shows a Camera's live preview: it registers itself as its holder's callback and, when the
 * surface is created or changes, points the current camera at the holder and starts the preview.
 * refreshCamera swaps in a new camera after stopping the old preview, and returns early while the
 * holder has no surface. CameraActivity builds it before any camera is open, so the camera field
 * can be null until refreshCamera or setCamera supplies one.
 */
package com.lanvitro.customer.customCamera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lanvitro.customer.utility.NiraLog;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback{

    private SurfaceHolder holder;

    private Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void refreshCamera(Camera camera) {
        if (holder.getSurface() == null) {

            return;
        }
        // stop preview before making changes
        try {
            // this.camera may be null or already released here; the resulting exception is
            // swallowed.
            this.camera.stopPreview();
        } catch (Exception e) {
            //ignore: tried to stop a non-existent preview
        }

        setCamera(camera);
        // start preview with new settings
        try {
            this.camera.setPreviewDisplay(holder);
            this.camera.startPreview();

        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }


    public void setCamera(Camera camera) {
        this.camera = camera;
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Rebinds on size or format changes so the preview restarts on the changed surface.
        refreshCamera(camera);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw
        // the preview.
        try {
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (IOException e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

}
