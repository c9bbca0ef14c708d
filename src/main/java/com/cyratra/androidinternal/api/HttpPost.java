package com.cyratra.androidinternal.api;

import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A wrapper class that manages POST HTTP requests
 *
 */
class HttpPost extends HttpRequest {

    /**
     * The body lives on the instance. HttpManager creates one instance per call, so a body never
     * carries over to another request.
     */
    private String mBodyAsString;

    public HttpPost(HeadersManager headersManager, CookiesTracker cookiesTracker, int timeoutMillis) {
        super(timeoutMillis, headersManager, cookiesTracker);
    }

    /**
     * Performing a POST network request
     * @param url endpoint for the POST request
     * @param args JSON Array to be used as the POST request body
     * @param requestHeaders Headers to be passed for the request
     * @param runnable The callback object
     */
    public void post(String url,
                     JSONArray args,
                     Map<String, String> requestHeaders,
                     String trackHeadersKey,
                     String trackHeadersByGroup,
                     HttpManager.NetworkResponse runnable){
        // A null or empty array leaves the body unset, so no body is written instead of "[]".
        if(args != null && args.length() > 0) {
            mBodyAsString = args.toString();
        }
        post(url, mBodyAsString, requestHeaders, trackHeadersKey, trackHeadersByGroup, runnable);
    }

    /**
     * Performing a POST network request
     * @param url endpoint for the POST request
     * @param args JSON Object to be used as the POST request body
     * @param requestHeaders Headers to be passed for the request
     * @param runnable The callback object
     */
    public void post(String url,
                     JSONObject args,
                     Map<String, String> requestHeaders,
                     String trackHeadersKey,
                     String trackHeadersByGroup,
                     HttpManager.NetworkResponse runnable){
        // A null or empty object leaves the body unset, so no body is written instead of "{}".
        if(args != null && args.length() > 0) {
            mBodyAsString = args.toString();
        }
        post(url, mBodyAsString, requestHeaders, trackHeadersKey, trackHeadersByGroup, runnable);
    }

    @Override
    public void protocolSpecificConnectionSetup(HttpURLConnection urlConnection) throws IOException {
        urlConnection.setRequestMethod("POST");
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        // The method and setDoOutput must come first, because getOutputStream opens the
        // connection.
        addPostBody(urlConnection);
    }

    private void addPostBody(HttpURLConnection urlConnection)
            throws IOException{
        if (!TextUtils.isEmpty(mBodyAsString)) {
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            // The body is encoded as UTF-8, so non-ASCII characters are sent intact.
            wr.write(mBodyAsString.getBytes("UTF-8"));
            wr.flush();
            wr.close();
        }
    }

    public void post(String url,
                     String requestBody,
                     Map<String, String> requestHeaders,
                     String trackHeadersKey,
                     String trackHeadersByGroup,
                     HttpManager.NetworkResponse runnable) {
        mUrl = url;
        // An empty or null body does not clear a body set earlier on this instance.
        if(!TextUtils.isEmpty(requestBody)) {
            mBodyAsString = requestBody;
        }
        mRequestHeaders = requestHeaders;
        mTrackHeadersByGroup = trackHeadersByGroup;
        mTrackHeadersKey = trackHeadersKey;
        // POST requests are never treated as binary requests.
        performRequestOnBackgroundThread(runnable, false);
    }

}
