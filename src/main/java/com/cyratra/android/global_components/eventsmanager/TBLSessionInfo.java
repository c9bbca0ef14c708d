package com.cyratra.android.global_components.eventsmanager;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.global_components.eventsmanager.SessionInfo;

/**
 * The session the events server gives out: a session id and a response id, read from the
 * server's JSON response ("session" and "id"). Valid when both are present.
 */
@Keep
public class TBLSessionInfo extends SessionInfo {

    public TBLSessionInfo(String sessionResponseString) {
        super(sessionResponseString);
    }

    public TBLSessionInfo(String sessionId, String responseId) {
        super(sessionId, responseId);
    }
}
