/*
 * Adds a writable timestamp to a SlotBase of the given capacity.
 */
package unnamed;

public final class TimestampedSlot extends SlotBase {
    public long timestamp;

    public TimestampedSlot(int capacity) {
        super(capacity);
    }
}
