package com.cyratra.androidinternal;

import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaMobileEvent;
import com.cyratra.androidinternal.global_components.gueh.TaboolaExceptionHandler;
import com.cyratra.androidinternal.global_components.network.NetworkManager;

/**
 * The core services of the SDK as SDK Plus uses them: the network manager, the advertising id,
 * event reporting and the global exception handler, all taken from Taboola's implementation.
 */
public class SdkCore {

    public NetworkManager getSdkNetworkManager() {
        return Taboola.getTaboolaImpl().getNetworkManager();
    }

    public AdvertisingIdInfo getAdvertisingIdInfo() {
        return Taboola.getTaboolaImpl().getAdvertisingIdInfo();
    }

    public void reportMobileEvent(PublisherInfo publisherInfo, TaboolaMobileEvent... events) {
        Taboola.getTaboolaImpl().reportTaboolaEvent(publisherInfo, null, events);
    }

    public void registerTaboolaExceptionHandler(TaboolaExceptionHandler exceptionHandler) {
        Taboola.getTaboolaImpl().registerTaboolaExceptionHandler(exceptionHandler);
    }
}
