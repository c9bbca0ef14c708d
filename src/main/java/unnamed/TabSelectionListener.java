package unnamed;

/**
 * The host of a live event's tabs: a selected tab passes its title up so the host shows it in the
 * title bar.
 */
public interface TabSelectionListener {
    void onTabTitleChanged(String title);
}
