/*
 * Shared stream handling for a track renderer. startStream attaches a ResultStream with a time
 * offset. readSource pulls samples and formats from it, shifting sample times and format subsample
 * offsets by that offset. readingPositionUs tracks the furthest time read, with Long.MIN_VALUE
 * marking the end of the stream. Subclasses supply the format check, the rendering and the
 * lifecycle hooks. createRendererException wraps an error together with the format support level
 * it looks up.
 */
package unnamed;

public abstract class BaseRenderer3 implements PlayerRenderer {
    public boolean inErrorHandling;
    public long readingPositionUs;
    public RendererConfig formatHolder;
    public ResultStream stream;
    public Format4[] streamFormats;
    public boolean streamIsFinal;
    public long streamOffsetUs;
    public int trackIndex;
    public PlayerIdentifier playerIdentifier;
    public ClockSource clock;
    public final TaggedHolder buffer;
    public final Object lock = new Object();
    public int trackState;
    public final int trackType;

    public BaseRenderer3(int trackType) {
        this.trackType = trackType;
        buffer = new TaggedHolder(11, false);
        // Long.MIN_VALUE is the "ended" marker read by isEnded; startStream replaces it with the
        // stream's start position.
        readingPositionUs = Long.MIN_VALUE;
    }

    /**
     * Bit 128 is always set on top of the three inputs; for example, (1, 2, 4) gives 135.
     */
    public static int combineFlags(int i, int i2, int i3) {
        return i | 0 | i2 | i3 | 128;
    }

    public final PlaybackError createRendererException(Exception error, Format4 format4, boolean z, int i) {
        int i2;
        // The flag keeps a nested call made while supportsFormat runs from querying the format
        // again. With no format, or during such a nested call, the support level defaults to 4.
        if (format4 != null && !this.inErrorHandling) {
            this.inErrorHandling = true;
            try {
                try {
                    // Only the low three bits of the supportsFormat result are kept as the support
                    // level.
                    i2 = supportsFormat(format4) & 7;
                } catch (PlaybackError unused) {
                    this.inErrorHandling = false;
                    i2 = 4;
                }
            } finally {
                this.inErrorHandling = false;
            }
        } else {
            i2 = 4;
        }
        return new PlaybackError(1, error, i, getName(), this.trackIndex, format4, i2, z);
    }

    public final void disable() {
        // disable is only allowed when trackState is 0; it resets the shared buffer and then calls
        // the onReset hook.
        SharedUtils.requireTrue(this.trackState == 0);
        this.buffer.reset();
        onReset();
    }

    public MediaClockSource getMediaClock() {
        return null;
    }

    public abstract String getName();

    public final boolean isEnded() {
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    public abstract boolean isReady();

    public abstract boolean isSourceReady();

    public abstract void onDisabled();

    public void onEnabled(boolean z, boolean z2) {
    }

    public abstract void onPositionReset(long j, boolean z);

    public void onReset() {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public abstract void onStreamChanged(Format4[] formatArr, long j, long j2);

    public abstract void render(long j, long j2);

    public void resetStream() {
    }

    public final int readSource(TaggedHolder taggedHolder, SampleBuffer sampleBuffer, int i) {
        ResultStream resultStream = this.stream;
        resultStream.getClass();
        int result = resultStream.readData(taggedHolder, sampleBuffer, i);
        // Result -4 is the case where a sample buffer was filled; its flag 4 marks the end of the
        // stream.
        if (result == -4) {
            if (sampleBuffer.hasFlag(4)) {
                this.readingPositionUs = Long.MIN_VALUE;
                // At the end of the stream the position becomes Long.MIN_VALUE. The caller gets -4
                // only if the stream was marked final, otherwise -3.
                if (this.streamIsFinal) {
                    return -4;
                }
                return -3;
            }
            // Sample times are moved onto the renderer's timeline; for example, time 1000 with
            // offset 5000 becomes 6000, and readingPositionUs rises to at least 6000.
            long j = sampleBuffer.timeUs + this.streamOffsetUs;
            sampleBuffer.timeUs = j;
            this.readingPositionUs = Math.max(this.readingPositionUs, j);
        } else if (result == -5) {
            Format4 format4 = (Format4) taggedHolder.second;
            format4.getClass();
            long j2 = format4.subsampleOffsetUs;
            // Result -5 delivers a format. Its subsample offset is shifted by the same stream
            // offset unless it is Long.MAX_VALUE, which is left as is; the format is rebuilt
            // through its builder and put back into the holder.
            if (j2 != Long.MAX_VALUE) {
                FormatBuilder builder = format4.buildUpon();
                builder.subsampleOffsetUs = j2 + this.streamOffsetUs;
                taggedHolder.second = new Format4(builder);
            }
        }
        return result;
    }

    public void setPlaybackSpeed(float f, float f2) {
    }

    public final void startStream(Format4[] formats, ResultStream result_stream, long j, long j2) {
        // A new stream may not be started once the current one is marked final.
        SharedUtils.requireTrue(!this.streamIsFinal);
        this.stream = result_stream;
        // The start position is only taken over when the renderer is at the ended marker, so an
        // existing reading position is kept.
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = j;
        }
        this.streamFormats = formats;
        this.streamOffsetUs = j2;
        onStreamChanged(formats, j, j2);
    }

    public abstract int supportsFormat(Format4 format4);

    public int getCapabilities() {
        return 0;
    }

    @Override
    public void handleMessage(int what, Object message) {
    }
}
