package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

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
        case 2:
            for (View shown : (View[]) this.target) {
                if (shown != null) {
                    shown.setAlpha(1.0f);
                }
            }
            break;
        }
        
    }
}
