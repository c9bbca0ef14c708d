package unnamed;

import com.google.android.exoplayer2.source.SequenceableLoader;

/**
 * Callback of a PlaybackController (a media period): told once the period is prepared, and, as a
 * SequenceableLoader.Callback, whenever it wants to continue loading.
 */
public interface MediaPeriodCallback extends SequenceableLoader.Callback {
    void onPrepared(PlaybackController mediaPeriod);
}
