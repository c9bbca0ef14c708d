package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Builds the fragment shown for a menu item, e.g. for each page of a tabbed screen.
 */
public interface ViewItemListener {
    Fragment createFragment(MenuItem2 menuItem);
}
