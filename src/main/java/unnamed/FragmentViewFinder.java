package unnamed;

import android.view.View;

/**
 * Looks up views through a parent container first, and through the fragment host only when that
 * parent has no view.
 */
public final class FragmentViewFinder extends ViewContainer {
    public final androidx.fragment.app.i fragmentHost;
    public final ViewContainer parentFinder;

    public FragmentViewFinder(androidx.fragment.app.i host, ViewContainer parent) {
        this.fragmentHost = host;
        this.parentFinder = parent;
    }

    @Override
    public final boolean hasView() {
        return this.parentFinder.hasView() || this.fragmentHost.onHasView();
    }

    @Override
    public final View findView(int i) {
        ViewContainer container = this.parentFinder;
        if (container.hasView()) {
            return container.findView(i);
        }
        // Reached only when the parent reports no view, so the parent always wins when both have
        // one.
        return this.fragmentHost.onFindViewById(i);
    }
}
