/*
 * Keeps a volatile timestamp in field d, readable through getTimestamp and changeable atomically
 * through TIMESTAMP_UPDATER.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class BufferedSequenceBase extends SequenceBase {
    // The updater looks up the field "d" by name
    public static final AtomicLongFieldUpdater TIMESTAMP_UPDATER = AtomicLongFieldUpdater.newUpdater(BufferedSequenceBase.class, "d");
    /**
     * Must stay a volatile long, or creating the updater fails when the class loads.
     */
    public volatile long d;
    public long writeCount;
    public AtomicReferenceArray slots;

    public BufferedSequenceBase() {
    }

    @Override
    public final long getTimestamp() {
        return this.d;
    }
}
