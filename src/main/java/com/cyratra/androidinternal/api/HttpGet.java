package com.cyratra.androidinternal.api;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * A wrapper class that manages GET HTTP requests
 *
 */
class HttpGet extends HttpRequest {

    /**
     * Each instance serves a single request; HttpManager builds a new one per call.
     */
    public HttpGet(HeadersManager headersManager, CookiesTracker cookiesTracker, int timeoutMillis){
        super(timeoutMillis, headersManager, cookiesTracker);
    }

    /**
     * Performing HTTP get request
     */
    public void get(String url,
                    boolean isImageRequest,
                    Map<String, String> requestHeaders,
                    String trackHeadersKey,
                    String trackHeadersByGroup,
                    HttpManager.NetworkResponse runnable){
        // All request state is assigned before the background request is started.
        mUrl = url;
        mRequestHeaders = requestHeaders;
        mTrackHeadersByGroup = trackHeadersByGroup;
        mTrackHeadersKey = trackHeadersKey;
        performRequestOnBackgroundThread(runnable, isImageRequest);
    }

    /**
     * Specifying properties that are needed for GET request
     * @param urlConnection the connection object
     */
    @Override
    public void protocolSpecificConnectionSetup(HttpURLConnection urlConnection)
            throws IOException {
        urlConnection.setRequestMethod("GET");
        // This applies to binary requests too, because isImageRequest does not change the
        // connection setup.
        urlConnection.setRequestProperty("Accept", "application/json");
    }
}
