package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ue.projects.framework.uecomponents.view.SafeProgressBar;

/**
 * Keeps the indeterminate animation of a SafeProgressBar tied to its window: it runs again on
 * attach while the bar is shown, and stops on detach so no animation outlives the view.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final SafeProgressBar progressBar;

    public AttachListener(SafeProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Drawable drawable = this.progressBar.getIndeterminateDrawable();
        if (this.progressBar.isIndeterminate() && this.progressBar.getVisibility() == View.VISIBLE
                && drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Drawable drawable = this.progressBar.getIndeterminateDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
}
