/*
 * Runnable that delivers an SDK init timestamp to one of two targets, chosen by the kind each
 * constructor sets. Kind 0 calls onSdkInit on a MeasurementDelegate. Kind 1 makes sure the
 * MeasurementManager's store is initialized, then records the timestamp under "sdk_init".
 */
package unnamed;

import java.util.Objects;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final long timestamp;
    public final MeasurementComponent target;

    public DeferredCall(MeasurementDelegate delegate, long j) {
        kind = 0;
        this.timestamp = j;
        // Only the delegate constructor null-checks its target.
        Objects.requireNonNull(delegate);
        this.target = delegate;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long j = this.timestamp;
        MeasurementComponent component = this.target;
        switch (i) {
            case 0:
                ((MeasurementDelegate) component).onSdkInit(j);
                return;
            // Any kind other than 0 is treated as a MeasurementManager.
            default:
                MeasurementManager measurementManager = (MeasurementManager) component;
                MeasurementStore store = measurementManager.store;
                // The store is initialized before the timestamp is recorded.
                MeasurementManager.ensureInitialized(store);
                store.recordTimestamp(j, "sdk_init");
                return;
        }
    }

    public DeferredCall(MeasurementManager measurementManager, long j) {
        this.kind = 1;
        this.target = measurementManager;
        this.timestamp = j;
    }
}
