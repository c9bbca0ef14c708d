/*
 * Declares a source that exposes a timeout, can be told to require a byte count, and reads from an
 * extractor input.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.EOFException;

public interface ByteSource {
    TimedFrameSource timeout();

    void require(long byteCount);

    long read(ExtractorInput extractorInput) throws EOFException, com.google.android.exoplayer2.ParserException;
}
