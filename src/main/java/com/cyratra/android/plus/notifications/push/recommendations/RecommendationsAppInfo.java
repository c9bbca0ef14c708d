package com.cyratra.android.plus.notifications.push.recommendations;

/**
 * The host app as a recommendations request describes it. Serialized with Blison, by field name.
 */
public class RecommendationsAppInfo {

    public String id;
    public String name;
    public String version;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
