package com.ue.projects.framework.uecoreeditorial.holders.portadillas;

import android.view.View;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecoreeditorial.datatype.BlogItem;
import com.ue.projects.framework.uemenu.datatypes.SectionLink;
import com.ue.projects.framework.uemenu.datatypes.StoriesWidget;

/**
 * Clicks and requests of the cells of a CMS list (a section front page). Only the news and flex
 * widget clicks must be handled; the widgets a list may not show have empty defaults.
 */
public interface UECMSListInteractionListener {

    void onNewsClick(int position, CMSItem item, View view);

    void onFlexWidgetItemClick(String url, String title);

    default void onSectionLinkClick(SectionLink sectionLink) {
    }

    default void onPremiumWidgetItemClick(View view) {
    }

    default void onBlogWidgetItemClick(BlogItem blogItem) {
    }

    default void onHtmlWidgetUrlClicked(String url, String title) {
    }

    /** The view of the stories bar, null when the list shows none. */
    default View onCreateViewStoriesWidget(StoriesWidget storiesWidget) {
        return null;
    }
}
