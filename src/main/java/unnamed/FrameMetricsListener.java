/*
 * Counts frames into a histogram: for each frame it reads metric 8 and, while bit 1 of the
 * holder's flags is set, adds one to the first SparseIntArray at the rounded value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
   public final FrameMetricsHolder holder;

   @Override
   public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dispatchedFrameMetrics) {
      FrameMetricsHolder frameMetricsHolder = this.holder;
      if ((frameMetricsHolder.flags & 1) != 0) {
         SparseIntArray sparseIntArray = ((SparseIntArray[])frameMetricsHolder.counters)[0];
         long dataValue = frameMetrics.getMetric(8);
         if (sparseIntArray != null) {
            // Rounds to the nearest million, with halves going up: 1,600,000 gives 2 and 1,400,000
            // gives 1; negative values are not counted.
            int duration = (int)((500000L + dataValue) / 1000000L);
            if (dataValue >= 0L) {
               sparseIntArray.put(duration, sparseIntArray.get(duration) + 1);
            }
         }
      }
   }

   public FrameMetricsListener(FrameMetricsHolder frameMetricsHolder) {
      this.holder = frameMetricsHolder;
   }
}
