/*
 * Click handler whose mode picks the action: mode 0 reads a static value, mode 1 does nothing, and
 * any other mode forwards the click to the clicked view's grandparent.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import tv.melsadex.sdk.core.components.player.EndScreen;

public final class ClickForwardListener implements View.OnClickListener {
    public final int mode;

    public ClickForwardListener(int n) {
        super();
        this.mode = n;
    }

    private final void onClickIgnored(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int endScreenValue = EndScreen.d;
                break;
            case 1:
                break;
            default:
                // Forwards the click to the view two levels up
                View grandParentView = null;
                ViewParent parent;
                ViewParent grandParent;
                // A null view, a missing parent, or a grandparent that is not a View leaves the
                // click unforwarded.
                if (view != null && (parent = view.getParent()) != null) {
                    grandParent = parent.getParent();
                } else {
                    grandParent = null;
                }
                if (grandParent instanceof View) {
                    grandParentView = (View) grandParent;
                }
                if (grandParentView != null) {
                    grandParentView.performClick();
                }
                break;
        }
    }
}
