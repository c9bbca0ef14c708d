/*
 * Base for a renderer that reads samples from a stream, shifts their timestamps by a stream offset
 * and tracks the furthest position read. start installs the stream, formats and offset, then calls
 * onStreamChanged. readSource is the read path for subclasses, and hasReadStreamToEnd reports
 * whether a read met the buffer with flag 4. createRendererException wraps a failure with this
 * renderer's name, index and the format's support value.
 */
package unnamed;

public abstract class BaseRenderer2 implements Renderer2 {
    public MediaClock2 getMediaClock() {
        return null;
    }

    @Override
    public void handleMessage(int i2, Object obj) {
    }

    public abstract String getName();

    public int getCapabilities() {
        return 0;
    }

    public abstract boolean isEnded();

    public abstract boolean isReady();

    public abstract void onDisabled();

    public void onStarted() {
    }

    public void onStopped() {
    }

    public void setPlaybackSpeed(float f2, float f3) {
    }

    public abstract int supportsFormat(Format3 format) throws CueGroup;
    public final MultiTypeHandler3 formatHolder;
    public final int rendererIndex;
    public int rendererState;
    public int configurationState;
    public RendererConfiguration2 sampleStream;
    public boolean streamFinal;
    public long streamOffsetUs;
    public long lastReadPositionUs;
    public boolean isRecovering;

    public SampleStream2 stream;

    public Format3[] formats;

    public BaseRenderer2(int i2) {
        this.rendererIndex = i2;
        this.formatHolder = new MultiTypeHandler3(17, false);
        // Long.MIN_VALUE keeps hasReadStreamToEnd true until start or a sample read stores a real
        // position.
        this.lastReadPositionUs = Long.MIN_VALUE;
    }

    public final CueGroup createRendererException(Exception exc, Format3 format, boolean z, int format2) {
        int support;
        // isRecovering stops a nested call, made while supportsFormat is still running, from
        // calling it again. Such nested calls, and a null format, use support 4.
        if (format == null || this.isRecovering) {
            support = 4;
        } else {
            this.isRecovering = true;
            try {
                // Only the low three bits of supportsFormat's result are kept. A CueGroup thrown
                // by it falls back to 4, and the flag is cleared on every exit path.
                support = supportsFormat(format) & 7;
            } catch (CueGroup e) {
                this.isRecovering = false;
                support = 4;
            } catch (Throwable th) {
                this.isRecovering = false;
                throw th;
            }
            this.isRecovering = false;
        }
        return new CueGroup(1, exc, format2, getName(), this.rendererIndex, format, format == null ? 4 : support, z);
    }

    public void enable(boolean z, boolean z2) {
    }

    public final void enable() {
        com.google.android.exoplayer2.util.Assertions.checkState(this.configurationState == 0);
        this.formatHolder.clear();
        onReset();
    }

    public void onReset() {
    }

    public abstract void onPositionReset(long j2, boolean z);

    public final void start(Format3[] format3Arr, SampleStream2 sampleStream2, long j2, long j3) {
        // The read position is seeded from j2 only while it still holds Long.MIN_VALUE, so a
        // position already reached is kept.
        com.google.android.exoplayer2.util.Assertions.checkState(!this.streamFinal);
        this.stream = sampleStream2;
        if (this.lastReadPositionUs == Long.MIN_VALUE) {
            this.lastReadPositionUs = j2;
        }
        this.formats = format3Arr;
        this.streamOffsetUs = j3;
        onStreamChanged(format3Arr, j2, j3);
    }

    public abstract void onStreamChanged(Format3[] formatArr, long j2, long j3);

    public final int readSource(MultiTypeHandler3 multiTypeHandler3, DecoderInputBuffer2 buffer, int i2) {
        SampleStream2 sampleStream2 = this.stream;
        sampleStream2.getClass();
        int result = sampleStream2.readData(multiTypeHandler3, buffer, i2);
        if (result == -4) {
            // Flag 4 resets the read position to Long.MIN_VALUE, which makes hasReadStreamToEnd
            // true. The caller gets -4 only once streamFinal is set, and -3 otherwise.
            if (buffer.hasFlag(4)) {
                this.lastReadPositionUs = Long.MIN_VALUE;
                return this.streamFinal ? -4 : -3;
            }
            // Sample times are shifted by the stream offset: timeUs 1000 with streamOffsetUs 500
            // becomes 1500. lastReadPositionUs only ever grows.
            long j2 = buffer.timeUs + this.streamOffsetUs;
            buffer.timeUs = j2;
            this.lastReadPositionUs = Math.max(this.lastReadPositionUs, j2);
        } else if (result == -5) {
            Format3 format3 = (Format3) multiTypeHandler3.format;
            format3.getClass();
            long j3 = format3.sampleOffsetUs;
            // A format whose sampleOffsetUs is Long.MAX_VALUE passes through unchanged. Any other
            // format is rebuilt with the stream offset added to its sampleOffsetUs.
            if (j3 != Long.MAX_VALUE) {
                FormatBuilder formatBuilder = format3.buildUpon();
                formatBuilder.sampleOffsetUs = j3 + this.streamOffsetUs;
                multiTypeHandler3.format = new Format3(formatBuilder);
            }
        }
        return result;
    }

    public final boolean hasReadStreamToEnd() {
        return this.lastReadPositionUs == Long.MIN_VALUE;
    }

    public abstract void render(long j2, long j3);
}
