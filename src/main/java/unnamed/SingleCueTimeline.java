/*
 * Timeline with one sample at time 0. Its cues are either a single TextCue or, for EMPTY, none.
 * Each time from 0 onward maps to those cues, and earlier times map to none.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SingleCueTimeline implements TimedSampleSource {
   public static final SingleCueTimeline EMPTY = new SingleCueTimeline();
   public final List cues;

   public SingleCueTimeline(TextCue cue) {
      cues = Collections.singletonList(cue);
   }

   public SingleCueTimeline() {
      cues = Collections.emptyList();
   }

   @Override
   public int indexOfTimeUs(long timeUs) {
      // Gives 0 for negative times and -1 from 0 onward; for example, -5 gives 0 and 0 gives -1.
      return timeUs < 0L ? 0 : -1;
   }

   @Override
   public List getCuesAt(long timeUs) {
      return timeUs >= 0L ? cues : Collections.emptyList();
   }

   @Override
   public long getTimeUsAt(int sampleIndex) {
      // Only index 0 exists; any other index makes checkState throw IllegalStateException.
      com.google.android.exoplayer2.util.Assertions.checkState(sampleIndex == 0);
      return 0L;
   }

   @Override
   public int getSampleCount() {
      return 1;
   }
}
