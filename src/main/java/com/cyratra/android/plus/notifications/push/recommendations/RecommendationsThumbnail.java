/*
 * One image entry; parse copies url, width and height from the first entry only.
 */
package com.cyratra.android.plus.notifications.push.recommendations;

public class RecommendationsThumbnail {
    public int height;
    public String url;
    public int width;
}
