package unnamed;

/**
 * A child fragment that is told when its parent fragment becomes visible to the user.
 */
public interface ChildVisibilityListener {
    void onParentVisible();
}
