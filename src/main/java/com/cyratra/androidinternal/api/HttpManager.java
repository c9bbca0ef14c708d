package com.cyratra.androidinternal.api;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A wrapper to all the HTTP needs.
 *
 * Allows creating GET & POST HTTP requests to the desired URL,
 * Allows setting custom header, required for the internal Taboola use-cases.
 * The results wrapped with handy objects, unifying both the success and the error results.
 *
 */
public class HttpManager {

    /**
     * All requests made here use the same 10-second timeout and share one HeadersManager and one
     * CookiesTracker.
     */
    private static final String TAG = "HttpManager";

    /**
     * In case not mentioned otherwise, this is the timeout towards HTTP requests
     */
    private static final int DEFAULT_TIMEOUT_MILLIS = 10000;
    /**
     * The max cache size for HTTP response
     */
    private static final int MAX_HTTP_RESPONSE_CACHE_SIZE_MB = 10;

    /**
     * Cookies and headers are shared across requests, but each call creates a fresh HttpGet or
     * HttpPost.
     */
    private CookiesTracker mCookiesTracker;
    private HeadersManager mHeadersManager = new HeadersManager();

    public interface NetworkResponse {
        void onError(HttpError e);
        void onResponse(HttpResponse response);
    }

    /**
     * Building a manager also tries to install the HTTP response cache, but failure to do so never
     * stops construction.
     */
    public HttpManager(Context context) {
        mCookiesTracker = new CookiesTracker(context);
        setupCache(context);
    }

    /**
     * Install HTTP response cache in order to reduce the number of redundant asset requests
     *
     * @param context a Context towards the internal cache directory
     */
    private void setupCache(Context context) {
        try {
            // HttpResponseCache is process-wide, so a cache that is already installed is kept as
            // is, and its directory and size are not changed here.
            if(HttpResponseCache.getInstalled() == null) {
                File httpCacheDir = new File(context.getCacheDir(), "taboola_cache");
                // 10 * 1024 * 1024 = 10,485,760 bytes. The product is int arithmetic widened to
                // long afterwards, so 2048 MB or more would overflow.
                long httpCacheSize = MAX_HTTP_RESPONSE_CACHE_SIZE_MB * 1024 * 1024; // 10 MiB
                HttpResponseCache.install(httpCacheDir, httpCacheSize);
            } else {
                Log.d(TAG, "Http cache already exist, SDK doesn't need to create cache folder");
            }
        } catch (NullPointerException e) {
            Log.e(TAG, "Cannot define cache size: " + e.getLocalizedMessage());
        } catch (IOException e) {
            Log.e(TAG, "HTTP response cache installation failed:" + e);
        } catch (Throwable e) {
            Log.e(TAG, "Setup cache failed:" + e.getLocalizedMessage());
        }
    }

