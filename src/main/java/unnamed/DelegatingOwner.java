/*
 * Captures the SDK's event tracker and metrics aggregator once, at construction, and returns those
 * same two references from getStateStore and getListenerHolder, so callers of either interface
 * share the SDK's instances.
 */
package unnamed;

public final class DelegatingOwner implements MediaSource2, Playable {
    public final StateStore dispatcher;
    public final ListenerHolder2 settings;

    public DelegatingOwner(WelredorSdkImpl sdk) {
        StateStore tracker = sdk.getEventTracker();
        this.dispatcher = tracker;
        ListenerHolder2 holder = sdk.metricsAggregator;
        this.settings = holder;
        sdk.getApiTracker();
    }

    @Override
    public final StateStore getStateStore() {
        return this.dispatcher;
    }

    @Override
    public final ListenerHolder2 getListenerHolder() {
        return this.settings;
    }
}
