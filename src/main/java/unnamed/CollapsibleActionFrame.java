/*
 * Hosts a single child view in a FrameLayout created on that view's context and keeps a reference
 * to the child typed as CollapsibleActionView.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionFrame extends FrameLayout implements ActionViewCallback {
    public final CollapsibleActionView collapsibleView;

    public CollapsibleActionFrame(View view) {
        super(view.getContext());
        // The cast throws ClassCastException when the view does not implement
        // CollapsibleActionView, and this happens before the view is added.
        this.collapsibleView = (CollapsibleActionView) view;
        addView(view);
    }
}
