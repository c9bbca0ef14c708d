package unnamed;

import android.view.View;

/**
 * Callbacks for a parent view that takes part in nested scrolling.
 */
public interface NestedScrollingParentCallbacks {
    void onScrollAccepted(View view, View view1, int i1, int i2);

    void onStopScroll(View view, int i1);

    void onPreScroll(View view, int i1, int i2, int[] iArr, int i3);

    void onScroll(View view, int i1, int i2, int i3, int i4, int i5);

    /**
     * The returned value tells whether this parent takes part in the scroll that is starting.
     */
    boolean onStartScroll(View view, View view1, int i1, int i2);
}
