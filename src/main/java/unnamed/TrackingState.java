/*
 * Tracks foreground changes reported through onResult. On a move from not enabled to foreground,
 * it records the current time if that is later than the last one. When listenersEnabled is set, it
 * also hands a copy of that time to the publisher of each registered session. DEFAULT is a shared
 * instance built with a ForegroundTracker and a cache of capacity 24.
 */
package unnamed;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class TrackingState implements BooleanCallback2 {
    public static final TrackingState DEFAULT;
    public ConfigurableAdapter cache;
    public Date lastUpdate;
    public boolean listenersEnabled;
    public ForegroundTracker clock;
    public boolean enabled;

    static {
        ForegroundTracker clock = new ForegroundTracker();
        TrackingState trackingState = new TrackingState();
        trackingState.cache = new ConfigurableAdapter(24);
        trackingState.clock = clock;
        DEFAULT = trackingState;
    }

    @Override
    public final void onResult(boolean foreground) {
        // Acts only on a change into the foreground; repeated foreground reports while already
        // enabled do nothing.
        if (!enabled && foreground) {
            Date lastUpdate2 = new Date();
            // A time that is not after the stored one, such as one in the same millisecond, is
            // ignored.
            if (this.lastUpdate == null || lastUpdate2.after(this.lastUpdate)) {
                lastUpdate = lastUpdate2;

                if (listenersEnabled) {
                    for (Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions).iterator(); iterator.hasNext();) {
                        ValueProvider2 provider = (ValueProvider2) iterator.next();
                        // Each publisher gets its own clone, so changes to one Date do not reach
                        // the stored time or the other publishers.
                        provider.publisher.setLastUpdate(lastUpdate != null ? (Date) lastUpdate.clone() : null);
                    }
                }
            }
        }
        // Updated on every call, so the next call can detect a change.
        enabled = foreground;
    }
}
