/*
 * Interface supplying ExoPlayer seek points for a stream id, plus a size and a readiness flag.
 */
package unnamed;

public interface Source4 {
    com.google.android.exoplayer2.extractor.SeekMap.SeekPoints getItem(long streamId);
    long getSize();
    boolean isReady();
}
