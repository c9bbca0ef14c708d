/*
 * On a touch exploration change it acts only when exploration was turned on and the behavior's j
 * field is 1; it then calls the behavior's w with the stored view, and otherwise nothing happens.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class HideOnTouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   public final HideBottomViewOnScrollBehavior behavior;
   public final View view;

   public HideOnTouchExplorationListener(HideBottomViewOnScrollBehavior behavior, View view) {
      this.behavior = behavior;
      this.view = view;
   }

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      if (enabled && this.behavior.j == 1) {
         this.behavior.w(this.view);
      }

   }
}
