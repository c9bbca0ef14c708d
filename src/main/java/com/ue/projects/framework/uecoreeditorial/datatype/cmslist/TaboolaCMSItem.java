/*
 * Immutable cell that carries the recommendation widget settings into a detail list. The
 * constructor fixes every value, and the getters only read them back; there are no setters or
 * checks.
 */
package com.ue.projects.framework.uecoreeditorial.datatype.cmslist;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;

/**
 * The recommendations widget cell at the end of a detail: how it is shown (classic or native,
 * with its feed), the publisher and placements it asks for, and the page it recommends for.
 */
public class TaboolaCMSItem extends CMSCell {

    private boolean taboolaClassic;
    /**
     * Boxed, unlike taboolaClassic, so it can hold null as well as true or false; unboxing a null
     * value into a boolean throws NullPointerException.
     */
    private Boolean feed;
    /**
     * Two publisher ids are kept side by side; this cell stores both and chooses neither.
     */
    private String publisherID;
    private String publisherIdEnglish;
    private String mode;
    private String pageType;
    /**
     * Three placements are kept for the plain, feed and subscriber cases; none is selected here.
     */
    private String placement;
    private String placementFeed;
    private String placementSubscriber;
    private String pageUrl;

    /**
     * Arguments are stored as given, null included, in the same order as the fields.
     */
    public TaboolaCMSItem(boolean taboolaClassic, Boolean feed, String publisherID, String publisherIdEnglish,
                          String mode, String pageType, String placement, String placementFeed,
                          String placementSubscriber, String pageUrl) {
        this.taboolaClassic = taboolaClassic;
        this.feed = feed;
        this.publisherID = publisherID;
        this.publisherIdEnglish = publisherIdEnglish;
        this.mode = mode;
        this.pageType = pageType;
        this.placement = placement;
        this.placementFeed = placementFeed;
        this.placementSubscriber = placementSubscriber;
        this.pageUrl = pageUrl;
    }

    public boolean isTaboolaClassic() {
        return taboolaClassic;
    }

    public Boolean getFeed() {
        return feed;
    }

    public String getPublisherID() {
        return publisherID;
    }

    public String getPublisherIdEnglish() {
        return publisherIdEnglish;
    }

    public String getMode() {
        return mode;
    }

    public String getPageType() {
        return pageType;
    }

    public String getPlacement() {
        return placement;
    }

    public String getPlacementFeed() {
        return placementFeed;
    }

    public String getPlacementSubscriber() {
        return placementSubscriber;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}
