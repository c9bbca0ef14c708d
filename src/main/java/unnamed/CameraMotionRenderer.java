/*
 * Reads samples of the "application/x-camera-motion" format ahead of the playback position and
 * turns each 16-byte payload into three floats. render pulls samples until one is timestamped at
 * least 100 ms past the position, and it calls the MotionListener for each sample that parses. The
 * listener arrives through handleMessage with type 8 and is also told to reset when the renderer
 * is disabled or its position is reset. lastSampleTimeUs is the state shared between render and
 * onPositionReset.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends BaseRenderer2 {
    /**
     * Timestamp of the most recently read sample. Long.MIN_VALUE after a reset makes the next
     * render call start reading at once.
     */
    public long lastSampleTimeUs;
    public final ByteScratch angleScratch;
    public MotionListener motionListener;
    public final SampleBuffer sampleBuffer;

    public CameraMotionRenderer() {
        super(6);
        this.sampleBuffer = new SampleBuffer(1);
        this.angleScratch = new ByteScratch(1, false);
    }

    private float[] parseMetadata(ByteBuffer buffer) {
        // Only a payload of exactly 16 bytes is accepted: 4 leading bytes are skipped, then three
        // 4-byte ints are read. Any other size returns null and the sample is skipped.
        if (buffer.remaining() != 16) {
            return null;
        }
        byte[] array = buffer.array();
        this.angleScratch.reset(buffer.limit(), array);
        // Positions index the backing array, so arrayOffset is added. With an offset of 0 the ints
        // come from bytes 4–7, 8–11 and 12–15.
        this.angleScratch.setPosition(buffer.arrayOffset() + 4);
        float[] angles = new float[3];
        for (int i = 0; i < 3; i++) {
            // The int's bits are reinterpreted as an IEEE-754 float, not converted numerically.
            angles[i] = Float.intBitsToFloat(this.angleScratch.readInt());
        }
        return angles;
    }

    @Override
    public final void handleMessage(int messageType, Object message) {
        // Only message type 8 is handled. Its object must be a MotionListener, or the cast throws
        // ClassCastException.
        if (messageType == 8) {
            this.motionListener = (MotionListener) message;
        }
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final boolean isEnded() {
        // Always reports ended and ready (see also isReady), so this renderer never holds up
        // playback.
        return true;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onDisabled() {
        MotionListener listener = this.motionListener;
        if (listener != null) {
            listener.onMotionReset();
        }
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        this.lastSampleTimeUs = Long.MIN_VALUE;
        MotionListener listener = this.motionListener;
        if (listener != null) {
            listener.onMotionReset();
        }
    }

    @Override
    public final void onStreamChanged(Format3[] formats, long startPositionUs, long offsetUs) {
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Reads samples up to 100 ms ahead of the playback position.
        while (!hasReadStreamToEnd() && this.lastSampleTimeUs < 100000L + positionUs) {
            this.sampleBuffer.clear();
            this.formatHolder.clear();
            // A result other than -4, or a sample with flag 4 set, ends this call. Reading resumes
            // on the next render call.
            if (readSource(this.formatHolder, this.sampleBuffer, 0) != -4 || this.sampleBuffer.hasFlag(4)) {
                return;
            }
            SampleBuffer buffer = this.sampleBuffer;
            // The time is recorded before the listener check, so samples still advance the window
            // when nobody listens. At a position of 1,000,000 µs, reading continues until a sample
            // at or after 1,100,000 µs.
            this.lastSampleTimeUs = buffer.timeUs;
            // A sample carrying the Integer.MIN_VALUE flag still counts toward the time window but
            // is not parsed or delivered.
            if (this.motionListener != null && !buffer.hasFlag(Integer.MIN_VALUE)) {
                this.sampleBuffer.flip();
                int sdkInt = BuildInfo.SDK_INT;
                float[] angles = parseMetadata(this.sampleBuffer.data);
                if (angles != null) {
                    MotionListener listener = this.motionListener;
                    listener.onMotion();
                }
            }
        }
    }

    @Override
    public final int supportsFormat(Format3 format) {
        if ("application/x-camera-motion".equals(format.mimeType)) {
            // Returns 4 for the camera-motion MIME type and 0 for anything else, including a null
            // mimeType.
            return 4;
        }
        return 0;
    }
}
