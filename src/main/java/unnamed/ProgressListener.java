package unnamed;

/**
 * Receives read events, progress updates and position ticks during extraction.
 */
public interface ProgressListener {

    boolean onEvent(ExtractorInput2 input, long position);
    void onProgress(int minorVersion, long maxRowId);
    void onTick(long position);
}
