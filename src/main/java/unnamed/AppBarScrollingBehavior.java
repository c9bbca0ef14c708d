/*
 * Measures and places a scrolling child directly below the AppBarLayout it depends on inside a
 * CoordinatorLayout. onMeasureChild gives a match-parent or wrap-content child the parent's height
 * plus the bar's scroll range, minus the bar's height unless this is the SearchBar variant, which
 * translates the child up by that height instead. onLayoutChild then positions the child by
 * gravity in a region starting at the bar's bottom, lifts it by getOverlapOffset and records
 * childOffset. getOverlapOffset scales overlapRange by how far the bar has scrolled.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

public abstract class AppBarScrollingBehavior extends HeaderScrollBehavior {
    /**
     * Scratch rectangles reused on every layout pass: childRect is the available region and
     * outRect the gravity result.
     */
    public final Rect childRect;
    public int childOffset;
    public final Rect outRect;
    /**
     * Maximum number of pixels the child may be lifted over the bar; zero turns the overlap off.
     */
    public int overlapRange;

    public AppBarScrollingBehavior() {
        this.childRect = new Rect();
        this.outRect = new Rect();
        this.childOffset = 0;
    }

    /**
     * The int argument is ignored; the superclass always receives 0.
     */
    public AppBarScrollingBehavior(int i) {
        super(0);
        this.childRect = new Rect();
        this.outRect = new Rect();
        this.childOffset = 0;
    }

    @Override // unnamed.LayoutBehavior
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        AppBarLayout dependency;
        int mode;
        int heightUsed = child.getLayoutParams().height;
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are handled here; a fixed height,
        // or a child with no AppBarLayout dependency, returns false and falls back to default
        // measurement.
        if ((heightUsed == -1 || heightUsed == -2) && (dependency = AppBarLayout.ScrollingViewBehavior.z(parent.k(child))) != null) {
            int availHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            // A zero spec size, as with an unspecified spec, falls back to the parent's current
            // height.
            if (availHeight > 0) {
                // When the bar fits system windows, two values from the parent's last window
                // insets are added back to the available height.
                if (dependency.getFitsSystemWindows()) {
                    jtg insets = parent.getLastWindowInsets();
                    if (insets != null) {
                        availHeight += insets.d() + insets.a();
                    }
                }
            } else {
                availHeight = parent.getHeight();
            }
            // Example: available 1000, scroll range 200, bar height 300 gives 1000 + 200 - 300 =
            // 900 for the plain behavior; the SearchBar variant keeps 1200 and sets translationY
            // to -300.
            int availHeight2 = availHeight + dependency.getTotalScrollRange();
            int dependencyScrollRange = dependency.getMeasuredHeight();
            if (this instanceof SearchBar.ScrollingViewBehavior) {
                child.setTranslationY(-dependencyScrollRange);
            } else {
                child.setTranslationY(0.0f);
                availHeight2 -= dependencyScrollRange;
            }
            // MATCH_PARENT measures exactly to this height, while WRAP_CONTENT gets it as an
            // AT_MOST ceiling.
            if (heightUsed == -1) {
                mode = 1073741824;
            } else {
                mode = Integer.MIN_VALUE;
            }
            int availHeight3 = View.MeasureSpec.makeMeasureSpec(availHeight2, mode);
            parent.r(child, parentWidthMeasureSpec, widthUsed, availHeight3);
            return true;
        }
        return false;
    }

    @Override // unnamed.LayoutBehavior
    public final void onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View dependency = AppBarLayout.ScrollingViewBehavior.z(parent.k(child));
        if (dependency != null) {
            CoordinatorLayoutParams lp = (CoordinatorLayoutParams) child.getLayoutParams();
            Rect parentContentRect = this.childRect;
            int left = parent.getPaddingLeft() + lp.leftMargin;
            int top = lp.topMargin + dependency.getBottom();
            int right = (parent.getWidth() - parent.getPaddingRight()) - lp.rightMargin;
            // The region starts at the bar's bottom and stays a full parent height tall, so it
            // matches the extra height granted in onMeasureChild.
            int bottom = (dependency.getBottom() + parent.getHeight()) - parent.getPaddingBottom() - lp.bottomMargin;
            parentContentRect.set(left, top, right, bottom);
            jtg lastWindowInsets = parent.getLastWindowInsets();
            // Horizontal insets shrink the region only when the parent fits system windows and the
            // child does not.
            if (lastWindowInsets != null && parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                parentContentRect.left += lastWindowInsets.b();
                parentContentRect.right -= lastWindowInsets.c();
            }
            int absGravity = lp.gravity;
            if (absGravity == 0) {
                // A child with no gravity set falls back to this default.
                absGravity = 8388659;
            }
            Rect outRect = this.outRect;
            Gravity.apply(absGravity, child.getMeasuredWidth(), child.getMeasuredHeight(), parentContentRect, outRect, layoutDirection);
            int offsetY = getOverlapOffset(dependency);
            child.layout(outRect.left, outRect.top - offsetY, outRect.right, outRect.bottom - offsetY);
            // Records the gap between the gravity-placed top and the bar's bottom, measured before
            // the overlap lift.
            this.childOffset = outRect.top - dependency.getBottom();
            return;
        }
        // With no dependency, the parent's default layout applies and the offset is reset.
        parent.q(child, layoutDirection);
        this.childOffset = 0;
    }

    /**
     * Example with overlapRange 40, total range 300 and no pre-scroll range: offset 0 gives 0/300
     * + 1 = 1.0, so 40; offset -150 gives 0.5, so 20; offset -300 gives 0.
     */
    public final int getOverlapOffset(View dependency) {
        if (this.overlapRange == 0) {
            return 0;
        }
        float overflowAmount = 0.0f;
        if (dependency instanceof AppBarLayout) {
            AppBarLayout appBar = (AppBarLayout) dependency;
            int totalHeight = appBar.getTotalScrollRange();
            int preScrollDownRange = appBar.getDownNestedPreScrollRange();
            LayoutBehavior behavior = ((CoordinatorLayoutParams) appBar.getLayoutParams()).behavior;
            int offset = 0;
            if (behavior instanceof AppBarLayout.BaseBehavior) {
                offset = ((AppBarLayout.BaseBehavior) behavior).y();
            }
            // With a non-zero pre-scroll-down range, the fraction is computed only while the bar's
            // remaining range exceeds it; otherwise the overlap is 0.
            if (preScrollDownRange == 0 || totalHeight + offset > preScrollDownRange) {
                int entirelyScrollableRange = totalHeight - preScrollDownRange;
                // Guards the division when the whole scroll range is pre-scroll range.
                if (entirelyScrollableRange != 0) {
                    overflowAmount = (float) offset / entirelyScrollableRange + 1.0f;
                }
            }
        }
        // Clamping keeps the result within 0..overlapRange even when the computed fraction goes
        // out of range; a dependency that is not an AppBarLayout always yields 0.
        return NumberUtils.clamp((int) (overflowAmount * this.overlapRange), 0, this.overlapRange);
    }
}
