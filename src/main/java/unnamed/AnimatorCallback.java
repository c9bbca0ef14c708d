package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

/**
 * mode selects the use. Mode 0 wraps a HideViewOnScrollBehavior, and mode 1 forwards phases to an
 * AnimationPhaseListener.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
  public final int mode;
  public final Object callback;
  public final View view;

  public AnimatorCallback(final int mode, final View view, final Object callback) {
    super();
    this.mode = mode;
    this.callback = callback;
    this.view = view;
  }

  @Override
  public void onAnimationCancel(final Animator animator) {
    switch (mode) {
      default: {
        super.onAnimationCancel(animator);
        return;
      }
      case 1: {
        ((AnimationPhaseListener)callback).onCancel();
        return;
      }
    }
  }

  @Override
  public final void onAnimationEnd(final Animator animator) {
    switch (mode) {
      // Every mode except 0 casts to AnimationPhaseListener on end, while cancel and start forward
      // only for mode 1.
      default: {
        ((AnimationPhaseListener)callback).onEnd();
        return;
      }
      case 0: {
        ((HideViewOnScrollBehavior)callback).k = null;
        final HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior)callback;
        // k is cleared first. If j is 1 and the view is still VISIBLE (0), it becomes INVISIBLE
        // (4).
        if (hideViewOnScrollBehavior.j == 1 && this.view.getVisibility() == 0) {
          this.view.setVisibility(4);
        }
        return;
      }
    }
  }

  @Override
  public void onAnimationStart(final Animator animator) {
    switch (mode) {
      default: {
        super.onAnimationStart(animator);
        return;
      }
      case 1: {
        ((AnimationPhaseListener)callback).onStart();
        return;
      }
    }
  }
}
