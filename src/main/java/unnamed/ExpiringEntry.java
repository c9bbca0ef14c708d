package unnamed;

import kotlin.Metadata;

public interface ExpiringEntry {
    Object getValue();

    /**
     * Compared inclusively by isExpiredAt, so callers must pass timestamps on the same clock and
     * in the same unit.
     */
    long getExpiry();

    Metadata getMetadata();

    boolean isValid();

    /**
     * Returns true if the given timestamp is at or after this entry's expiry.
     */
    default boolean isExpiredAt(long timeStamp) {
        return timeStamp >= getExpiry();
    }

    FloatStore getSegment(long currentTime);

    Object getValueAt(long currentTime);
}
