/*
 * Mutable holder pairing an object-pool handle with a byte buffer, a count and a last position
 * that starts at -1.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteChunkState {
    public final io.netty.util.internal.ObjectPool.Handle source;
    public ByteBuffer buffer;
    public int count;
    public long lastPosition;

    public ByteChunkState(io.netty.util.internal.ObjectPool.Handle source) {
        this.lastPosition = -1;
        this.source = source;
    }
}
