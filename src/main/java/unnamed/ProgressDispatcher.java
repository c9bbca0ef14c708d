/*
 * Adds up all entries of progressArray, then sends each non-null listener a ProgressEvent with
 * that total and the entry at the listener's own index.
 */
package unnamed;

import java.util.ArrayList;

public final class ProgressDispatcher extends TrackGroupSelection {
   public static void dispatchProgress(ArrayList listeners, long[] progressArray) {
      long total = 0L;

      for (int i = 0; i < progressArray.length; ++i) {
         total += progressArray[i];
      }

      // Listener i pairs with progressArray[i], so the array needs at least as many entries as the
      // list has listeners.
      for (int i = 0; i < listeners.size(); ++i) {
         DataSource3 listener = (DataSource3) listeners.get(i);
         if (listener != null) {
            listener.onProgress(new ProgressEvent(total, progressArray[i]));
         }
      }
   }

   public ProgressDispatcher(Selection2 trackGroups, int[] values) {
      super(trackGroups, values);
   }
}
