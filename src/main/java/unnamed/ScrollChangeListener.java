/*
 * Reacts to scroll changes of the view tree by updating one target view. Kind 0 calls
 * refreshLayout on it as a ViewHost, and any other kind invalidates it as a BackgroundImageView so
 * it redraws.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import tv.melsadex.sdk.core.components.player.adplayer.studio.BackgroundImageView;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final View target;

    public ScrollChangeListener(View view, int i) {
        this.kind = i;
        this.target = view;
    }

    @Override
    public final void onScrollChanged() {
        // The target must have the type its kind expects, or the cast throws ClassCastException.
        int i = this.kind;
        View view = this.target;
        switch (i) {
            case 0:
                ((ViewHost) view).refreshLayout();
                break;
            default:
                BackgroundImageView backgroundImageView = (BackgroundImageView) view;
                int i2 = BackgroundImageView.h;
                backgroundImageView.invalidate();
                break;
        }
    }
}
