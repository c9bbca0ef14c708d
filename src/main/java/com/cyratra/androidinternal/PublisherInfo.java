package com.cyratra.androidinternal;

/**
 * The publisher an SDK user reports as: its id (publisher name) and the API key of its account.
 */
public class PublisherInfo {

    private final String mPublisherId;
    private String mApiKey;

    public PublisherInfo(String publisherId) {
        mPublisherId = publisherId;
    }

    public PublisherInfo setApiKey(String apiKey) {
        mApiKey = apiKey;
        return this;
    }

    public String getPublisherId() {
        return mPublisherId;
    }

    public String getApiKey() {
        return mApiKey;
    }

    @Override
    public String toString() {
        return "PublisherInfo{publisherId='" + mPublisherId + "', apiKey='" + mApiKey + "'}";
    }
}
