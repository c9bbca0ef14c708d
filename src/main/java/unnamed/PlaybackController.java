/*
 * Adds calls to ExoPlayer's SequenceableLoader to prepare with a callback, pick tracks for a set
 * of renderers, query duration and buffering, move the position and release; all behavior is left
 * to implementations.
 */
package unnamed;

import com.google.android.exoplayer2.source.SequenceableLoader;

public interface PlaybackController extends SequenceableLoader {

    void bindStream(MediaPeriodCallback callback, long position);

    TrackGroupCollection getTrackInfo();

    long selectTracks(PlaybackRenderer[] renderers, boolean[] firstFlags, ResultStream[] streams, boolean[] secondFlags, long position);

    long getDuration();

    long getBufferedPosition(long position);

    void seekTo(long position);

    void release();

    long advanceTo(long position, com.google.android.exoplayer2.SeekParameters seekMode);
}
