/*
 * Callbacks for reading from an extractor input, reporting progress and reporting ticks at a
 * position.
 */
package unnamed;

public interface ProgressListener {

    boolean onEvent(com.google.android.exoplayer2.extractor.ExtractorInput input, long position);
    void onProgress(int minorVersion, long maxRowId);
    void onTick(long position);
}
