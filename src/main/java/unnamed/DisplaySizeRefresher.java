/*
 * Refreshes the cached real display size in DisplayState from its window manager, and leaves the
 * old value in place when no window manager is set.
 */
package unnamed;

import android.graphics.Point;
import android.view.WindowManager;

import ads_mobile_sdk.DisplayState;

public final class DisplaySizeRefresher implements Runnable {

   @Override
   public final void run() {
      Point point = null;
      WindowManager windowManager = DisplayState.windowManager;
      if (windowManager != null) {
         point = new Point(0, 0);
         // getRealSize writes the full display size into the point, including areas used by system
         // decorations.
         windowManager.getDefaultDisplay().getRealSize(point);
      }

      if (point != null) {
         DisplayState.realSize = point;
      }

   }
}
