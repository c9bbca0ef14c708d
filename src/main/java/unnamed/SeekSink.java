/*
 * Receives index entries, timestamps and items read from an ExtractorInput at given positions.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

public interface SeekSink {

    void onEntry(int entryIndex, long position);

    void onTimestamp(long timestamp);

    boolean onItem(ExtractorInput input, long position);

}
