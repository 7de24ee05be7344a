package malayalam.video.status.developerps.viewpager;

/**
 * onPageRelease and onPageSelected take isNext and position in opposite order, so check the
 * argument order when implementing them.
 */
public interface OnViewPagerListener {
    /**
     * Initialization is complete and the listener is notified
     */
    void onInitComplete();

    /**
     * Release a view automatically, or release
     *
     * @param isNext       Whether to slide down
     * @param position     The location of the current view
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * Slide the view to auto-play
     *
     * @param position     position
     * @param isNext       Whether to slide down
     */
    void onPageSelected(int position, boolean isNext);

}
