package unnamed;

import java.nio.ByteBuffer;

/**
 * A window over part of a byte array (MediaUtil.wrapBuffer): the buffer's position 0 is the window's
 * first byte and its capacity the window's length; the bytes are shared with the array, not copied.
 */
public final class BufferView {
    public final ByteBuffer buffer;

    public BufferView(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
