package com.cyratra.androidinternal;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * The SDK's entry point: holds the single ITaboolaImpl and starts its global components.
 */
@Keep
public class Taboola {

    private static ITaboolaImpl sTaboolaImpl;

    /**
     * The SDK implementation, built on first use.
     */
    public static synchronized ITaboolaImpl getTaboolaImpl() {
        if (sTaboolaImpl == null) {
            sTaboolaImpl = new TaboolaImpl();
        }
        return sTaboolaImpl;
    }

    /**
     * Starts the global components (network, configuration, events, exception handling) with the
     * application context. Called once by the SDK's content provider at process start.
     */
    public static void internalGlobalInit(Context context) {
        getTaboolaImpl().internalGlobalInit(context);
    }

    public static void init(PublisherInfo publisherInfo) {
        getTaboolaImpl().init(publisherInfo);
    }
}
