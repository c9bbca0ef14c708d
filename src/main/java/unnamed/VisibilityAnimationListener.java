/*
 * Sets a fixed visibility on a view once an animation ends, so the view keeps its current
 * visibility while animating and takes the final one only afterward; start and repeat events are
 * ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener implements Animation.AnimationListener
{
    public final View view;
    public final int visibility;
    
    public VisibilityAnimationListener(final View view, final int visibility) {
        this.view = view;
        this.visibility = visibility;
    }
    
    public final void onAnimationEnd(final Animation animation) {
        this.view.setVisibility(this.visibility);
    }
    
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    public final void onAnimationStart(final Animation animation) {
    }
}
