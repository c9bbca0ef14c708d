package unnamed;

/**
 * One step of a read over a composite buffer: handle reads from buffer up to length bytes into
 * dest, starting at value, and returns the new value (a count or an offset).
 */
public interface Sink3 {
    int handle(io.grpc.internal.ReadableBuffer buffer, int length, Object dest, int value);
}
