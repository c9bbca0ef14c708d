/*
 * Defines a processing stage that is configured with an input format, takes input buffers and an
 * end-of-stream signal, and hands back output buffers. EMPTY_BUFFER is a shared zero-capacity
 * buffer in native byte order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    void flush();

    boolean isEnded();

    ByteBuffer getOutput();

    void queueInput(ByteBuffer inputBuffer);

    void queueEndOfStream();

    boolean isActive();

    AudioFormatInfo configure(AudioFormatInfo inputAudioFormat) throws UnhandledFormatException;

    void reset();
}
