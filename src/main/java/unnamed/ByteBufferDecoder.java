/*
 * A FrameBase whose decode hands the buffer, channel, position, scale and callback straight to the
 * given FrameWriter, with no change.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferDecoder extends FrameBase {
    @Override
    public final void decode(FrameWriter writer, ByteBuffer channel, long pos, PooledDirectBuffer buffer, int imageScaleX, FrameCallback outputScale) {
        writer.write(buffer, channel, pos, imageScaleX, outputScale);
    }

    public ByteBufferDecoder(int buffer, int channel) {
        super(buffer, channel);
    }
}
