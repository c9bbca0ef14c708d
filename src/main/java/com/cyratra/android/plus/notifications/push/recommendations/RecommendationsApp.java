package com.cyratra.android.plus.notifications.push.recommendations;

/**
 * The app part of a recommendations request: its type, API key, name, origin and mobile data. Serialized with Blison, by field name.
 */
public class RecommendationsApp {

    public String type;
    public String apiKey;
    public String name;
    public String origin;
    public RecommendationsMobileData mobileData;

    public void setType(String type) {
        this.type = type;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setMobileData(RecommendationsMobileData mobileData) {
        this.mobileData = mobileData;
    }
}
