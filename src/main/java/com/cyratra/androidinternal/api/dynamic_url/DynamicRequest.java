/*
 * Holds a fixed description of one HTTP call. On execute, it sends the call to HttpManager.get or
 * HttpManager.post, choosing the post overload from the body's type. Only the cache-bypass flag
 * can change after construction, and it must be set before execute to take effect.
 */
package com.cyratra.androidinternal.api.dynamic_url;

import com.cyratra.androidinternal.api.HttpManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request built by NetworkExecutable from an annotated interface method: its final URL, its
 * method and body, and the header-tracking group. Nothing is sent until execute is called.
 */
public class DynamicRequest {

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    private final HttpManager mHttpManager;
    private final String mMethod;
    private final String mFinalUrl;
    private final Object mBody;
    private final String mTrackHeadersKey;
    private final String mTrackHeadersGroup;
    /**
     * Read only by the GET branch of execute; POST requests ignore it.
     */
    private boolean mBypassCache;

    public DynamicRequest(HttpManager httpManager, String method, String finalUrl, Object body,
                          String trackHeadersKey, String trackHeadersGroup) {
        mHttpManager = httpManager;
        mMethod = method;
        mFinalUrl = finalUrl;
        mBody = body;
        mTrackHeadersKey = trackHeadersKey;
        mTrackHeadersGroup = trackHeadersGroup;
    }

    public String getFinalUrl() {
        return mFinalUrl;
    }

    public String getMethod() {
        return mMethod;
    }

    public Object getBody() {
        return mBody;
    }

    public void setBypassCache(boolean bypassCache) {
        mBypassCache = bypassCache;
    }

    public boolean isBypassCache() {
        return mBypassCache;
    }

    /**
     * Sends the request through the HttpManager; the outcome reaches the response on the
     * network thread.
     */
    public void execute(HttpManager.NetworkResponse response) {
        // Any method other than exactly "POST" takes the GET branch, where the body is not sent.
        if (METHOD_POST.equals(mMethod)) {
            // A JSONArray body uses the array overload; every other body, null included, is turned
            // into a JSONObject first.
            if (mBody instanceof JSONArray) {
                mHttpManager.post(mFinalUrl, (JSONArray) mBody, null, mTrackHeadersKey, mTrackHeadersGroup, response);
            } else {
                mHttpManager.post(mFinalUrl, toJsonObject(mBody), null, mTrackHeadersKey, mTrackHeadersGroup, response);
            }
        } else {
            mHttpManager.get(mFinalUrl, mTrackHeadersKey, mTrackHeadersGroup, mBypassCache, response);
        }
    }

    /**
     * A String such as {"a":1} is parsed into an object. Text that is not a JSON object, such as
     * [1], makes execute throw IllegalArgumentException before anything is sent. A null body is
     * passed on as null.
     */
    private static JSONObject toJsonObject(Object body) {
        if (body instanceof JSONObject) {
            return (JSONObject) body;
        }
        if (body != null) {
            try {
                return new JSONObject(body.toString());
            } catch (JSONException e) {
                throw new IllegalArgumentException("Request body is not valid JSON", e);
            }
        }
        return null;
    }
}
