/*
 * Renders camera-motion samples. It reads them from the source up to 100 ms ahead of the playback
 * position and decodes each 16-byte payload into three floats. Those floats go to a listener with
 * a timestamp adjusted by the stream offset. The listener is installed through message type 8.
 * Position resets and stream resets call its onReset.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer2 extends BaseRenderer3 {

    public final SampleBuffer inputBuffer = new SampleBuffer(1);
    public final ByteReader scratch = new ByteReader();
    public CameraMotionCallback cameraMotionListener;
    /**
     * Set to Long.MIN_VALUE on a position reset, so the next render call reads right away.
     */
    public long lastSampleTimeUs;
    public long streamOffset;

    @Override
    public String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public int supportsFormat(Format4 format) {
        // Only the camera-motion MIME type gets flag value 4; every other format gets 0.
        return "application/x-camera-motion".equals(format.sampleMimeType)
              ? BaseRenderer3.combineFlags(4, 0, 0)
              : BaseRenderer3.combineFlags(0, 0, 0);
    }

    @Override
    public boolean isSourceReady() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        // Reads ahead while the last sample time is below position plus 100000 µs. At position
        // 2,000,000 it keeps reading until a sample at 2,100,000 or later.
        while (!isEnded() && lastSampleTimeUs < 100000L + positionUs) {
            float[] eulerAngles;
            SampleBuffer buffer = inputBuffer;
            // The buffer and format holder are reused across iterations, so both are cleared
            // before each read.
            buffer.clear();
            TaggedHolder formatHolder = this.formatHolder;
            formatHolder.reset();
            // -4 means a sample was read into the buffer
            if (readSource(formatHolder, buffer, 0) != -4) return;
            // A buffer with flag 4 ends this call without updating lastSampleTimeUs.
            if (buffer.hasFlag(4)) return;
            // The time is recorded before the listener and flag checks, so skipped samples still
            // advance the read-ahead window.
            lastSampleTimeUs = buffer.timeUs;
            if (cameraMotionListener == null) continue;
            if (buffer.hasFlag(Integer.MIN_VALUE)) continue;
            buffer.flip();
            ByteBuffer slice = buffer.data;
            int sdkInt = DeviceInfo.sdkInt;

            // Any payload that is not exactly 16 bytes is dropped without notifying the listener.
            if (slice.remaining() != 16) {
                eulerAngles = null;
            } else {
                byte[] data = slice.array();
                int limit = slice.limit();
                ByteReader scratch = CameraMotionRenderer2.this.scratch;
                scratch.reset(limit, data);
                // Skips the first 4 bytes, so the three angles come from bytes 4 to 15 of the
                // payload.
                scratch.setPosition(slice.arrayOffset() + 4);
                float[] anglesArray = new float[3];

                for (int axis = 0; axis < 3; axis++) {
                    float angle = Float.intBitsToFloat(scratch.readInt());
                    anglesArray[axis] = angle;
                }

                eulerAngles = anglesArray;
            }

            if (eulerAngles == null) continue;

            // The time is made stream-relative: a sample at 5,000,000 with offset 1,000,000 is
            // reported as 4,000,000.
            cameraMotionListener.onMotion(lastSampleTimeUs - streamOffset, eulerAngles);
        }
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        lastSampleTimeUs = Long.MIN_VALUE;
        CameraMotionCallback listener = this.cameraMotionListener;
        if (listener != null) listener.onReset();
    }

    @Override
    public void onStreamChanged(Format4[] formats, long startPositionUs, long offsetUs) {
        // Kept for the timestamp subtraction in render.
        streamOffset = offsetUs;
    }

    public CameraMotionRenderer2() {
        super(6);
    }

    @Override
    public void handleMessage(int messageType, Object message) {
        // Any other message type is ignored, and a message of type 8 replaces any earlier
        // listener.
        if (messageType == 8) {
            cameraMotionListener = (CameraMotionCallback) message;
        }
    }

    @Override
    public void resetStream() {
        CameraMotionCallback listener = cameraMotionListener;
        if (listener != null) {
            listener.onReset();
        }
    }
}
