/*
 * Adds to the nested scrolling parent callbacks a scroll overload that takes an extra int array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener extends NestedScrollingParentCallbacks
{
	void onNestedScroll(View target, int dxConsumed, int dyConsumed,
	                    int dxUnconsumed, int dyUnconsumed, int type, int [] metadata);
}
