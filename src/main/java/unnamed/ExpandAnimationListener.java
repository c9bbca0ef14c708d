package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ExpandAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    
    public ExpandAnimationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * End of the main screen's image zoom: the backdrop, the enlarged image and its caption are
     * left in their shown state.
     */
    public ExpandAnimationListener(View backdrop, View image, View caption) {
        this.kind = 2;
        this.target = new View[]{backdrop, image, caption};
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        // kind chooses the behaviour and the type that target is cast to.
        switch(this.kind) {
        case 0:
            SwipeDismissTouchListener listener = (SwipeDismissTouchListener)this.target;
            View view = listener.view;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int originalHeight = view.getHeight();
            // The view's height animates from its current value down to 1.
            ValueAnimator animator = ValueAnimator.ofInt(new int[]{originalHeight, 1});
            animator.setDuration(listener.animDuration);
            // The listener gets the original height together with the layout params it resizes.
            animator.addListener(new ResizeAnimatorListener(listener, lp, originalHeight));
            animator.addUpdateListener(new ResizeUpdateListener(listener, lp));
            animator.start();
            break;
        case 2:
            for (View shown : (View[]) this.target) {
                if (shown != null) {
                    shown.setAlpha(1.0f);
                }
            }
            break;
        default:
            ((AnimatorOwner)this.target).finish();
            // The listener removes itself, so a reused animator does not call finish again.
            animation.removeListener(this);
        }
        
    }
}
