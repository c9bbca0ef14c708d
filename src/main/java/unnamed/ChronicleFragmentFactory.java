package unnamed;

import android.os.Bundle;

/**
 * A tab of a live match that shows one of its articles, the preview or the chronicle
 * (LiveFootballFragment, LiveMatchDetailFragment): the article detail screen loading the article
 * from its JSON address. The tab title and the article's web address are kept in the arguments.
 */
public class ChronicleFragmentFactory extends CmsItemDetailFragment2 {
    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_WEB_URL = "arg_web_url";

    public ChronicleFragmentFactory() {
    }

    /**
     * jsonUrl is loaded when the tab is created (autoload); webUrl is the article's page.
     */
    public static ChronicleFragmentFactory newInstance(String jsonUrl, String webUrl, String title) {
        ChronicleFragmentFactory fragment = new ChronicleFragmentFactory();
        Bundle args = BaseNoticiaDetailFragment.createArguments(null, jsonUrl, null, null, true, null, null);
        args.putString(ARG_WEB_URL, webUrl);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tab was selected: the article counts as seen again (tracking included), as any detail
     * that becomes visible.
     */
    public void onTabShown() {
        onVisibleToUser();
    }

    /**
     * The host became visible with this tab selected: a pending pull-to-refresh indicator is
     * stopped, as the other live tabs do.
     */
    public void notifyChildrenVisible() {
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
    }
}
