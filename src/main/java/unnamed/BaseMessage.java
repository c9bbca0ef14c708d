/*
 * An abstract message that sizes itself against a schema, writes to an output, and caches its
 * hash.
 */
package unnamed;

public abstract class BaseMessage {
    protected int memoizedHashCode;

    public abstract int computeSerializedSize(SerializationSchema schema);

    public abstract void writeTo(MotionSegment output);

}
