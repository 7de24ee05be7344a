// Stand-in for the PhotoView library view: an ImageView with pinch zoom from 1x up to
// setMaximumScale(), using ScaleGestureDetector and the image matrix.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private Matrix baseMatrix;
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector detector;
    private float scale = 1f;
    private float maxScale = 3f;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float target = Math.max(1f, Math.min(maxScale, scale * d.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                if (scale == 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                }
                applyMatrix();
                return true;
            }
        });
        fitImage();
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = Math.max(1f, maximumScale);
        if (scale > maxScale) {
            fitImage();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (event.getPointerCount() > 1 || detector.isInProgress()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Fits the picture in the view (centred) and drops any zoom. */
    private void fitImage() {
        if (baseMatrix == null) {
            return; // called from the ImageView constructor, before the fields are set
        }
        baseMatrix.reset();
        zoomMatrix.reset();
        scale = 1f;
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(zoomMatrix);
        setImageMatrix(m);
    }
}
