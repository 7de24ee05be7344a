// Stand-in for the RecyclerViewPager library view: a RecyclerView that pages one item at a time
// (PagerSnapHelper) and tells which page it shows.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int requestedPosition;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void scrollToPosition(int position) {
        requestedPosition = position;
        super.scrollToPosition(position);
    }

    /** Adapter position of the page shown, or the last position asked for when none is laid out. */
    public int getCurrentPosition() {
        LayoutManager lm = getLayoutManager();
        if (lm != null) {
            View page = snapHelper.findSnapView(lm);
            if (page != null) {
                int position = getChildAdapterPosition(page);
                if (position != NO_POSITION) {
                    return position;
                }
            }
        }
        return requestedPosition;
    }
}
