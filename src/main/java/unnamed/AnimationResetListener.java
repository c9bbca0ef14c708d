/*
 * Puts the views of a closing thumbnail animation back in their resting state when the animator
 * stops: the content view returns to full opacity, the image, backdrop and caption are hidden, and
 * the activity's expandAnimator is cleared.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

/**
 * Restores the views' visibility and alpha when the animation ends or is cancelled.
 */
public final class AnimationResetListener extends AnimatorListenerAdapter {

  public final ThumbnailCloseListener holder;

  public AnimationResetListener(ThumbnailCloseListener holder) {
    this.holder = holder;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    ThumbnailCloseListener holder = this.holder;
    View contentView = this.holder.contentView;
    contentView.setAlpha(1f);
    ImageView image = holder.image;
    image.setVisibility(View.GONE);
    holder.backdrop.setVisibility(View.GONE);
    // Only a normal end resets the image alpha; a cancel leaves the image at whatever alpha the
    // animation had reached.
    image.setAlpha(1.0f);
    holder.caption.setVisibility(View.GONE);
    holder.activity.expandAnimator = null;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    ThumbnailCloseListener holder = this.holder;
    View contentView = this.holder.contentView;
    contentView.setAlpha(1f);
    holder.image.setVisibility(View.GONE);
    holder.backdrop.setVisibility(View.GONE);
    holder.caption.setVisibility(View.GONE);
    holder.activity.expandAnimator = null;
  }
}
