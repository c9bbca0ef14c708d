/*
 * Tracks timestamps to judge whether the intervals between them stay steady. The first interval
 * becomes the baseline. Each later interval is compared with it, and a 15-slot ring of flags marks
 * those that deviate by more than 1,000,000. outlierCount always equals the number of set flags.
 */
package unnamed;

import java.util.Arrays;

public final class FrameTimeStats {
   public long startTime;
   public long count;
   public long lastTime;
   public long baseline;
   public long sumDelta;
   public long validCount;
   public int outlierCount;
   public final boolean[] outlierFlags = new boolean[15];

   public final boolean isStable() {
      // Requires more than 15 samples and no flagged slot in the ring.
      return this.count > 15L && this.outlierCount == 0;
   }

   public final void addSample(long timestampNanos) {
      if (this.count == 0L) {
         this.startTime = timestampNanos;
      } else if (this.count == 1L) {
         this.baseline = timestampNanos - this.startTime;
         this.sumDelta = this.baseline;
         this.validCount = 1L;
      } else {
         long dur = timestampNanos - this.lastTime;
         // Each slot's flag is replaced by the verdict on the newest interval mapped to it, so
         // only recent intervals can hold stability back; count 16 lands in slot 1.
         int idx = (int)(this.count % (long)this.outlierFlags.length);
         long deviation = Math.abs(dur - this.baseline);
         if (deviation <= 1000000L) {
            ++this.validCount;
            this.sumDelta += dur;
            if (this.outlierFlags[idx]) {
               this.outlierFlags[idx] = false;
               --this.outlierCount;
            }
         } else if (!this.outlierFlags[idx]) {
            this.outlierFlags[idx] = true;
            ++this.outlierCount;
         }
      }

      ++this.count;
      this.lastTime = timestampNanos;
   }

   /**
    * startTime, lastTime and baseline are left as they are, because with count back at zero the
    * next two samples rewrite them.
    */
   public final void reset() {
      this.count = 0L;
      this.validCount = 0L;
      this.sumDelta = 0L;
      this.outlierCount = 0;
      Arrays.fill(this.outlierFlags, false);
   }
}
