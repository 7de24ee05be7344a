/*
 * Lays out children like a RelativeLayout but forces a square shape by measuring the height with
 * the width's constraint. The four constructors only pass their arguments through, so the view can
 * be built in code or inflated from XML.
 */
package malayalam.video.status.developerps.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayoutGalaxy extends RelativeLayout {
    public SquareLayoutGalaxy(Context context) {
        super(context);
    }

    public SquareLayoutGalaxy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayoutGalaxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayoutGalaxy(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing widthMeasureSpec twice means a width of exactly 300 px also gives a height of
        // 300 px, whatever height the parent asked for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
