/*
 * Immutable pairing of a ValueRecord with a long time value.
 */
package unnamed;

public final class TimedValue3 {
    public final ValueRecord value;
    public final long time;

    public TimedValue3(ValueRecord valueRecord, long j) {
        this.value = valueRecord;
        this.time = j;
    }
}
