package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Host of a tabbed screen: builds the fragment shown for a menu item (each page of the tabs), is
 * given the tabs item when the screen attaches, and is told which child tab is selected.
 */
public interface ViewItemListener {
    Fragment createFragment(MenuItem2 menuItem);

    void onItemClick(MenuItem2 menuItem);

    void onItemSelected(MenuItem2 menuItem, boolean backAvailable);
}
