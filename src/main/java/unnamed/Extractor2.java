package unnamed;

import com.google.android.exoplayer2.extractor.PositionHolder;

import java.io.EOFException;
import java.io.IOException;

public interface Extractor2 {
    void init(TileProvider output);

    int read(ExtractorInput2 input, PositionHolder positionHolder) throws IOException;

    void seek(long position, long timeUs);

    void release();

    boolean sniff(ExtractorInput2 input) throws EOFException;
}
