package com.cyratra.android.global_components.network;

import android.content.Context;

import androidx.annotation.Keep;

import com.cyratra.android.global_components.network.handlers.TBLKustoHandler;
import com.cyratra.android.global_components.session.TBLSessionHolder;
import com.cyratra.androidinternal.global_components.TaboolaContextManager;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.global_components.network.handlers.BintrayHandler;
import com.cyratra.androidinternal.global_components.network.handlers.EventsManagerHandler;
import com.cyratra.androidinternal.global_components.network.handlers.KibanaHandler;
import com.cyratra.androidinternal.global_components.network.handlers.TrackingHandler;

/**
 * The SDK's network manager: one HttpManager shared by the Kibana, Bintray, tracking, events and
 * Kusto handlers (see NetworkManager), plus the session holder of the server-to-server session.
 */
@Keep
public class TBLNetworkManager extends NetworkManager {

    private final TBLSessionHolder mSessionHolder;

    public TBLNetworkManager(Context context, TBLSessionHolder sessionHolder) {
        super(context, new KibanaHandler(), new BintrayHandler(), new TrackingHandler(), new EventsManagerHandler(),
                new TBLKustoHandler());
        mSessionHolder = sessionHolder;
        // Kusto reports read the application context from the context manager when they build
        // their body, so it is set here when nothing set it before.
        TaboolaContextManager contextManager = TaboolaContextManager.getInstance();
        if (contextManager.getApplicationContext() == null && context != null) {
            contextManager.setApplicationContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    @Override
    public TBLKustoHandler getKustoHandler() {
        return (TBLKustoHandler) super.getKustoHandler();
    }

    public TBLSessionHolder getSessionHolder() {
        return mSessionHolder;
    }
}
