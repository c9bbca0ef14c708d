package unnamed;

/**
 * Close (remove) button of a {@link SubmenuAdapter} row, shown only when this listener is set. Twin
 * of the named UESubMenuFragment.OnSubMenuItemCloseListener.
 */
public interface MenuListener {
    void onSubMenuItemClosed(MenuItem2 item);
}
