/*
 * Merges state changes of a side sheet into one update, posted for the next animation frame of the
 * sheet's view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetUpdater {
   public int state;
   public boolean pending;
   public final SideSheetBehavior behavior;
   public final DispatchTask3 updateRunnable;

   public SideSheetUpdater(SideSheetBehavior behavior) {
      this.behavior = behavior;
      this.updateRunnable = new DispatchTask3(13, this);
   }

   public final void postState(int state) {
      SideSheetBehavior behavior = this.behavior;
      Reference viewRef = behavior.p;
      // Nothing happens while the view reference is unset or cleared. Calls made while pending is
      // set only overwrite state, so the posted runnable sees the latest value.
      if (viewRef != null) {
         if (viewRef.get() != null) {
            this.state = state;
            if (!this.pending) {
               ((View) behavior.p.get()).postOnAnimation(this.updateRunnable);
               this.pending = true;
            }
         }
      }
   }
}
