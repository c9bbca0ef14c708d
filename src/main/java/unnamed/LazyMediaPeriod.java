/*
 * Stands in for a media period that is created later. It stores the callback and the start
 * position, and preparePeriod asks the factory for the real period, to which most calls are then
 * forwarded. bindStream and preparePeriod may arrive in either order, and whichever runs second
 * binds the real period. The wrapper registers itself as the callback, so events reach the outer
 * callback with the wrapper as their source. Most other methods dereference period and need
 * preparePeriod to have run first. continueLoading, isLoading and release tolerate its absence.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.SequenceableLoader;

public final class LazyMediaPeriod implements PlaybackController, MediaPeriodCallback {
  public final MediaPeriodId id;
  public final long startPositionUs;
  public final Allocator allocator;
  public MediaSourceBase factory;
  public PlaybackController period;
  public MediaPeriodCallback callback;
  // -9223372036854775807L marks that no position is pending.
  public long pendingSeekUs;

  public LazyMediaPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
    this.id = id;
    this.allocator = allocator;
    this.startPositionUs = startPositionUs;
    pendingSeekUs = -9223372036854775807L;
  }

  @Override
  public final void bindStream(MediaPeriodCallback callback, long positionUs) {
    this.callback = callback;
    PlaybackController period = this.period;
    if (period != null) {
      long effectivePositionUs =
          pendingSeekUs != -9223372036854775807L ? pendingSeekUs : startPositionUs;
      period.bindStream(/* callback= */ this, effectivePositionUs);
    }
  }

  @Override
  public final long selectTracks(
      PlaybackRenderer[] selections,
      boolean[] mayRetainStreamFlags,
      ResultStream[] streams,
      boolean[] streamResetFlags,
      long positionUs) {
    // A pending seek replaces the position only when the caller still passes the original start,
    // and it is cleared so it applies once. Example: with start 0 and pending 5000000, positionUs
    // 0 becomes 5000000, and a later call with 0 passes 0.
    if (pendingSeekUs != -9223372036854775807L && positionUs == startPositionUs) {
      positionUs = pendingSeekUs;
      pendingSeekUs = -9223372036854775807L;
    }
    int version = EmptyPayload.VERSION;
    return period
        .selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
  }

  @Override
  public final long advanceTo(long positionUs, SeekAdjustment adjustment) {
    int version = EmptyPayload.VERSION;
    return period
            .advanceTo(positionUs, adjustment);
  }

  @Override
  public final void reevaluateBuffer(long positionUs) {
    int version = EmptyPayload.VERSION;
    period.reevaluateBuffer(positionUs);
  }

  @Override
  public final long getBufferedPosition(long positionUs) {
    int version = EmptyPayload.VERSION;
    return period.getBufferedPosition(positionUs);
  }

  @Override
  public final long getDuration() {
    int version = EmptyPayload.VERSION;
    return period.getDuration();
  }

  @Override
  public final long getLoadedPosition() {
    int version = EmptyPayload.VERSION;
    return period.getLoadedPosition();
  }

  @Override
  public final boolean continueLoading(long positionUs) {
    return period != null && period.continueLoading(positionUs);
  }

  @Override
  public final boolean isLoading() {
    return period != null && period.isLoading();
  }

  @Override
  public final long getNextLoadPosition() {
    int version = EmptyPayload.VERSION;
    return period.getNextLoadPosition();
  }

  @Override
  public final TrackGroupCollection getTrackInfo() {
    int version = EmptyPayload.VERSION;
    return period.getTrackInfo();
  }

  @Override
  public final void release() {
    if (period != null) {
      period.release();
    } else if (factory != null) {
      factory.maybeThrowSourceInfoRefreshError();
    }
  }

  @Override
  public final void onPrepared(PlaybackController playback) {
    int version = EmptyPayload.VERSION;
    callback.onPrepared(/* source= */ this);
  }

  @Override
  public final void onContinueLoadingRequested(SequenceableLoader source) {
    int version = EmptyPayload.VERSION;
    callback.onContinueLoadingRequested(/* source= */ this);
  }

  @Override
  public final void seekTo(long positionUs) {
    int version = EmptyPayload.VERSION;
    period.seekTo(positionUs);
  }

  /**
   * The period starts at the pending seek position when one is set, and otherwise at
   * startPositionUs. factory must be set before this call.
   */
  public final void preparePeriod(MediaPeriodId id) {
    long mediaPeriodPositionUs =
        pendingSeekUs != -9223372036854775807L ? pendingSeekUs : startPositionUs;
    MediaSourceBase factory = this.factory;
    PlaybackController period = factory.createPeriod(id, allocator, mediaPeriodPositionUs);
    this.period = period;
    // Binds immediately only if bindStream has already supplied a callback; otherwise bindStream
    // binds the period later.
    if (callback != null) {
      period.bindStream(/* callback= */ this, mediaPeriodPositionUs);
    }
  }
}
