package unnamed;

import android.view.View;

import unnamed.SectionLink;

/**
 * Clicks in a list of news and in its widgets (the app's counterpart of the framework's
 * UECMSListInteractionListener). The first two are required; the widget clicks are optional, and a
 * listener that does not handle them ignores them, as in the framework.
 */
public interface ItemClickListener2 {

    void onItemSelected(int position, NewsItem item, View view);

    void openSectionLink(String url, String title);

    default void openItem(SectionLink link) {
    }

    default void onViewClicked(View view) {
    }

    default void onBlogClick(BlogItem item) {
    }

    default void onHtmlWidgetUrlClicked(String url, String title) {
    }

    /** A tap on an entry of a flex widget or the live feed (tag "livefeed"), with the entry's url. */
    default void onFlexWidgetItemClick(String url, String tag) {
    }
}
