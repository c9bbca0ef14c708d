/*
 * Defines the per-child hooks a coordinator layout can call, each with a default that does
 * nothing. The boolean hooks return false. The one default that acts is nested scrolling, which
 * reports every unconsumed delta as consumed. Saved state is an empty marker, and restoring
 * ignores what it gets. Subclasses override only the hooks they need.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehavior {
    public boolean computeChildRect(View child, Rect rect) {
        return false;
    }

    public boolean dependsOn(View child, View dependency) {
        return false;
    }

    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }

    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    public void onDependentViewRemoved(CoordinatorLayout coordinatorLayout, View view) {
    }

    public void onDetachedFromLayoutParams() {
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        return false;
    }

    public boolean blocksInteractions(View view) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
    }

    public void onNestedScroll(CoordinatorLayout parent, View child, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] consumed) {
        // Adds the unconsumed deltas into consumed, which must hold at least two slots. Example:
        // dxUnconsumed 5 and dyUnconsumed -3 turn {0, 0} into {5, -3}.
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout parent, View child, Rect rectangle, boolean immediate) {
        return false;
    }

    public void onRestoreInstanceState(View view, Parcelable parcelable) {
    }

    public Parcelable onSaveInstanceState(View view) {
        // Returns the shared empty state, so a subclass that saves nothing still gives the layout
        // a non-null Parcelable.
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View target, int axes, int type) {
        return false;
    }

    public void onStopNestedScroll(CoordinatorLayout parent, View child, View target, int type) {
    }

    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }
}
