package com.cyratra.android.plus.notifications.push.recommendations;

/**
 * The page the recommendations are for. Serialized with Blison, by field name.
 */
public class RecommendationsSource {

    public String type;
    public String id;
    public String url;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
