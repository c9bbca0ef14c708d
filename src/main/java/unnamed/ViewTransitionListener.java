/*
 * Animator listener that shows a TransitionHost's button when an animation starts and hides it
 * when the animation ends. It records the running animator and a state value on the host while the
 * animation runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ViewTransitionListener extends AnimatorListenerAdapter {
   public boolean cancelled;
   public final TransitionHost view;
   public final boolean visible;

   @Override
   public final void onAnimationCancel(Animator animation) {
      this.cancelled = true;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      this.view.state = 0;
      this.view.animator = null;
      // A cancelled animation still resets state and animator but leaves the button visible.
      if (!this.cancelled) {
         UserVisibilityImageButton button = this.view.button;
         int visibility;
         // When visible is true the button ends as View.GONE (8); when it is false it ends as
         // View.INVISIBLE (4).
         if (this.visible) {
            visibility = 8;
         } else {
            visibility = 4;
         }

         button.setVisibilityInternal(visibility, this.visible);
      }

   }

   @Override
   public final void onAnimationStart(Animator animation) {
      this.view.button.setVisibilityInternal(0, this.visible);
      this.view.state = 1;
      this.view.animator = animation;
      this.cancelled = false;
   }

   public ViewTransitionListener(TransitionHost view, boolean visible) {
      super();
      this.view = view;
      this.visible = visible;
   }
}
