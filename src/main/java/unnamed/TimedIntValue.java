/*
 * A TimedNode carrying a mutable count; copyFrom takes another TimedIntValue's count, and cloneAt
 * copies this count under a new id.
 */
package unnamed;

public final class TimedIntValue extends TimedNode {
    public int count;

    public TimedIntValue(long id, int count) {
        super(id);
        this.count = count;
    }

    @Override
    public final void copyFrom(TimedNode other) {
        count = ((TimedIntValue) other).count;
    }

    @Override
    public final TimedNode cloneAt(long id) {
        return new TimedIntValue(id, count);
    }
}
