package unnamed;

import android.content.Context;

public final class TopSnapLayoutManager extends SmoothScroller {

    public TopSnapLayoutManager(Context context) {
        super(context);
    }

    /**
     * Always -1, whatever the scroll direction or target.
     */
    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
