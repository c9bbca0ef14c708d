/*
 * SmoothScroller that reports a fixed vertical snap preference of -1.
 */
package unnamed;

import android.content.Context;

public final class UnsnappedSmoothScroller extends SmoothScroller {
    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }

    public UnsnappedSmoothScroller(Context context) {
        super(context);
    }
}
