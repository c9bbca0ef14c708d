/*
 * TimedNode carrying a mutable timestamp alongside its id.
 */
package unnamed;

public final class TimedValue extends TimedNode {
    public long timestamp;

    public TimedValue(long id, long timestamp) {
        super(id);
        this.timestamp = timestamp;
    }

    @Override
    public final void copyFrom(TimedNode timedNode) {
        // The argument must be a TimedValue, or the cast throws ClassCastException.
        this.timestamp = ((TimedValue) timedNode).timestamp;
    }

    @Override
    public final TimedNode withTimestamp(long id) {
        // Returns a new node with the given id and this node's timestamp.
        return new TimedValue(id, this.timestamp);
    }
}
