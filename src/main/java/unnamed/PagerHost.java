package unnamed;

/**
 * Host of the article pages (the pager fragment or the single detail screen): slides its header
 * (toolbar) out of sight, saves or removes an item from the favourites under the given category,
 * and hears that a page is ready (neither host does anything with it).
 */
public interface PagerHost {
    void hideHeader();

    void onReady();

    void onAlbumAction(NewsItem item, String category);

    /**
     * A page's content scrolled (ArticleFragment.onScrollChanged): the host slides its header out
     * when it is partly hidden (hideHeader does nothing otherwise).
     */
    default void onContentScrolled() {
        hideHeader();
    }
}
