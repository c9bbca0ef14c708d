package unnamed;

import com.gi.elmundo.main.activities.CMSDetailActivity;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.utils.Utils;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Tap on the enlarged picture of the detail screens (CMSDetailActivity, CMSSingleDetailActivity):
 * the zoom runs backwards onto the thumbnail it came from (same bounds and start scale as the
 * expand), then the enlarged copy, its backdrop, caption and white layer are hidden and the
 * thumbnail is shown again. Same steps as ThumbnailCloseListener/AnimationResetListener of the
 * main screen. The running set is kept in the screen's animator field, so a new zoom cancels it.
 */
public final class CollapseImageClickListener implements View.OnClickListener {
    public final Activity host;
    public final ImageView image;
    public final Rect bounds;
    public final float scale;
    public final ImageView backdrop;
    public final TextView caption;
    public final View thumbView;
    public final View whiteView;

    public CollapseImageClickListener(Activity host, ImageView image, Rect bounds, float scale, ImageView backdrop,
            TextView caption, View thumbView, View whiteView) {
        this.host = host;
        this.image = image;
        this.bounds = bounds;
        this.scale = scale;
        this.backdrop = backdrop;
        this.caption = caption;
        this.thumbView = thumbView;
        this.whiteView = whiteView;
    }

    private AnimatorSet getRunning() {
        if (host instanceof CMSDetailActivity) {
            return ((CMSDetailActivity) host).currentAnimator;
        }
        if (host instanceof CMSSingleDetailActivity) {
            return ((CMSSingleDetailActivity) host).imageAnimator;
        }
        return null;
    }

    private void setRunning(AnimatorSet set) {
        if (host instanceof CMSDetailActivity) {
            ((CMSDetailActivity) host).currentAnimator = set;
        } else if (host instanceof CMSSingleDetailActivity) {
            ((CMSSingleDetailActivity) host).imageAnimator = set;
        }
    }

    @Override
    public final void onClick(View view) {
        Utils.preventMultiClick(view);
        Animator running = getRunning();
        if (running != null) {
            running.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.image, "x", this.bounds.left))
                .with(ObjectAnimator.ofFloat(this.image, "y", this.bounds.top))
                .with(ObjectAnimator.ofFloat(this.image, "scaleX", this.scale))
                .with(ObjectAnimator.ofFloat(this.image, "scaleY", this.scale))
                .with(ObjectAnimator.ofFloat(this.backdrop, "alpha", 1.0f, 0.0f))
                .with(ObjectAnimator.ofFloat(this.caption, "alpha", 1.0f, 0.0f));
        animatorSet.setDuration(host.getResources().getInteger(android.R.integer.config_shortAnimTime));
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                reset();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                reset();
            }
        });
        animatorSet.start();
        setRunning(animatorSet);
    }

    /**
     * Back to the state before the zoom: thumbnail opaque, every layer of the zoom hidden, and no
     * animator running.
     */
    private void reset() {
        thumbView.setAlpha(1f);
        image.setVisibility(View.GONE);
        backdrop.setVisibility(View.GONE);
        image.setAlpha(1.0f);
        caption.setVisibility(View.GONE);
        if (whiteView != null) {
            whiteView.setVisibility(View.GONE);
        }
        setRunning(null);
    }
}
