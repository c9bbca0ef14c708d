package com.cyratra.androidinternal;

import android.content.Context;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.configuration.ConfigManager;
import com.cyratra.androidinternal.global_components.eventsmanager.EventsManager;
import com.cyratra.androidinternal.global_components.eventsmanager.SessionInfo;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaEvent;
import com.cyratra.androidinternal.global_components.gueh.GlobalUncaughtExceptionHandler;
import com.cyratra.androidinternal.global_components.gueh.TaboolaExceptionHandler;
import com.cyratra.androidinternal.global_components.network.NetworkManager;

import java.util.Map;

/**
 * interface for this library.
 */
@Keep
public interface ITaboolaImpl {
    /**
     * initializes the instance.
     *
     * @param publisherInfo contains data about the initializing environment
     *                      such as {@link android.app.Application}
     */
    void init(final PublisherInfo publisherInfo);

    /**
     * Internal initialization of the Taboola SDK.
     *
     * @param context of the application/widget.
     */
    void internalGlobalInit(Context context);


    /**
     * getter for the implementation ID.
     * @return the identification of the {@link ITaboolaImpl}
     */
    int getImplementationId();

    /**
     * Checks whether the specified kill switch is enabled or disabled.
     *
     * @param killSwitchUniqueName the unique name of the kill switch.
     * @return @code{true} if the kill switch is enabled, @code{false} otherwise.
     */
    boolean isKillSwitchEnabled(String killSwitchUniqueName);

    /**
     * Retrieve the global exception handler instance.
     *
     * @return the GlobalUncaughtExceptionHandler instance.
     */
    GlobalUncaughtExceptionHandler getGlobalExceptionHandler();

    /**
     * add a listener to {@link TaboolaExceptionHandler}
     * @param listener to be added
     */
    void registerTaboolaExceptionHandler(final TaboolaExceptionHandler listener);


    /**
     * Unlike getGlobalExceptionHandler, this one receives its network manager and context from the
     * caller.
     */
    GlobalUncaughtExceptionHandler getGuehImpl(final NetworkManager networkManager, final Context context);

    /**
     * @return the global instance component of the {@link ConfigManager}
     */
    ConfigManager loadAndGetConfigManager();

    /**
     * Retrieves the interface component with the specified {@code componentType}.
     *
     * @param componentType the type of component to retrieve.
     * @return the appropriate component instance.
     */
    TaboolaInterfaceComponent getComponent(int componentType);

    /**
     * getter for the global instance component of the {@link AdvertisingIdInfo}
     * @return the requested component
     */
    AdvertisingIdInfo getAdvertisingIdInfo();

    /**
     * @return the events manager
     */
    EventsManager getEventsManager();

    /**
     * Varargs: any number of events can go in one call, including none.
     */
    void reportTaboolaEvent(final PublisherInfo publisherInfo, final SessionInfo sessionInfo, final TaboolaEvent ... events);

    /**
     * Overload for callers that have only session information and no PublisherInfo.
     */
    void reportTaboolaEvent(final SessionInfo sessionInfo, final TaboolaEvent ... events);

    /**
     * Getter for the network manager instance.
     */
    NetworkManager getNetworkManager();

    /**
     * Extra properties are plain string key/value pairs.
     */
    void setExtraProperties(final Map<String, String> extraProperties);
}
