package com.cyratra.android.plus.notifications.push.recommendations;

/**
 * Represents the events object in a placement.
 */
public class RecommendationsPlacementEvents {
    public String available;
    public String visible;
}
