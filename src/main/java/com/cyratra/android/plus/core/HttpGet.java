/*
 * Configures and starts a GET request through the HttpRequest base class. get stores the URL,
 * headers and header-tracking keys in inherited fields, then hands the callback to the base
 * class's background execution. The overridden connection setup sets the method and asks for a
 * JSON response.
 */
package com.cyratra.android.plus.core;

import com.cyratra.androidinternal.api.CookiesTracker;
import com.cyratra.androidinternal.api.HeadersManager;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

class HttpGet extends HttpRequest {

    public HttpGet(HeadersManager headersManager, CookiesTracker cookiesTracker, int connectionReadTimeout) {
        super(connectionReadTimeout, headersManager, cookiesTracker);
    }

    public void get(String url, Map<String, String> requestHeaders, String trackHeadersKey, String trackHeadersByGroup, HttpManager.NetworkResponse callback) {
        mUrl = url;
        mRequestHeaders = requestHeaders;
        mTrackHeadersByGroup = trackHeadersByGroup;
        mTrackHeadersKey = trackHeadersKey;
        performRequsetOnBackgroundThread(callback);
    }

    @Override
    public void protocolSpecificConnectionSetup(HttpURLConnection connection) throws IOException {
        connection.setRequestMethod("GET");
        connection.setRequestProperty("Accept", "application/json");
    }
}
