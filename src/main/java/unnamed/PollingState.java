/*
 * Mutable polling flags and times; the no-argument constructor starts lastTimestamp at
 * Long.MIN_VALUE, the int one at 0.
 */
package unnamed;

public final class PollingState {
    public long elapsedMillis;
    public boolean active;
    public boolean paused;
    public boolean ready;
    public long lastTimestamp;

    public PollingState() {
        lastTimestamp = Long.MIN_VALUE;
    }

    public PollingState(int i) {
    }
}
