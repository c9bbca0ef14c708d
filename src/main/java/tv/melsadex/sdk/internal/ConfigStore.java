/*
 * Lazily created, process-wide holder for the shared EventBus. ServiceLocator.getInstance creates
 * the store and assigns bus. bus is volatile so the assignment is visible across threads.
 */
package tv.melsadex.sdk.internal;

import org.greenrobot.eventbus.EventBus;

public class ConfigStore {

    public volatile EventBus bus;
    public static boolean initialized;

    public static ConfigStore instance;

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        ConfigStore configStore = instance;
        if (configStore == null) {
            configStore = new ConfigStore();
            instance = configStore;
        }
        return configStore;
    }
}
