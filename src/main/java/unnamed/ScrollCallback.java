package unnamed;

/**
 * A page of a tab host: TabbedFragment2.onPageSelected calls scrollToTop() on the fragment of the
 * page that has just been selected (named twin: TabsFragment.InteractionTabFragment.onTabSelected),
 * so the page can refresh its state or send its page view.
 */
public interface ScrollCallback {
    void scrollToTop();
}
