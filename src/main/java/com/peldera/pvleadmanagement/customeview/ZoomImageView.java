/*
 * Keeps one Matrix mapping the drawable onto the view: fitCentre rebuilds it whenever the drawable
 * or the view size changes, and gestures then post-multiply zoom and drag onto it. A
 * ScaleGestureDetector drives pinch zoom, onTouchEvent keeps the last touch point for one-finger
 * drags, and the scale field mirrors the zoom applied since the last fit so each pinch can be
 * clamped.
 */
package com.peldera.pvleadmanagement.customeview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that opens its picture fitted to the view, centred; the user zooms it with two
 * fingers (from 1x to 5x of that fit, around the fingers) and drags it with one.
 */
public final class ZoomImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;
    private float lastX;
    private float lastY;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so scale lands in [1, 5]: at scale 4 a detector factor of 1.5
                // becomes min(1.5, 5/4) = 1.25, ending at 5; at scale 1 a factor of 0.8 becomes
                // max(1, 0.8) = 1, so pinching in does nothing.
                float factor = Math.max(MIN_SCALE / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCentre();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCentre();
    }

    // The picture fitted to the view, centred, once both sizes are known; zooming starts from here.
    private void fitCentre() {
        Drawable drawable = getDrawable();
        // The view is 0 by 0 before layout; onSizeChanged repeats the fit once both sizes exist.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // This replaces the whole matrix, dropping earlier zoom and drag, so scale is reset along
        // with it.
        imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = MIN_SCALE;
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag origin moves to the finger that stays (pointer 1 if pointer 0 lifted,
                // else pointer 0), so the next move does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(imageMatrix);
                }
                // Updated even while pinching, so a drag after a pinch starts from the current
                // finger position.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }
}
