/*
 * FrameBase variant whose writeFrame hands the pooled buffer, byte buffer, timestamp, int argument
 * and callback straight to the given FrameWriter; its two constructor ints go to FrameBase.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FrameDrawer extends FrameBase {
    @Override
    public final void writeFrame(FrameWriter frameWriter, ByteBuffer byteBuffer, long time, PooledDirectBuffer pooledDirectBuffer, int i, FrameCallback frameCallback) {
        frameWriter.write(pooledDirectBuffer, byteBuffer, time, i, frameCallback);
    }

    public FrameDrawer(int first, int second) {
        super(first, second);
    }
}
