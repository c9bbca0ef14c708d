package unnamed;

/**
 * Host of the article/live pages (the pager fragment or the detail activity) that keeps one
 * "track again" flag: a child page or tab that is hidden asks for it (requestRefresh), and the
 * first page that tracks its view afterwards reads it (isFirstOpen) and clears it
 * (consumeFirstOpen). Children look for it on the parent fragment first, then on the activity.
 */
public interface NewsActionListener {
    void requestRefresh();

    void consumeFirstOpen();

    boolean isFirstOpen();
}
