package com.lanvitro.customer.utility;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

/**
 * An ImageView that fits its picture to the view, zooms it with two fingers (between 1x and 3x)
 * and pans it with one (ImageTouchListener). While the picture can still move sideways it keeps
 * the touch from its parent (for example a ViewPager).
 */
public class TouchImageView extends AppCompatImageView {

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;

    final Matrix matrix = new Matrix();
    final float[] matrixValues = new float[9];
    final PointF lastPoint = new PointF();
    final PointF startPoint = new PointF();
    /** 0: idle, 1: dragging, 2: zooming. */
    int mode = NONE;
    float minScale = 1f;
    float maxScale = 3f;
    float currentScale = 1f;
    float viewWidth;
    float viewHeight;
    /** Size of the fitted picture at scale 1. */
    float origWidth;
    float origHeight;
    ScaleGestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        gestureDetector = new ScaleGestureDetector(context, new ScaleListener());
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ImageTouchListener(this));
    }

    /** Keeps the parent from taking over the gesture. */
    void captureTouch() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    void releaseTouch() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    /** Moves the picture back inside the view where it has been dragged or zoomed past an edge. */
    void fixTranslation() {
        matrix.getValues(matrixValues);
        float fixX = getTranslationFix(matrixValues[Matrix.MTRANS_X], viewWidth, origWidth * currentScale);
        float fixY = getTranslationFix(matrixValues[Matrix.MTRANS_Y], viewHeight, origHeight * currentScale);
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    /** The shift that brings translation trans back into the allowed range (0 when it is in it). */
    float getTranslationFix(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > maxTrans) {
            return maxTrans - trans;
        }
        return 0;
    }

    /** A picture no larger than the view does not move along that axis. */
    float getDragTranslation(float delta, float viewSize, float contentSize) {
        return contentSize <= viewSize ? 0 : delta;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = MeasureSpec.getSize(widthMeasureSpec);
        float height = MeasureSpec.getSize(heightMeasureSpec);
        if (width == viewWidth && height == viewHeight) {
            return;
        }
        viewWidth = width;
        viewHeight = height;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    /** Scales the picture to fit the view, centres it and resets the zoom. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        origWidth = scale * imageWidth;
        origHeight = scale * imageHeight;
        currentScale = 1f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - origWidth) / 2, (viewHeight - origHeight) / 2);
        setImageMatrix(matrix);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            float previousScale = currentScale;
            currentScale = Math.max(minScale, Math.min(maxScale, currentScale * factor));
            factor = currentScale / previousScale;
            if (origWidth * currentScale <= viewWidth || origHeight * currentScale <= viewHeight) {
                matrix.postScale(factor, factor, viewWidth / 2, viewHeight / 2);
            } else {
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            }
            fixTranslation();
            return true;
        }
    }
}
