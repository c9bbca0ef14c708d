/*
 * Resets the views of a CMSDetailActivity transition once its animation ends or is cancelled.
 * fadingView is restored to full opacity, and the thumbnail, logo, progress and title views are
 * hidden. The activity's currentAnimator is also cleared, so it no longer points at this
 * animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.activities.CMSDetailActivity;

public final class HideViewsAnimatorListener extends AnimatorListenerAdapter {
    public final CMSDetailActivity activity;
    public final View fadingView;
    public final ImageView thumbnailImage;
    public final ImageView logoImage;
    public final View progressView;
    public final TextView titleText;

    public HideViewsAnimatorListener(CMSDetailActivity activity, View view, ImageView imageView, ImageView imageView2, View view2, TextView textView) {
        super();
        this.activity = activity;
        fadingView = view;
        thumbnailImage = imageView;
        logoImage = imageView2;
        progressView = view2;
        titleText = textView;
    }

    @Override
    public final void onAnimationCancel(Animator anim) {
        fadingView.setAlpha(1.0f);
        thumbnailImage.setVisibility(View.GONE);
        logoImage.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        activity.currentAnimator = null;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        fadingView.setAlpha(1.0f);
        thumbnailImage.setVisibility(View.GONE);
        logoImage.setVisibility(View.GONE);
        // Only the end path restores the thumbnail's alpha; a cancel leaves it at whatever value
        // the animation had reached.
        thumbnailImage.setAlpha(1.0f);
        progressView.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        activity.currentAnimator = null;
    }
}
