package unnamed;

/**
 * Receives the menu entry a row was clicked for.
 */
public interface MenuItemListener {
    void onMenuItemSelected(MenuItem2 menuItem);
}
