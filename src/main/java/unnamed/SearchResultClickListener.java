package unnamed;

import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

/**
 * Taps on a search result or recent search: the item goes to the front of the recent searches
 * (addRecentSearch leaves an already stored one in place), the search is closed and the activity
 * opens the item (MainContainerActivity2.onTabSelected selects its tab).
 */
public final class SearchResultClickListener implements MenuItemSelectedListener {
    public final MainContainerActivity2 navigator;
    public final UESearchEditText editText;

    public SearchResultClickListener(MainContainerActivity2 navigator, UESearchEditText editText) {
        this.navigator = navigator;
        this.editText = editText;
    }

    @Override
    public void onSubMenuItemSelected(MenuItem2 item) {
        if (item == null) {
            return;
        }
        editText.addRecentSearch(item);
        editText.closeSearch(true);
        if (navigator != null) {
            navigator.onTabSelected(item);
        }
    }
}
