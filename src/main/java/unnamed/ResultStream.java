package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * A stream of media samples of one track, as a PlaybackController hands it to a renderer.
 * readData fills the holder (a format) or the buffer (a sample) and returns what it read
 * (-5 format, -4 buffer, -3 nothing); skipData returns how many samples it skipped.
 */
public interface ResultStream {
    boolean isReady();

    void maybeThrowError();

    int readData(TaggedHolder holder, DecoderInputBuffer buffer, int flags);

    int skipData(long positionUs);
}
