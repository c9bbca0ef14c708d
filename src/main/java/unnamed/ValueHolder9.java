package unnamed;

/**
 * Mutable holder for an index, timestamp, flags and an arbitrary value.
 */
public final class ValueHolder9
{
    public int index;
    public long timestamp;
    public Object value;
    public int flags;
}
