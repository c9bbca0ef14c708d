package com.cyratra.androidinternal.global_components.eventsmanager.session;

import com.cyratra.androidinternal.global_components.eventsmanager.SessionInfo;

/**
 * Receives the session that ReportEventsSessionManager holds or has fetched from the server.
 */
public interface GetSessionListener {

    void onSessionRetrieved(SessionInfo sessionInfo);
}
