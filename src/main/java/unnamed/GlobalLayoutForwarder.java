/*
 * Forwards every global layout callback from a view tree observer to the owner's
 * onGlobalLayoutChanged.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class GlobalLayoutForwarder implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ComposeScope owner;

    public GlobalLayoutForwarder(ComposeScope owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        this.owner.onGlobalLayoutChanged();
    }
}
