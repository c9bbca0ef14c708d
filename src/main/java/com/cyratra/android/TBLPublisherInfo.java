package com.cyratra.android;

import androidx.annotation.Keep;

/**
 * The publisher an app integrates the SDK as: its publisher name and, for the native API, its
 * API key.
 */
@Keep
public class TBLPublisherInfo {

    private final String publisherName;
    private String apiKey;

    public TBLPublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public String toString() {
        return "TBLPublisherInfo{publisherName='" + publisherName + "'}";
    }
}
