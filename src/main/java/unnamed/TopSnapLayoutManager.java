/*
 * Smooth scroller whose vertical snap preference, -1, is SNAP_TO_START, so the target ends aligned
 * with the top.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class TopSnapLayoutManager extends LinearSmoothScroller {

    public TopSnapLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
