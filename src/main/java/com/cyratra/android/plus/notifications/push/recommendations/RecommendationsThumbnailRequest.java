package com.cyratra.android.plus.notifications.push.recommendations;

/**
 * The thumbnail size asked for a placement. Serialized with Blison, by field name.
 */
public class RecommendationsThumbnailRequest {

    public int width;
    public int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
