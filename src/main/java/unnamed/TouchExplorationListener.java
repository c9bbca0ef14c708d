/*
 * Accessibility listener that acts on the stored view through a HideViewOnScrollBehavior when
 * touch exploration turns on.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final HideViewOnScrollBehavior behavior;
    public final View view;

    public TouchExplorationListener(HideViewOnScrollBehavior hideViewOnScrollBehavior, View view) {
        this.behavior = hideViewOnScrollBehavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean touchExplorationEnabled) {
        // Disabling touch exploration does nothing. On enabling, x is called with the view only
        // while the behavior's j field equals 1.
        if (touchExplorationEnabled) {
            HideViewOnScrollBehavior behavior = this.behavior;
            if (behavior.j == 1) {
                behavior.x(this.view);
            }
        }
    }
}
