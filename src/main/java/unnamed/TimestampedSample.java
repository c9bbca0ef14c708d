/*
 * Node that holds one value under an id. assign copies another node's value, and create copies
 * this value into a new node whose id comes from SyncRegistry.current() rather than from the
 * argument.
 */
package unnamed;

public final class TimestampedSample extends TimedNode {
    public Object value;

    public TimestampedSample(long id, Object value) {
        super(id);
        this.value = value;
    }

    @Override
    public final void assign(TimedNode other) {
        other.getClass();
        this.value = ((TimestampedSample) other).value;
    }

    @Override
    public final TimedNode create(long id) {
        return new TimestampedSample(SyncRegistry.current().getId(), this.value);
    }
}
