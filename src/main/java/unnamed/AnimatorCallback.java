package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * mode selects the use. Mode 1 forwards the phases to a ViewPropertyAnimatorListener, with the
 * animated view (as androidx ViewPropertyAnimatorCompat does); other modes only forward the end.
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
        ((ViewPropertyAnimatorListener)callback).onAnimationCancel(view);
        return;
      }
    }
  }

  @Override
  public final void onAnimationEnd(final Animator animator) {
    switch (mode) {
      // Every mode casts to ViewPropertyAnimatorListener on end, while cancel and start forward
      // only for mode 1.
      default: {
        ((ViewPropertyAnimatorListener)callback).onAnimationEnd(view);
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
        ((ViewPropertyAnimatorListener)callback).onAnimationStart(view);
        return;
      }
    }
  }
}
