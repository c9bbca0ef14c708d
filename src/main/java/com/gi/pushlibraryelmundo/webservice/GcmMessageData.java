package com.gi.pushlibraryelmundo.webservice;

import com.google.gson.annotations.SerializedName;

/**
 * Object that contains the data sent inside a push message.
 */
public class GcmMessageData {

    /**
     * The url to open when the notification is tapped.
     */
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