    /**
     * Performing HTTP get operation.
     *
     * @param url Request target URL
     * @param ignoreCache should the cache be bypassed?
     * @param response The result object to notify back.
     */
    public void get(String url,
                    String trackHeadersGroupKey,
                    String trackHeadersByGroup,
                    boolean ignoreCache,
                    NetworkResponse response) {
        HttpGet httpget = new HttpGet(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        // This is the only overload that sets mBypassCache; every other request keeps the HttpGet
        // default.
        httpget.mBypassCache = ignoreCache;
        final boolean IS_NOT_BINARY_REQUEST = false;
        final Map<String, String> ARGS = null;
        httpget.get(url, IS_NOT_BINARY_REQUEST, ARGS, trackHeadersGroupKey, trackHeadersByGroup, response);
    }

    /**
     * Performing HTTP get operation.
     *
     * @param url Request target URL
     * @param response The result object to notify back.
     */
    public void getBitmap(String url, NetworkResponse response) {
        // This is a binary request with no custom headers and no header tracking. getFile builds
        // exactly the same request.
        HttpGet httpget = new HttpGet(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        final boolean IS_BINARY_REQUEST = true;
        final Map<String, String> ARGS = null;
        final String TRACK_KEY = null;
        final String TRACK_GROUP = null;
        httpget.get(url, IS_BINARY_REQUEST, ARGS, TRACK_KEY, TRACK_GROUP, response);
    }

    /**
     * Performing HTTP get operation.
     *
     * @param url Request target URL
     * @param response The result object to notify back.
     */
    public void getFile(String url, NetworkResponse response) {
        HttpGet httpget = new HttpGet(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        final boolean IS_BINARY_REQUEST = true;
        final Map<String, String> ARGS = null;
        final String TRACK_KEY = null;
        final String TRACK_GROUP = null;
        httpget.get(url, IS_BINARY_REQUEST, ARGS, TRACK_KEY, TRACK_GROUP, response);
    }

    /**
     * Performing HTTP get operation.
     *
     * @param url Request target URL
     */
    public void get(String url) {
        // With a null callback the request is fire-and-forget: no result or error reaches the
        // caller.
        HttpGet httpget = new HttpGet(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        final boolean IS_NOT_BINARY_REQUEST = false;
        final Map<String, String> ARGS = null;
        final String TRACK_KEY = null;
        final String TRACK_GROUP = null;
        final NetworkResponse RESPONSE = null;
        httpget.get(url, IS_NOT_BINARY_REQUEST, ARGS, TRACK_KEY, TRACK_GROUP, RESPONSE);
    }

    /**
     * Performing HTTP get operation.
     *
     * @param url Request target URL
     * @param response The result object to notify back.
     */
    public void get(String url, NetworkResponse response) {
        HttpGet httpget = new HttpGet(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        final boolean IS_NOT_BINARY_REQUEST = false;
        final Map<String, String> ARGS = null;
        final String TRACK_KEY = null;
        final String TRACK_GROUP = null;
        httpget.get(url, IS_NOT_BINARY_REQUEST, ARGS, TRACK_KEY, TRACK_GROUP, response);
    }

    /**
     * Performing HTTP get operation.
     *
     * @param url Request target URL
     * @param response The result object to notify back.
     */
    public void get(String url,
                    String trackHeadersGroupKey,
                    String trackHeadersByGroup,
                    NetworkResponse response) {
        HttpGet httpget = new HttpGet(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        final boolean IS_NOT_BINARY_REQUEST = false;
        final Map<String, String> ARGS = null;
        httpget.get(url, IS_NOT_BINARY_REQUEST, ARGS, trackHeadersGroupKey, trackHeadersByGroup, response);
    }

    /**
     * Performing HTTP post operation.
     *
     * @param url Request target URL
     * @param args JSON array arguments, to send in the POST request body
     * @param response The result object to notify back.
     */
    public void post(String url, JSONArray args, NetworkResponse response) {
        HttpPost httpPost = new HttpPost(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        // Custom headers and both tracking arguments are null here.
        httpPost.post(url, args, null, null, null, response);
    }

    /**
     * Performing HTTP post operation.
     *
     * @param url Request target URL
     * @param args JSON object arguments, to send in the POST request body
     */
    public void post(String url,
                     JSONObject args,
                     String trackHeadersGroupKey,
                     String trackHeadersByGroup,
                     NetworkResponse runnable) {
        HttpPost httpPost = new HttpPost(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        final Map<String, String> ARGS = null;
        httpPost.post(url, args, ARGS, trackHeadersGroupKey, trackHeadersByGroup, runnable);
    }

    /**
     * Performing HTTP post operation.
     *
     * @param url Request target URL
     * @param args JSON object arguments, to send in the POST request body
     */
    public void post(String url, JSONObject args) {
        // The result is never delivered, since no callback is passed.
        HttpPost httpPost = new HttpPost(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        final NetworkResponse RUNNABLE = null;
        final Map<String, String> ARGS = null;
        final String TRACK_KEY = null;
        final String TRACK_GROUP = null;
        httpPost.post(url, args, ARGS, TRACK_KEY, TRACK_GROUP, RUNNABLE);
    }

    /**
     * Performing HTTP post operation.
     *
     * @param url Request target URL
     * @param args JSON object arguments, to send in the POST request body
     * @param response The result object to notify back.
     */
    public void post(String url, JSONObject args, NetworkResponse response) {
        HttpPost httpPost = new HttpPost(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        final Map<String, String> ARGS = null;
        final String TRACK_KEY = null;
        final String TRACK_GROUP = null;
        httpPost.post(url, args, ARGS, TRACK_KEY, TRACK_GROUP, response);
    }

    /**
     * Performing HTTP post operation.
     *
     * @param url Request target URL
     * @param args JSON object arguments, to send in the POST request body
     * @param headers Custom HTTP headers to add to the HTTP call
     * @param response The result object to notify back.
     */
    public void post(String url,
                     JSONObject args,
                     Map<String, String> headers,
                     String trackHeadersGroupKey,
                     String trackHeadersByGroup,
                     NetworkResponse response) {
        HttpPost httpPost = new HttpPost(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        httpPost.post(url, args, headers, trackHeadersGroupKey, trackHeadersByGroup, response);
    }

    /**
     * Performing HTTP post operation.
     *
     * @param url Request target URL
     * @param args JSON array arguments, to send in the POST request body
     * @param headers Custom HTTP headers to add to the HTTP call
     * @param response The result object to notify back.
     */
    public void post(String url,
                     JSONArray args,
                     Map<String, String> headers,
                     String trackHeadersGroupKey,
                     String trackHeadersByGroup,
                     NetworkResponse response) {
        HttpPost httpPost = new HttpPost(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        httpPost.post(url, args, headers, trackHeadersGroupKey, trackHeadersByGroup, response);
    }

    /**
     * Performing HTTP get operation.
     *
     * @param url Request target URL
     * @param headers Custom HTTP headers to add to the HTTP call
     * @param response The result object to notify back.
     */
    public void get(String url,
                    Map<String, String> headers,
                    String trackHeadersGroupKey,
                    String trackHeadersGroup,
                    NetworkResponse response) {
        // This is the only GET overload that forwards caller-supplied headers.
        HttpGet httpget = new HttpGet(mHeadersManager, mCookiesTracker, DEFAULT_TIMEOUT_MILLIS);
        final boolean IS_NOT_BINARY_REQUEST = false;
        httpget.get(url, IS_NOT_BINARY_REQUEST, headers, trackHeadersGroupKey, trackHeadersGroup, response);
    }
}
