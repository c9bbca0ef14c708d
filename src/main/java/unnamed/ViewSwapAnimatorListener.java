package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewSwapAnimatorListener extends AnimatorListenerAdapter {
    public final ImageView revealedImage;
    public final View hiddenView;
    public final ImageView redrawnImage;
    public final TextView redrawnText;

    public ViewSwapAnimatorListener(ImageView revealedImage, View hiddenView, ImageView redrawnImage, TextView redrawnText) {
        this.revealedImage = revealedImage;
        this.hiddenView = hiddenView;
        this.redrawnImage = redrawnImage;
        this.redrawnText = redrawnText;
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so the hide and
        // redraw steps still follow.
        this.revealedImage.setVisibility(View.VISIBLE);
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.revealedImage.setVisibility(View.VISIBLE);
        View view = this.hiddenView;
        if (view != null) {
            // GONE, so the view stops taking layout space; hiddenView may be null.
            view.setVisibility(View.GONE);
        }
        // Forces both views to redraw after the swap.
        this.redrawnImage.invalidate();
        this.redrawnText.invalidate();
    }
}
