/*
 * When an earlier animation ends, animates the container back to zero translation at full opacity
 * over the system's long animation duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.ViewGroup;

public final class SlideInAnimatorListener extends AnimatorListenerAdapter {

  public final ViewGroup container;
  public final Application application;

  public SlideInAnimatorListener(ViewGroup container, Application application) {
    this.container = container;
    this.application = application;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // Clearing the listener keeps this new animation from calling onAnimationEnd again, which
    // would otherwise restart it in a loop.
    container.animate()
      .translationX(0f)
      .translationY(0f)
      .alpha(1f)
      .setDuration(
        application.getResources().getInteger(android.R.integer.config_longAnimTime))
        .setListener(null);
  }

}
