package unnamed;

/**
 * Follows a pager: the shown position, scrolling between positions and the scroll state.
 */
public interface PageListener {
    void onPositionChanged(int position);

    /** offset is the fraction of the way from position to the next one. */
    void onPositionScrolled(int position, float offset);

    void onScrollStateChanged(int state);

    void onPositionSelected(int position);
}
