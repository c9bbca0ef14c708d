/*
 * Keeps the owner's accessibility listeners registered only while its view is attached to a
 * window. On attach it refreshes the cached list of enabled services and adds both listeners; on
 * detach it cancels the owner's pending update and removes them again.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final AccessibilityOwner owner;

    public AttachStateListener(final AccessibilityOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
        final AccessibilityManager accessibilityManager = this.owner.manager;
        // Refreshed on every attach so the owner does not keep a list read during an earlier
        // attachment; -1 sets every feedback-type bit, so services of all feedback types are
        // returned.
        this.owner.enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(-1);
        accessibilityManager.addAccessibilityStateChangeListener(((AccessibilityOwner)this.owner).stateListener);
        accessibilityManager.addTouchExplorationStateChangeListener(((AccessibilityOwner)this.owner).touchListener);
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        // The pending update is cancelled before the listeners are removed, so it cannot run for a
        // view that is no longer attached.
        this.owner.handler.removeCallbacks(this.owner.updateRunnable);
        final AccessibilityManager accessibilityManager = this.owner.manager;
        accessibilityManager.removeAccessibilityStateChangeListener(((AccessibilityOwner)this.owner).stateListener);
        accessibilityManager.removeTouchExplorationStateChangeListener(((AccessibilityOwner)this.owner).touchListener);
    }
}
