/*
 * Holds the device fields of a recommendations request as public strings, each with a plain
 * setter; since serialization goes by field name, renaming a field changes the key the request
 * sends.
 */
package com.cyratra.android.plus.notifications.push.recommendations;

/**
 * The device as a recommendations request describes it. Serialized with Blison, by field name.
 */
public class RecommendationsDeviceInfo {

    /**
     * Every field stays null until its setter runs, and the setters only assign, so an empty or
     * null value goes out exactly as given.
     */
    public String locale;
    public String ui;
    public String model;
    public String network;
    public String os;
    public String version;

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
