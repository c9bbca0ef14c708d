package unnamed;

/**
 * Asked to redraw its list after the content behind it (for example its ads) changed.
 */
public interface RefreshListener {
    void refreshRecycler();
}
