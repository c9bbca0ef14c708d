/*
 * Holds a fixed expiry time, a boolean flag and an object, plus a mutable int timestamp that
 * starts at 0.
 */
package unnamed;

public final class TimedValue2 {
    public final long expired;
    public final Object mtu;
    public int timestamp;
    public final boolean value;

    public TimedValue2(long timestamp, boolean hits, long value, Object mtu) {
        this.expired = timestamp;
        this.value = hits;
        this.mtu = mtu;
    }
}
