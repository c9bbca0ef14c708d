/*
 * Builds one shared HttpManager and State from a Context and hands that same HttpManager to each
 * of the five network handlers, so every handler's requests go through one client. Callers either
 * pass their own handler instances or use the Context-only constructor, which creates default
 * ones. Handlers become usable only once this class has injected the client. After that, the
 * getters return the wired handlers, the shared client and the State.
 */
package com.cyratra.androidinternal.global_components.network;

import android.content.Context;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.State;
import com.cyratra.androidinternal.global_components.network.handlers.BintrayHandler;
import com.cyratra.androidinternal.global_components.network.handlers.EventsManagerHandler;
import com.cyratra.androidinternal.global_components.network.handlers.KibanaHandler;
import com.cyratra.androidinternal.global_components.network.handlers.KustoHandler;
import com.cyratra.androidinternal.global_components.network.handlers.TrackingHandler;

@Keep
public class NetworkManager {

    private final KibanaHandler mKibanaHandler;
    private final BintrayHandler mBintrayHandler;
    private final TrackingHandler mTrackingHandler;
    private final EventsManagerHandler mEventsManagerHandler;
    private final KustoHandler mKustoHandler;
    private final HttpManager mHttpManager;
    /**
     * Created from the same Context as the HttpManager. It is assigned only in the constructor
     * shown here.
     */
    private State mState;


    /**
     * Fields are assigned first and the HttpManager is built before any handler is wired, because
     * each setHttpManager call needs a non-null client. EventsManagerHandler and KustoHandler
     * build their request proxies inside setHttpManager, so they cannot send anything before this
     * runs. A null handler argument throws a NullPointerException at its setHttpManager call.
     */
    public NetworkManager(Context context,
                          KibanaHandler kibanaHandler,
                          BintrayHandler bintrayHandler,
                          TrackingHandler trackingHandler,
                          EventsManagerHandler eventsManagerHandler,
                          KustoHandler kustoHandler) {
        mKibanaHandler = kibanaHandler;
        mBintrayHandler = bintrayHandler;
        mTrackingHandler = trackingHandler;
        mEventsManagerHandler = eventsManagerHandler;
        mKustoHandler = kustoHandler;
        mState = new State(context);
        mHttpManager = new HttpManager(context);

        // Every handler gets the same instance, so all requests share one client.
        mKibanaHandler.setHttpManager(mHttpManager);
        mBintrayHandler.setHttpManager(mHttpManager);
        mTrackingHandler.setHttpManager(mHttpManager);
        mEventsManagerHandler.setHttpManager(mHttpManager);
        mKustoHandler.setHttpManager(mHttpManager);
    }

    public BintrayHandler getBintrayHandler() {
        return mBintrayHandler;
    }

    public EventsManagerHandler getEventsManagerHandler() {
        return mEventsManagerHandler;
    }

    public HttpManager getHttpManager() {
        return mHttpManager;
    }

    public KibanaHandler getKibanaHandler() {
        return mKibanaHandler;
    }
    public KustoHandler getKustoHandler() {
        return mKustoHandler;
    }

    public State getState() {
        return mState;
    }

    public TrackingHandler getTrackingHandler() {
        return mTrackingHandler;
    }

    /**
     * Delegates to the full constructor with new default handlers, so wiring happens in one place.
     */
    public NetworkManager(Context context) {
        this(context,
                new KibanaHandler(),
                new BintrayHandler(),
                new TrackingHandler(),
                new EventsManagerHandler(),
                new KustoHandler());
    }

}
