/*
 * Adds nothing to BaseScopeTracker; its constructor forwards all four arguments unchanged.
 */
package unnamed;

public final class ScopedRenderer extends BaseScopeTracker {

    public ScopedRenderer(ScopeContext scope, TrackerConfig config, DeliveryListener listener, int loggingId) {
        super(scope, config, listener, loggingId);
    }
}
