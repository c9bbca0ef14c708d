/*
 * Bound shape of an item's clicks object, with the "visible-url" key mapped to visibleUrl; parse
 * reads only url.
 */
package com.cyratra.android.plus.notifications.push.recommendations;

import com.cyratra.android.plus.common.global_components.blison.SerializedName;

public class RecommendationsViewsClicks {
    public String url;

    @SerializedName("visible-url")
    public String visibleUrl;

}
