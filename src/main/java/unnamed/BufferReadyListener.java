package unnamed;

import java.nio.ByteBuffer;

/**
 * Told when a buffer of data is ready to be read.
 */
public interface BufferReadyListener {
    void onBufferReady(ByteBuffer buffer);
}
