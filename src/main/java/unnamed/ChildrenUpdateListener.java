package unnamed;

/**
 * A fragment told that the content of its screen was updated; a tabbed screen passes the call on
 * to its pages.
 */
public interface ChildrenUpdateListener {
    void onChildrenUpdated();
}
