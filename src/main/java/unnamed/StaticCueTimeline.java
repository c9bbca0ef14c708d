/*
 * A subtitle timeline with a single event at time zero. Its cues apply from 0 onward, and nothing
 * is shown before that. EMPTY has the same single event but no cues.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.text.Cue;

public final class StaticCueTimeline implements ConstantSource {
   public static final StaticCueTimeline EMPTY = new StaticCueTimeline();
   public final List cues;

   public StaticCueTimeline(Cue cue) {
      this.cues = Collections.singletonList(cue);
   }

   public StaticCueTimeline() {
      this.cues = Collections.emptyList();
   }

   @Override
   public final int findCueIndex(long timeUs) {
      byte index;
      // For negative times the next event is index 0. From 0 onward there is no later event, so
      // the result is -1.
      if (timeUs < 0L) {
         index = 0;
      } else {
         index = -1;
      }

      return index;
   }

   @Override
   public final List getCuesAt(long timeUs) {
      List result;
      if (timeUs >= 0L) {
         result = this.cues;
      } else {
         result = Collections.emptyList();
      }

      return result;
   }

   @Override
   public final long getEventTimeUs(int index) {
      boolean valid;
      if (index == 0) {
         valid = true;
      } else {
         valid = false;
      }

      // Only index 0 exists, so any other index fails the state check.
      SharedUtils.checkState(valid);
      return 0L;
   }

   @Override
   public final int getEventCount() {
      return 1;
   }
}
