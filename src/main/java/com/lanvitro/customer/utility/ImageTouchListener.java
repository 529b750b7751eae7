/*
 * Pans the image of a TouchImageView with one finger and turns a near-still touch into a click.
 * Each event goes to the view's gesture detector first; a down starts a drag, moves shift the
 * view's matrix, and an up or another finger lifting ends it. State lives in the view's fields,
 * which this listener edits directly, and the matrix is reapplied after every event.
 */
package com.lanvitro.customer.utility;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {
    final TouchImageView imageView;

    ImageTouchListener(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent rawEvent) {
        MotionEvent event = rawEvent;
        this.imageView.gestureDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // lastPoint then follows each move step, while startPoint stays put so the up
                // event can measure total travel.
                this.imageView.lastPoint.set(curr);
                this.imageView.startPoint.set(this.imageView.lastPoint);
                // mode 1: dragging, 0: idle
                this.imageView.mode = 1;
                this.imageView.captureTouch();
                break;

            case MotionEvent.ACTION_MOVE:
                if (this.imageView.mode == 1) {
                    float dx = curr.x - this.imageView.lastPoint.x;
                    float dy = curr.y - this.imageView.lastPoint.y;
                    float fixTransX = this.imageView.getDragTranslation(dx, this.imageView.viewWidth, this.imageView.origWidth
                            * this.imageView.currentScale);
                    float fixTransY = this.imageView.getDragTranslation(dy, this.imageView.viewHeight, this.imageView.origHeight
                            * this.imageView.currentScale);
                    this.imageView.matrix.postTranslate(fixTransX, fixTransY);
                    this.imageView.fixTranslation();
                    this.imageView.lastPoint.set(curr.x, curr.y);
                    // Adds the x fix from getTranslationFix to this step's x move, truncated to
                    // int; zero calls releaseTouch and any other value calls captureTouch.
                    int tmp = (int) (this.imageView.getTranslationFix(this.imageView.matrixValues[Matrix.MTRANS_X], this.imageView.viewWidth,
                            this.imageView.origWidth * this.imageView.currentScale) + fixTransX);

                    if (tmp == 0)
                        this.imageView.releaseTouch();
                    else
                        this.imageView.captureTouch();
                }
                break;

            case MotionEvent.ACTION_UP:
                this.imageView.mode = 0;
                int xDiff = (int) Math.abs(curr.x - this.imageView.startPoint.x);
                int yDiff = (int) Math.abs(curr.y - this.imageView.startPoint.y);
                // Movement under 3 pixels on both axes counts as a tap: start (100,100) and end
                // (102,101) give diffs 2 and 1.
                if (xDiff < 3 && yDiff < 3)
                    this.imageView.performClick();
                this.imageView.releaseTouch();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting another finger ends drag mode, so moves are ignored until the next down.
                this.imageView.mode = 0;
                break;
        }

        this.imageView.setImageMatrix(this.imageView.matrix);
        this.imageView.invalidate();
        // indicate event was handled
        return true;
    }
}
