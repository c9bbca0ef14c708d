package com.cyratra.android.global_components.eventsmanager;

import android.content.Context;

import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.global_components.eventsmanager.events.TBLMobileEvent;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.androidinternal.PublisherInfo;
import com.cyratra.androidinternal.global_components.eventsmanager.EventsManager;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaMobileEvent;

/**
 * The SDK's events manager: the queue, session and sending of EventsManager, fed with the
 * TBLMobileEvent events the app reports for a publisher.
 */
public class TBLEventsManager extends EventsManager {

    public TBLEventsManager(TBLNetworkManager networkManager, Context context) {
        super(context, networkManager);
    }

    /**
     * Stamps the events with the session of the publisher and queues them for sending. Dropped
     * while the manager is disabled or without publisher info (see reportTaboolaMobileEvent).
     */
    public void reportTaboolaEvent(TBLPublisherInfo publisherInfo, TBLSessionInfo sessionInfo, TBLMobileEvent... events) {
        PublisherInfo info = null;
        if (publisherInfo != null) {
            info = new PublisherInfo(publisherInfo.getPublisherName()).setApiKey(publisherInfo.getApiKey());
        }
        TaboolaMobileEvent[] mobileEvents = new TaboolaMobileEvent[events.length];
        for (int i = 0; i < events.length; i++) {
            mobileEvents[i] = events[i] == null ? null : events[i].getTaboolaMobileEvent();
        }
        reportTaboolaMobileEvent(info, sessionInfo, mobileEvents);
    }
}
