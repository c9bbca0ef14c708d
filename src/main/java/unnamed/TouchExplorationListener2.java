/*
 * Keeps the owner view's touch exploration listener registered with its AccessibilityManager only
 * while the view is attached. It adds the listener on attach and removes it on detach.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener2 implements View.OnAttachStateChangeListener {
    public final TouchExplorationView owner;

    public TouchExplorationListener2(TouchExplorationView searchView) {
        this.owner = searchView;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        TouchExplorationView searchView = this.owner;
        AccessibilityManager accessibilityManager = searchView.accessibilityManager;
        // Nothing is added when the owner has no listener or no manager, or is no longer attached
        // by the time this runs.
        if (searchView.touchExplorationListener != null && accessibilityManager != null && searchView.isAttachedToWindow()) {
            accessibilityManager.addTouchExplorationStateChangeListener(searchView.touchExplorationListener);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        TouchExplorationView searchView = this.owner;
        // Removal is attempted whenever both the listener and the manager exist, whether or not an
        // earlier add happened.
        if (searchView.touchExplorationListener != null) {
            AccessibilityManager accessibilityManager = searchView.accessibilityManager;
            if (accessibilityManager != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(searchView.touchExplorationListener);
            }
        }
    }
}
