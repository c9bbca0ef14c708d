package unnamed;

/**
 * Host of the navigation drawer: told when the menu button is used and asked to show the menu
 * list once it has loaded.
 */
public interface FullscreenHost {
    void onMenuButtonClicked();

    void showMenuContent();
}
