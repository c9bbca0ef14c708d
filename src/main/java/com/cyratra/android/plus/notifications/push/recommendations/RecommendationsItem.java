/*
 * Blison target for one entry of a placement's list, with the "cta-text" key mapped to ctaText.
 * parse copies only some fields; created, duration, type and views are not read.
 */
package com.cyratra.android.plus.notifications.push.recommendations;

import com.cyratra.android.plus.common.global_components.blison.SerializedName;

import java.util.List;

public class RecommendationsItem {
    public String id;
    public String branding;
    /**
     * Typed Object, so the bound shape is whatever Blison produces; parse checks for
     * RecommendationsViewsClicks.
     */
    public Object clicks;
    public String created;
    public String description;

    @SerializedName("cta-text")
    public String ctaText;

    public int duration;
    public String name;
    public String origin;
    public List<RecommendationsThumbnail> thumbnail;
    public String type;
    public String url;
    public Object views;
    public String categories;

}
