/*
 * Sends POST requests through the HttpRequest base, taking the body as a JSONArray, a JSONObject
 * or a string. The JSON overloads convert non-empty input to text and delegate to the string
 * overload, which stores the request fields and starts the background request. The body itself is
 * written in protocolSpecificConnectionSetup.
 */
package com.cyratra.android.plus.core;

import android.text.TextUtils;

import java.io.DataOutputStream;
import com.cyratra.androidinternal.api.CookiesTracker;
import com.cyratra.androidinternal.api.HeadersManager;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class HttpPost extends HttpRequest {

    /**
     * Only assigned from non-empty input, so an empty or null body on a later call leaves the body
     * from an earlier call on this instance in place.
     */
    private String mBodyAsString;

    public HttpPost(HeadersManager headersManager, CookiesTracker cookiesTracker, int connectionReadTimeout) {
        super(connectionReadTimeout, headersManager, cookiesTracker);
    }

    private void addPostBody(HttpURLConnection connection) throws IOException {
        // Nothing is written for an empty body. Otherwise the text is sent as UTF-8 bytes, and the
        // stream is flushed and closed.
        if (!TextUtils.isEmpty(mBodyAsString)) {
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            wr.write(mBodyAsString.getBytes("UTF-8"));
            wr.flush();
            wr.close();
        }
    }

    public void post(String url, JSONArray jsonArray, Map<String, String> requestHeaders, String trackHeadersKey, String trackHeadersByGroup, HttpManager.NetworkResponse callback) {
        if ((jsonArray != null) && (jsonArray.length() > 0)) {
            mBodyAsString = jsonArray.toString();
        }
        post(url, mBodyAsString, requestHeaders, trackHeadersKey, trackHeadersByGroup, callback);
    }

    @Override
    public void protocolSpecificConnectionSetup(HttpURLConnection connection) throws IOException {
        connection.setRequestMethod("POST");
        connection.setDoInput(true);
        // Output must be enabled before addPostBody opens the connection's output stream.
        connection.setDoOutput(true);
        addPostBody(connection);
    }

    public void post(String url, JSONObject jsonObject, Map<String, String> requestHeaders, String trackHeadersKey, String trackHeadersByGroup, HttpManager.NetworkResponse callback) {
        if ((jsonObject != null) && (jsonObject.length() > 0)) {
            mBodyAsString = jsonObject.toString();
        }
        post(url, mBodyAsString, requestHeaders, trackHeadersKey, trackHeadersByGroup, callback);
    }

    public void post(String url, String body, Map<String, String> requestHeaders, String trackHeadersKey, String trackHeadersByGroup, HttpManager.NetworkResponse callback) {
        mUrl = url;
        if (!TextUtils.isEmpty(body)) {
            mBodyAsString = body;
        }
        mRequestHeaders = requestHeaders;
        mTrackHeadersByGroup = trackHeadersByGroup;
        mTrackHeadersKey = trackHeadersKey;
        performRequsetOnBackgroundThread(callback);
    }
}
