/*
 * Animation listener that sets the given view to GONE when the animation finishes, which removes
 * it from layout. Start and repeat events are ignored, so a repeating animation hides the view
 * only at its final end.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnAnimationEnd implements Animation.AnimationListener
{
    public final View view;
    
    public HideOnAnimationEnd(final View surfaceView) {
        this.view = surfaceView;
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.view.setVisibility(View.GONE);
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
