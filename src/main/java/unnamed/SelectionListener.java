package unnamed;

/**
 * Checkbox rows of {@link SubmenuAdapter} (menu type TYPE_MY_SECTION) report taps here. Twin of the
 * named UESubMenuRecyclerAdapter.MySectionCheckedListener.
 */
public interface SelectionListener {
    /** The item whose check was switched, or null when the switch was refused (limit reached). */
    void onCheckedItem(MenuItem2 item);
}
