/*
 * Updates the owner's end icon when touch exploration is turned on or off, only if an edit text
 * exists and its input type is 0. Exploration on sets the icon not important for accessibility
 * (2); off makes it important (1).
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener3
        implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final FocusableView owner;

    @Override
    public final void onTouchExplorationStateChanged(final boolean b) {

        final FocusableView owner = this.owner;
        final TextView textView = owner.editText;

        // With no edit text attached, nothing changes.
        if (textView != null) {
            if (textView.getInputType() != 0) {
                return;
            }

            owner.endIconView.setImportantForAccessibility(b ? 2 : 1);
        }
    }

    public TouchExplorationListener3(final FocusableView owner) {
        this.owner = owner;
    }
}
