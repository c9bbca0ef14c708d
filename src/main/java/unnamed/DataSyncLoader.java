/*
 * Scope tracker that passes its context, config, listener and priority straight to its base.
 */
package unnamed;

public final class DataSyncLoader extends BaseScopeTracker {

    public DataSyncLoader(ScopeContext context, TrackerConfig config, DeliveryListener loader, int priority) {
        super(context, config, loader, priority);
    }
}
