/*
 * Linear snap scroller that returns -1 as its vertical snap preference.
 */
package unnamed;

import android.content.Context;

public final class TopSnapScroller extends LinearSnapScroller
{
    public TopSnapScroller(final Context context) {
        super(context);
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
