package unnamed;

/**
 * Immutable Event3 holding one long, fixed at construction.
 */
public final class TimestampHolder implements Event3 {
    public final long value;

    public TimestampHolder(long value) {
        this.value = value;
    }
}
