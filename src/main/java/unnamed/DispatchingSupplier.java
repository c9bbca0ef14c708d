/*
 * Wraps one deferred call as a ResultSupplier: invoke casts first to a page and second to a
 * FragmentManager, shows the page's explore-more view, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchingSupplier implements ResultSupplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // There is only a default branch, so every value of kind takes this path.
        switch(kind) {
            // The call's result is discarded, so it returns Unit.INSTANCE.
            default:
                ((com.cyratra.android.TBLClassicPage) first).showExploreMore((androidx.fragment.app.FragmentManager) second);
                return unit;
        }
    }
}
