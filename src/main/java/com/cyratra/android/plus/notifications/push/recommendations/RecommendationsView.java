package com.cyratra.android.plus.notifications.push.recommendations;

/**
 * The page view a recommendations request belongs to. Serialized with Blison, by field name.
 */
public class RecommendationsView {

    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
