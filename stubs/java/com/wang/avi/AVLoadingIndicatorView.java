// Stand-in for the AVLoadingIndicatorView library view: only the members the app calls; every
// indicator name draws the same rotating arc.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean running;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    /** Any name, null or unknown included, gives the default arc. */
    public void setIndicator(String indicatorName) {
        invalidate();
    }

    /**
     * Makes the view visible and starts the arc spinning at once, whereas the library's show()
     * first waits a short delay before the indicator appears.
     */
    public void show() {
        running = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        float side = Math.min(getWidth(), getHeight()) - 2 * inset;
        if (side <= 0) {
            return;
        }
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        oval.set(left, top, left + side, top + side);
        float angle = (SystemClock.uptimeMillis() % 1000L) * 360f / 1000f;
        canvas.drawArc(oval, angle, 270f, false, paint);
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}
