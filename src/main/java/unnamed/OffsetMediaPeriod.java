/*
 * Wraps a media period and shifts its timeline by offsetUs. Positions passed in are reduced by the
 * offset before they reach the wrapped period, and positions it returns are raised by the offset.
 * During track selection the sample streams are unwrapped and rewrapped in OffsetSampleStream. The
 * wrapper passes on the prepared and continue-loading callbacks with itself as the source, so
 * callers only ever see shifted times. bindStream has to run first, because it sets callback.
 */
package unnamed;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.SequenceableLoader;

public final class OffsetMediaPeriod implements PlaybackController, MediaPeriodCallback {
   public final PlaybackController mediaPeriod;
   public final long offsetUs;
   public MediaPeriodCallback callback;

   @Override
   public final boolean isLoading() {
      return this.mediaPeriod.isLoading();
   }

   @Override
   public final long getNextLoadPositionUs() {
      long positionUs;
      // Long.MIN_VALUE is returned without the shift, so the sentinel stays intact. Any other
      // value is shifted: 1,000,000 with an offset of 500,000 becomes 1,500,000.
      return (positionUs = this.mediaPeriod.getNextLoadPositionUs()) == Long.MIN_VALUE ? Long.MIN_VALUE : positionUs + this.offsetUs;
   }

   @Override
   public final void onContinueLoadingRequested(SequenceableLoader source) {
      PlaybackController period = (PlaybackController)source;
      this.callback.getClass();
      // The source reported is this wrapper, not the wrapped period.
      this.callback.onContinueLoadingRequested(this);
   }

   @Override
   public final long advanceTo(long positionUs, SeekParameters seekParameters) {
      long offsetUs = this.offsetUs;
      // The position goes into child time and the result comes back to outer time. For example,
      // 2,000,000 with an offset of 500,000 asks the child for 1,500,000, and a child answer of
      // 1,400,000 is returned as 1,900,000.
      return this.mediaPeriod.advanceTo(positionUs - offsetUs, seekParameters) + offsetUs;
   }

   @Override
   public final long getBufferedPosition(long positionUs) {
      long offsetUs = this.offsetUs;
      return this.mediaPeriod.getBufferedPosition(positionUs - offsetUs) + offsetUs;
   }

   @Override
   public final long getDuration() {
      long durationUs;
      // -9223372036854775807 is Long.MIN_VALUE + 1. It is passed through unshifted, like the other
      // sentinels.
      return (durationUs = this.mediaPeriod.getDuration()) == -9223372036854775807L ? -9223372036854775807L : durationUs + this.offsetUs;
   }

   @Override
   public final void release() {
      this.mediaPeriod.release();
   }

   @Override
   public final void seekTo(long positionUs) {
      positionUs -= this.offsetUs;
      this.mediaPeriod.seekTo(positionUs);
   }

   @Override
   public final boolean continueLoading(long positionUs) {
      positionUs -= this.offsetUs;
      return this.mediaPeriod.continueLoading(positionUs);
   }

   @Override
   public final TrackGroupCollection getTrackInfo() {
      return this.mediaPeriod.getTrackInfo();
   }

   @Override
   public final long getBufferedPositionUs() {
      long positionUs;
      return (positionUs = this.mediaPeriod.getBufferedPositionUs()) == Long.MIN_VALUE ? Long.MIN_VALUE : positionUs + this.offsetUs;
   }

   @Override
   public final void reevaluateBuffer(long positionUs) {
      positionUs -= this.offsetUs;
      this.mediaPeriod.reevaluateBuffer(positionUs);
   }

   @Override
   public final long selectTracks(PlaybackRenderer[] selections, boolean[] retainFlags, ResultStream[] streams, boolean[] resetFlags, long positionUs) {
      // The first pass unwraps each OffsetSampleStream so the child sees its own stream objects.
      // Empty slots stay null.
      ResultStream[] childStreams = new ResultStream[streams.length];
      int index = 0;

      for(int i = 0; i < streams.length; ++i) {
         OffsetSampleStream wrapper;
         childStreams[i] = (wrapper = (OffsetSampleStream)streams[i]) != null ? wrapper.stream : null;
      }

      long offsetUs = this.offsetUs;
      long selectedUs = this.mediaPeriod.selectTracks(selections, retainFlags, childStreams, resetFlags, positionUs - offsetUs);

      // The second pass rewraps. Slots the child cleared become null. A wrapper is kept if it
      // still holds the same child stream. New or replaced child streams get a fresh wrapper with
      // the same offset.
      for(; index < streams.length; ++index) {
         ResultStream childStream;
         if ((childStream = childStreams[index]) == null) {
            streams[index] = null;
         } else if (streams[index] == null || ((OffsetSampleStream)streams[index]).stream != childStream) {
            streams[index] = new OffsetSampleStream(childStream, offsetUs);
         }
      }

      return selectedUs + offsetUs;
   }

   @Override
   public final void onPrepared(PlaybackController period) {
      this.callback.getClass();
      this.callback.onPrepared(this);
   }

   @Override
   public final void bindStream(MediaPeriodCallback callback, long positionUs) {
      this.callback = callback;
      positionUs -= this.offsetUs;
      // The child is bound to this wrapper rather than to callback, so its callbacks come through
      // onPrepared and onContinueLoadingRequested.
      this.mediaPeriod.bindStream(this, positionUs);
   }

   public OffsetMediaPeriod(PlaybackController mediaPeriod, long offsetUs) {
      this.mediaPeriod = mediaPeriod;
      this.offsetUs = offsetUs;
   }
}
