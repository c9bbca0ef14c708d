package unnamed;

/**
 * Host of the main screen's content: told which drawer item was picked (and whether going back
 * to it is possible) and asked to reload the content shown.
 */
public interface PlayerHost {
    void onMenuSelect(MenuItem2 menuItem, boolean backAvailable);

    void reloadContent();
}
