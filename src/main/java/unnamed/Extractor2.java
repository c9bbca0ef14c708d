/*
 * Declares a media extractor over ExoPlayer input and output types: init with an output, sniff a
 * stream, read with a position holder, seek, release.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.PositionHolder;

import java.io.EOFException;
import java.io.IOException;

public interface Extractor2 {
    void init(com.google.android.exoplayer2.extractor.ExtractorOutput output);

    int read(com.google.android.exoplayer2.extractor.ExtractorInput input, PositionHolder positionHolder) throws IOException;

    void seek(long position, long timeUs);

    void release();

    boolean sniff(com.google.android.exoplayer2.extractor.ExtractorInput input) throws EOFException;
}
