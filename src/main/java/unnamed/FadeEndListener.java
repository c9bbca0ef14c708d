/*
 * When a fade animation ends, restores full opacity on the holder's alpha value and then passes
 * the holder and view to TransitionHelper.onEnd.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeEndListener extends AnimatorListenerAdapter {
   public final View view;
   public final FadeTransition holder;

   @Override
   public final void onAnimationEnd(Animator animation) {
      // Alpha is set to 1 before onEnd runs, so the end handling sees a fully opaque value.
      this.holder.alpha.setValue(1.0F);
      TransitionHelper.onEnd(this.holder, this.view);
   }

   public FadeEndListener(FadeTransition holder, View view) {
      super();
      this.holder = holder;
      this.view = view;
   }
}
