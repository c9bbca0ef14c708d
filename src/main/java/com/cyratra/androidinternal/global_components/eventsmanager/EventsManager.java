/*
 * Sits between callers and EventQueue: each report is added to the saved queue, then the whole
 * queue is sent, and failed sends go back into the queue for a later attempt. Mobile events first
 * get a session from ReportEventsSessionManager and are stamped with session, response, publisher
 * and API key values before they are queued. mIsEnabled, set from remote configuration through
 * toggleEventsManager, gates reporting and sending but not clearing. Public methods synchronize on
 * the manager, while the queue synchronizes on its own lock.
 */
package com.cyratra.androidinternal.global_components.eventsmanager;

import android.content.Context;

import com.cyratra.androidinternal.PublisherInfo;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaEvent;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaMobileEvent;
import com.cyratra.androidinternal.global_components.eventsmanager.session.GetSessionListener;
import com.cyratra.androidinternal.global_components.eventsmanager.session.ReportEventsSessionManager;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.utils.Logger;

/**
 * Class responsible for queuing mobile SDK events and sending them to the backend
 **/
public class EventsManager {

    private static final String TAG = EventsManager.class.getSimpleName();

    /**
     * Returned by getQueueSize when no queue is set, so callers can tell that case from an empty
     * queue.
     */
    private static final int INVALID_QUEUE_SIZE = -1;

    private ReportEventsSessionManager mSessionManager;
    private NetworkManager mNetworkManager;
    private EventQueue mEventQueue;
    private boolean mIsEnabled = true;

    public EventsManager(Context context, NetworkManager networkManager) {
        this(networkManager, new EventQueue(context));
    }

    public EventsManager(NetworkManager networkManager, EventQueue mEventQueue) {
        mNetworkManager = networkManager;
        this.mEventQueue = mEventQueue;
        mSessionManager = new ReportEventsSessionManager(networkManager);
        // Events saved by an earlier run are loaded here, before any new report, so they go out
        // with the next send.
        this.mEventQueue.loadQueue();
    }

    public synchronized void clearEventsInQueue() {
        mEventQueue.clear();
        // Adding no events saves the emptied queue, so the next start does not load the cleared ones.
        mEventQueue.addEvent();
    }

    public synchronized int getQueueMaxSize() {
        return mEventQueue.getMaxSize();
    }

    public synchronized int getQueueSize() {
        if (mEventQueue == null) {
            return INVALID_QUEUE_SIZE;
        }
        return mEventQueue.size();
    }

    public ReportEventsSessionManager getSessionManager() {
        return mSessionManager;
    }

    /**
     * Each report adds its events and then tries to send everything queued, including older events
     * that failed before.
     */
    public synchronized void reportEvent(TaboolaEvent... events) {
        if (!mIsEnabled) { // Controlled remotely through the configuration
            return;
        }

        mEventQueue.addEvent(events);
        sendEventsInQueue();
    }

    public synchronized void reportTaboolaMobileEvent(final PublisherInfo publisherInfo, final SessionInfo lastKnownSessionInfo, final TaboolaMobileEvent... events) {
        if (!mIsEnabled) { // Controlled remotely through the configuration
            return;
        }

        if (publisherInfo == null) {
            Logger.e(TAG, "Cannot report events, publisherInfo is null. Did you call Taboola.init()?");
            return;
        }

        // If the listener runs later, reportEvent checks the enabled flag again, so disabling in
        // between drops these events.
        mSessionManager.getSession(publisherInfo, lastKnownSessionInfo, new GetSessionListener() {
            @Override
            public void onSessionRetrieved(SessionInfo sessionInfo) {
                for (TaboolaMobileEvent event : events) {
                    // Null entries are not stamped but are still passed on to reportEvent.
                    if (event != null) {
                        event.setSessionId(sessionInfo.getSessionId());
                        event.setResponseId(sessionInfo.getResponseId());

                        event.setPublisherId(publisherInfo.getPublisherId());
                        event.setApiKey(publisherInfo.getApiKey());
                    }
                }
                reportEvent(events);
            }
        });
    }

    public synchronized void sendEventsInQueue() {
        if (!mIsEnabled) { // Controlled remotely through the configuration
            return;
        }

        // The count is taken once, so events put back by onFailure during this loop are not
        // retried in the same pass.
        int numOfEvents = mEventQueue.size();
        for (int i=0; i<numOfEvents; i++) {
            final TaboolaEvent currentTaboolaEvent = mEventQueue.popFirstEvent();
            if (currentTaboolaEvent != null) {
                currentTaboolaEvent.sendEvent(mNetworkManager, new TaboolaEvent.SendEventCallback() {
                    @Override
                    public void onFailure() {
                        Logger.d(TAG, "Failed sending event, adding back to queue.");
                        // A failed event goes to the back of the queue, where the size limit can
                        // evict it before the next send.
                        mEventQueue.addEvent(currentTaboolaEvent);
                    }

                    @Override
                    public void onSuccess() {
                        Logger.d(TAG, "Event sent successfully.");
                    }
                });
            }
        }
    }

    public synchronized void setsQueueMaxSize(int maxSize) {
        if (mEventQueue != null) {
            mEventQueue.setMaxSize(maxSize);
        }
    }

    public synchronized void toggleEventsManager(boolean enable) {
        mIsEnabled = enable;
    }
}
