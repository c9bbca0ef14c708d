/*
 * Click handler that shrinks an enlarged image back to its thumbnail position and scale while
 * fading out its backdrop and caption.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.activities.MainContainerActivity;

public final class ThumbnailCloseListener implements View.OnClickListener {
    public final MainContainerActivity activity;
    public final ImageView image;
    public final Rect bounds;
    public final float scale;
    public final ImageView backdrop;
    public final TextView caption;
    public final View contentView;

    public ThumbnailCloseListener(MainContainerActivity activity, ImageView image, Rect bounds, float scale, ImageView backdrop, TextView caption, View contentView) {
        this.activity = activity;
        this.image = image;
        this.bounds = bounds;
        this.scale = scale;
        this.backdrop = backdrop;
        this.caption = caption;
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View view) {
        Utils.preventMultiClick(view);
        MainContainerActivity mainContainerActivity = this.activity;
        // Any running animation stored on the activity is cancelled first, so two animator sets
        // never drive the same properties at once.
        Animator animator = mainContainerActivity.expandAnimator;
        if (animator != null) {
            animator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // All six animators start together. x and y move from their current values to bounds.left
        // and bounds.top, both scales go to scale, and the backdrop and caption alpha start at 1
        // and fall to 0.
        animatorSet.play(ObjectAnimator.ofFloat(this.image, "x", this.bounds.left)).with(ObjectAnimator.ofFloat(this.image, "y", this.bounds.top)).with(ObjectAnimator.ofFloat(this.image, "scaleX", this.scale)).with(ObjectAnimator.ofFloat(this.image, "scaleY", this.scale)).with(ObjectAnimator.ofFloat(this.backdrop, "alpha", 1.0f, 0.0f)).with(ObjectAnimator.ofFloat(this.caption, "alpha", 1.0f, 0.0f));
        animatorSet.setDuration(mainContainerActivity.animationDuration);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new AnimationResetListener(this));
        animatorSet.start();
        // Storing the set lets the next click cancel it through the check above.
        mainContainerActivity.expandAnimator = animatorSet;
    }
}
