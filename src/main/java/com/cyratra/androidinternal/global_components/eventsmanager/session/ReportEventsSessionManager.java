/*
 * Supplies a SessionInfo to callers. It prefers the caller's own valid session, then a cached
 * downloaded one, and fetches from the server only when neither is valid. Requests that arrive
 * during a download join the listener list and share one network call, with mIsDownloadingSession
 * marking the call in flight. A valid response is cached and delivered to every queued listener
 * outside the lock. An error or an invalid response notifies no one, and those listeners wait for
 * a later successful download.
 */
package com.cyratra.androidinternal.global_components.eventsmanager.session;

import com.cyratra.androidinternal.PublisherInfo;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.global_components.eventsmanager.SessionInfo;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.utils.Logger;

import java.util.ArrayList;

public class ReportEventsSessionManager {

    private static final String TAG = ReportEventsSessionManager.class.getSimpleName();
    private NetworkManager mNetworkManager;
    /**
     * Last valid session from the server, reused by getSession while it stays valid.
     */
    private SessionInfo mDownloadedSessionInfo;
    /**
     * Listeners waiting on the request in flight. They are cleared only when a valid session
     * arrives, which is then delivered to them.
     */
    public ArrayList<GetSessionListener> mGetSessionListenersList;
    /**
     * True from the start of a request until its response or error arrives; while it is set, new
     * callers are queued instead of starting another request.
     */
    private boolean mIsDownloadingSession;


    public ReportEventsSessionManager(NetworkManager networkManager) {
        mNetworkManager = networkManager;
        mGetSessionListenersList = new ArrayList<>();
        mIsDownloadingSession = false;
    }

    /**
     * Called only from the synchronized getSession, so adding to the list and checking the flag
     * happen under the monitor. The listener is added before the check so that it is queued
     * whether or not this call starts the request.
     */
    private void getSessionFromServer(PublisherInfo publisherInfo, GetSessionListener getSessionListener) {
        mGetSessionListenersList.add(getSessionListener);
        if (mIsDownloadingSession) {
            Logger.d(TAG, "getSessionFromServer | Currently downloading, adding listener.");
        } else {
            Logger.d(TAG, "getSessionFromServer | Fetching session info from server...");
            mIsDownloadingSession = true;
            mNetworkManager.getEventsManagerHandler().getSessionInfo(publisherInfo, new HttpManager.NetworkResponse() {
                @Override
                public void onError(HttpError httpError) {
                    Logger.e(TAG, "getSessionFromServer | Error retrieving sessionInfo, cannot currently send events. Error: " + httpError.toString());
                    // Clearing the flag lets the next getSession start a fresh request, which also
                    // serves the listeners still queued.
                    mIsDownloadingSession = false;
                }

                @Override
                public void onResponse(HttpResponse httpResponse) {
                    Logger.d(TAG, "getSessionFromServer | got session!");
                    SessionInfo newSessionInfo = new SessionInfo(httpResponse.mMessage);
                    ArrayList<GetSessionListener> listeners = null;
                    synchronized (ReportEventsSessionManager.this) {
                        if (newSessionInfo.isValid()) {
                            Logger.d(TAG, "getSessionFromServer | New server session valid.");
                            mDownloadedSessionInfo = newSessionInfo;
                            // Copied so that the shared list can be cleared under the lock and the
                            // copy iterated after the lock is released.
                            listeners = new ArrayList<>(mGetSessionListenersList);
                            mGetSessionListenersList.clear();
                        } else {
                            Logger.e(TAG, "getSessionFromServer | Session invalid, not sending events.");
                        }
                        mIsDownloadingSession = false;
                    }
                    // Called outside the lock, as listeners may take their own locks.
                    if (listeners != null) {
                        for (GetSessionListener listener : listeners) {
                            listener.onSessionRetrieved(newSessionInfo);
                        }
                    }
                }
            });
        }
    }

    /**
     * Cached or caller-supplied sessions are delivered synchronously while this object's lock is
     * held. For example, with no valid session anywhere the first caller starts a download, and a
     * second caller during that download is only queued.
     */
    public synchronized void getSession(PublisherInfo publisherInfo, SessionInfo callingSessionInfo, GetSessionListener getSessionListener) {
        if (callingSessionInfo != null && callingSessionInfo.isValid()) {
            Logger.d(TAG, "getSession | Using calling session info in memory.");
            getSessionListener.onSessionRetrieved(callingSessionInfo);
        } else if (mDownloadedSessionInfo != null && mDownloadedSessionInfo.isValid()) {
            Logger.d(TAG, "getSession | Using downloaded session info (existing session in memory).");
            getSessionListener.onSessionRetrieved(mDownloadedSessionInfo);
        } else {
            getSessionFromServer(publisherInfo, getSessionListener);
        }
    }

}
