/*
 * Ends an animator whenever it is cancelled, so it finishes at its end state instead of stopping
 * where the cancel left it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndOnCancelListener extends AnimatorListenerAdapter {
   @Override
   public final void onAnimationCancel(Animator animator) {
      animator.end();
   }
}
