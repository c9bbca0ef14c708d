package unnamed;

/**
 * Holds the data store, configuration and dispatcher taken from the SDK.
 */
public final class DispatcherHolder implements MediaSource2, Playable {

    public final StateStore dataStore;

    public final ListenerHolder2 configuration;

    public final DelegatingTracker dispatcher;

    /**
     * All three values are read from the SDK once, here. The holder keeps those references from
     * then on.
     */
    public DispatcherHolder(WelredorSdkImpl sdk) {
        // Set the data store
        this.dataStore = sdk.getEventTracker();
        // Set the configuration
        this.configuration = sdk.metricsAggregator;
        // Set the dispatcher
        this.dispatcher = sdk.getApiTracker();
    }

    /**
     * Not part of either interface; it is reached only through this class.
     */
    public final DelegatingTracker getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public final StateStore getDataStore() {
        return this.dataStore;
    }

    @Override
    public final ListenerHolder2 getConfiguration() {
        return this.configuration;
    }
}
