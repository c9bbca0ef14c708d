/*
 * One-shot pre-draw listener. Before the anchor view's next draw it unregisters itself. Then, if
 * the behavior's field a still equals the target state, it calls w with the expandable, the anchor
 * and a value read from the expandable as a FloatingActionButton, passing false.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchor;
    public final int targetState;
    public final Expandable expandable;

    public ExpandableBehaviorPreDrawListener(ExpandableBehavior expandableBehavior, View view, int i, Expandable expandable) {
        this.behavior = expandableBehavior;
        this.anchor = view;
        this.targetState = i;
        this.expandable = expandable;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.anchor;
        // Removing itself first means the listener runs only once, even if later draws happen.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        if (expandableBehavior.a == this.targetState) {
            Expandable expandable = this.expandable;
            // The expandable must be a FloatingActionButton; any other type fails the cast.
            expandableBehavior.w((View) expandable, view, ((FloatingActionButton) expandable).o.b, false);
            // Both paths return false, which cancels the current drawing pass.
            return false;
        }
        return false;
    }
}
