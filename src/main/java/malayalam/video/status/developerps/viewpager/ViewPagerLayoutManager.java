/*
 * Fixed to a non-reversed layout, it wires a PagerSnapHelper and a child detach listener into the
 * RecyclerView when attached. The scroll overrides record lastScroll, which the detach listener
 * turns into a direction for onPageRelease and onScrollStateChanged resets when a page is
 * selected. initialized holds back release reports until the first page has been laid out.
 */
package malayalam.video.status.developerps.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that snaps to one page at a time and reports the pages to an
 * OnViewPagerListener: onInitComplete after the first layout with pages, onPageSelected when a
 * scroll settles on a page and onPageRelease when a page leaves the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * Set once and never cleared, so onInitComplete fires at most once per manager, and only if
     * the listener was set before that first layout.
     */
    private boolean initialized;
    /**
     * Sign of the last scroll step: positive when moving to the next page, zero once settled.
     */
    private int lastScroll;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching the snap helper here makes a fling or drag end centred on a single page.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                if (listener != null && initialized) {
                    // lastScroll >= 0 counts a settled state as forward, so a page detached after
                    // scrolling stops is reported as moving to the next.
                    listener.onPageRelease(lastScroll >= 0, getPosition(child));
                }
            }
        });
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!initialized && getChildCount() > 0 && listener != null) {
            initialized = true;
            listener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            // Only settled scrolls select a page; dragging and settling states are skipped.
            return;
        }
        lastScroll = 0;
        View page = snapHelper.findSnapView(this);
        if (page != null && listener != null) {
            int position = getPosition(page);
            // The second argument marks the last page: with 5 items, position 4 gives true.
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    /**
     * Lays out no page beyond the screen, so that once a scroll settles the first child is the
     * page shown.
     */
    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        extraLayoutSpace[0] = 0;
        extraLayoutSpace[1] = 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the raw scroll amount; only its sign is read later.
        lastScroll = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScroll = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
