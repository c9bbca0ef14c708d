/*
 * Immutable pairing of a timeUs value with a ValuePayload, both fixed at construction.
 */
package unnamed;

public final class TimedValue4 {
    public final long timeUs;
    public final ValuePayload value;

    public TimedValue4(long timeUs, ValuePayload value) {
        this.timeUs = timeUs;
        this.value = value;
    }
}
