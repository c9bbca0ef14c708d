/*
 * Listens for display events and, only when a display changes, submits a new DisplaySizeRefresher
 * to ads_mobile_sdk.eh2.a; additions and removals are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {

   @Override
   public final void onDisplayAdded(int displayId) {}

   @Override
   public final void onDisplayChanged(int displayId) {
      ads_mobile_sdk.eh2.a.submit(new DisplaySizeRefresher());
   }

   @Override
   public final void onDisplayRemoved(int displayId) {}
}
