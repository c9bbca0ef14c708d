/*
 * Tracks an animation on an ActionBarContextView. onShow sets the flag, onHide runs the view's
 * static a hook and clears the flag, and onFinish runs the view's b hook with hideDelay only while
 * the flag is clear.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeCallback2 implements ViewAnimatorListener {

    public final ActionBarContextView actionBarView;
    public int hideDelay;
    public boolean isHidden;

    public ActionModeCallback2(ActionBarContextView actionBarContextView) {
        this.actionBarView = actionBarContextView;
        this.isHidden = false;
    }

    @Override
    public final void onShow() {
        this.isHidden = true;
    }

    @Override
    public final void onHide() {
        ActionBarContextView view = this.actionBarView;
        ActionBarContextView.a(view);
        this.isHidden = false;
    }

    @Override
    public final void onFinish() {
        // A finish that follows onShow with no onHide in between returns early, leaving view.f and
        // the b hook untouched.
        if (this.isHidden) {
            return;
        }
        ActionBarContextView view = this.actionBarView;
        view.f = null;
        ActionBarContextView.b(view, this.hideDelay);
    }
}
