/*
 * Runs one of two deferred tasks chosen by kind. Kind 0 hands an item and the dismissing flag to
 * an owner's handler. Any other kind drives a swipe-dismiss settle loop on a view, reposting
 * itself while settling continues and notifying the dismiss listener only afterwards.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class DeferredAction implements Runnable {
   public final int kind;
   public final Object target;
   public final Object argument;
   public final boolean dismissing;

   public DeferredAction(int kind, Object target, Object argument, boolean dismissing) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
      this.dismissing = dismissing;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      boolean dismissing = this.dismissing;
      Object target = this.target;
      Object argument = this.argument;
      switch (kind) {
         case 0: {
            ((ActionOwner)target).handler.handle((ActionItem)argument, dismissing);
            return;
         }
         default: {
            View view = (View)argument;
            SwipeDismissBehavior behavior = (SwipeDismissBehavior)target;
            DragHelper dragHelper = behavior.a;
            // Reposting this same runnable on each animation frame is what advances the settle.
            // Without it the view would stop partway and the dismiss callback would never run.
            if (dragHelper != null && dragHelper.continueSettling()) {
               view.postOnAnimation(this);
            } else if (dismissing) {
               DismissListener listener = behavior.b;
               if (listener != null) {
                  listener.onDismiss(view);
               }
            }

         }
      }
   }
}
