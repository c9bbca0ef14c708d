/*
 * Shared instance that reports whether a view is currently drawing its layout bounds.
 */
package unnamed;

import android.view.View;

public final class LayoutBoundsChecker {

    public static final LayoutBoundsChecker INSTANCE = new LayoutBoundsChecker();

    public final boolean isLayoutBoundsShowing(View view) {
        // View.isShowingLayoutBounds needs API level 30 or higher.
        return view.isShowingLayoutBounds();
    }
}
