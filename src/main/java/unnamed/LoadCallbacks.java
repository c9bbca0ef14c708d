package unnamed;

/**
 * A page of a tab strip: the screen scrolls it to the top when its tab is tapped again, and tells
 * it when its tab is left.
 */
public interface LoadCallbacks {

    void scrollToTop();

    /**
     * Called when the page's tab is deselected. Pages with nothing to reset keep this default.
     */
    default void onDeselected() {
    }
}
