package com.belrolio.imagecrop.cropImage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.media.ExifInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the source image (the intent's data) with a crop frame the user drags (inside to move, a
 * corner to resize). OK writes the framed part as JPEG to the EXTRA_OUTPUT URI and returns
 * RESULT_OK; Cancel returns RESULT_CANCELED; a failure returns Crop.RESULT_ERROR with the cause.
 */
public class CropImageActivity extends Activity {
    private static final int MAX_SIDE = 2048;

    private Bitmap bitmap;
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            bitmap = decode(getIntent().getData());
        } catch (Exception e) {
            fail(e);
            return;
        }
        cropView = new CropView(this, bitmap);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> save());
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(done, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * Decodes the image at most MAX_SIDE pixels on its longer side, turned upright by its EXIF
     * orientation.
     */
    private Bitmap decode(Uri source) throws IOException {
        int rotation;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap decoded;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("Not an image: " + source);
        }
        if (rotation == 0) {
            return decoded;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
    }

    private void save() {
        try {
            RectF crop = cropView.crop;
            int left = (int) crop.left, top = (int) crop.top;
            Bitmap cropped = Bitmap.createBitmap(bitmap, left, top,
                    Math.max(1, Math.min(Math.round(crop.width()), bitmap.getWidth() - left)),
                    Math.max(1, Math.min(Math.round(crop.height()), bitmap.getHeight() - top)));
            Uri destination = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = getContentResolver().openOutputStream(destination)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, destination));
            finish();
        } catch (Exception e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        setResult(Crop.RESULT_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        finish();
    }

    /**
     * Draws the bitmap fitted and centred, darkens what lies outside the crop frame, and moves or
     * resizes the frame on touch. The frame is kept in bitmap pixels, inside the bitmap.
     */
    static class CropView extends View {
        final RectF crop;
        private final Bitmap bitmap;
        private final Matrix matrix = new Matrix();
        private final Paint shade = new Paint();
        private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float touchSlop;
        private float scale = 1, dx, dy, lastX, lastY;
        /** 0 none, 1 move, 2 top-left, 3 top-right, 4 bottom-left, 5 bottom-right corner. */
        private int drag;

        CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            crop = new RectF(w * 0.1f, h * 0.1f, w * 0.9f, h * 0.9f);
            shade.setColor(0x99000000);
            frame.setColor(Color.WHITE);
            frame.setStyle(Paint.Style.STROKE);
            frame.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
            touchSlop = 24 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
            dx = (w - bitmap.getWidth() * scale) / 2;
            dy = (h - bitmap.getHeight() * scale) / 2;
            matrix.setScale(scale, scale);
            matrix.postTranslate(dx, dy);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, matrix, null);
            RectF r = new RectF();
            matrix.mapRect(r, crop);
            float right = dx + bitmap.getWidth() * scale, bottom = dy + bitmap.getHeight() * scale;
            canvas.drawRect(dx, dy, right, r.top, shade);
            canvas.drawRect(dx, r.bottom, right, bottom, shade);
            canvas.drawRect(dx, r.top, r.left, r.bottom, shade);
            canvas.drawRect(r.right, r.top, right, r.bottom, shade);
            canvas.drawRect(r, frame);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = (event.getX() - dx) / scale, y = (event.getY() - dy) / scale;
            float slop = touchSlop / scale;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    boolean left = Math.abs(x - crop.left) < slop, right = Math.abs(x - crop.right) < slop;
                    boolean top = Math.abs(y - crop.top) < slop, bottom = Math.abs(y - crop.bottom) < slop;
                    drag = top && left ? 2 : top && right ? 3 : bottom && left ? 4 : bottom && right ? 5
                            : crop.contains(x, y) ? 1 : 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    move(x - lastX, y - lastY, 2 * slop);
                    invalidate();
                    break;
                default:
                    drag = 0;
            }
            lastX = x;
            lastY = y;
            return true;
        }

        private void move(float mx, float my, float minSide) {
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            if (drag == 1) {
                mx = Math.max(-crop.left, Math.min(mx, w - crop.right));
                my = Math.max(-crop.top, Math.min(my, h - crop.bottom));
                crop.offset(mx, my);
            } else if (drag > 1) {
                if (drag == 2 || drag == 4) crop.left = Math.max(0, Math.min(crop.left + mx, crop.right - minSide));
                if (drag == 3 || drag == 5) crop.right = Math.min(w, Math.max(crop.right + mx, crop.left + minSide));
                if (drag == 2 || drag == 3) crop.top = Math.max(0, Math.min(crop.top + my, crop.bottom - minSide));
                if (drag == 4 || drag == 5) crop.bottom = Math.min(h, Math.max(crop.bottom + my, crop.top + minSide));
            }
        }
    }
}
