/*
 * Holds the session id and response id that mobile events carry, built either from a server JSON
 * reply or from two given strings. isValid requires both to be non-empty, and every getter and
 * setter synchronizes on the instance.
 */
package com.cyratra.androidinternal.global_components.eventsmanager;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class SessionInfo {

    private static final String TAG = SessionInfo.class.getSimpleName();

    private static final String SERVER_SESSION_INFO_KEY_SESSION_ID = "session";
    private static final String SERVER_SESSION_INFO_KEY_RESPONSE_ID = "id";

    private String mResponseId;
    private String mSessionId;

    /**
     * Expects a JSON object with keys "session" and "id". On a parse error or a missing key the
     * error is logged and any field not yet read stays null, so isValid returns false.
     */
    public SessionInfo(String sessionResponseString) {
        try {
            JSONObject sessionInfoJson = new JSONObject(sessionResponseString);
            mSessionId = sessionInfoJson.getString(SERVER_SESSION_INFO_KEY_SESSION_ID);
            mResponseId = sessionInfoJson.getString(SERVER_SESSION_INFO_KEY_RESPONSE_ID);
        } catch (JSONException | NullPointerException e) {
            Logger.e(TAG, e.getLocalizedMessage());
        }
    }

    public SessionInfo(String sessionId, String responseId) {
        this.mSessionId = sessionId;
        this.mResponseId = responseId;
    }

    public synchronized String getResponseId() {
        return mResponseId;
    }

    public synchronized String getSessionId() {
        return mSessionId;
    }

    public synchronized boolean isValid() {
        return ((! TextUtils.isEmpty(mSessionId)) && (! TextUtils.isEmpty(mResponseId)));
    }

    public synchronized void setResponseId(String responseId) {
        mResponseId = responseId;
    }

    public synchronized void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }
}
