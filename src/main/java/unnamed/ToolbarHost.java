package unnamed;

/**
 * A screen whose toolbar shows the title of the current menu item and may hold a search bar.
 */
public interface ToolbarHost {
    void onTitleChanged(MenuItem2 titleItem);

    boolean hasSearchBar();
}
