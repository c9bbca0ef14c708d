package com.cyratra.android.tblnative;

import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.listeners.TBLNativeListener;

/**
 * A page of native units: the page URL and its source type ("text", "video", ...) that every
 * recommendation request of its units carries.
 */
public class TBLNativePage {

    private final String mSourceType;
    private final String mPageUrl;

    public TBLNativePage(String sourceType, String pageUrl) {
        mSourceType = sourceType;
        mPageUrl = pageUrl;
    }

    public String getSourceType() {
        return mSourceType;
    }

    public String getPageUrl() {
        return mPageUrl;
    }

    /**
     * A unit of the placement; it fetches when asked (fetchRecommendations).
     */
    public TBLNativeUnit build(String placementName, TBLPublisherInfo publisherInfo, TBLRequestData requestData, TBLNativeListener listener) {
        return new TBLNativeUnit(this, placementName, publisherInfo, requestData, listener);
    }
}
