/*
 * Base ViewGroup that places children in rows from the start edge and wraps to a new row when a
 * child would pass the end padding, unless singleLine is set. onMeasure walks the visible children
 * to find the farthest right edge and the last child's bottom, then applies the measure-spec
 * modes. onLayout repeats the walk with the final width, mirrors positions in RTL, places each
 * child, and tags it with its zero-based row index. itemSpacing separates children within a row
 * and lineSpacing separates rows; rowCount is only updated by onLayout.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundo.main.R;
import com.google.android.material.chip.ChipGroup;

public abstract class FlowLayout extends ViewGroup {
    /**
     * Gap added between the bottom of the previous row's last child and the top of the next row.
     */
    public int lineSpacing;
    /**
     * Gap added after each visible child, between its end margin and the next child's start
     * margin.
     */
    public int itemSpacing;
    /**
     * When true, children are never wrapped and all of them stay on one row.
     */
    public boolean singleLine;
    /**
     * Number of rows from the last layout pass: 0 with no children, otherwise at least 1.
     */
    public int rowCount;

    public FlowLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public int getItemSpacing() {
        return this.itemSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    /**
     * Lays children out in start-based coordinates, using start and end margins and paddings.
     */
    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // With no children the count is 0; if children exist but are all gone, it stays at 1.
        if (getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        // Direction 1 is View.LAYOUT_DIRECTION_RTL. In RTL the paddings swap so that the same
        // start-based arithmetic can be mirrored when each child is placed.
        boolean isRtl = getLayoutDirection() == 1;
        int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();
        // childBottom is the bottom of the most recently placed child, and a wrap starts the next
        // row below it. Rows are therefore spaced from the last child in a row, not the tallest
        // one.
        int childBottom = getPaddingTop();
        int childStart = paddingStart;
        int childTop = childBottom;
        for (int i8 = 0; i8 < getChildCount(); i8++) {
            View childAt = getChildAt(i8);
            // Visibility 8 is View.GONE; such children take no space and are tagged with row -1.
            if (childAt.getVisibility() == 8) {
                childAt.setTag(R.id.row_index_key, -1);
            } else {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                int marginStart;
                int marginEnd;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginStart = marginLayoutParams.getMarginStart();
                    marginEnd = marginLayoutParams.getMarginEnd();
                } else {
                    marginEnd = 0;
                    marginStart = 0;
                }
                // The child's end edge includes its start margin but not its end margin, so the
                // end margin never forces a wrap.
                int childEnd = childAt.getMeasuredWidth() + childStart + marginStart;
                int i9 = i3 - i;
                // i9 is the view's width. For example, with width 300, zero padding and margins,
                // itemSpacing 8 and three 120-wide children, the first two end at 120 and 248. The
                // third would end at 376, so it wraps to the start of row 2.
                if (!this.singleLine && childEnd > i9 - paddingEnd) {
                    childEnd = childAt.getMeasuredWidth() + paddingStart + marginStart;
                    childTop = childBottom + this.lineSpacing;
                    this.rowCount++;
                    childStart = paddingStart;
                }
                // Row tags are zero-based, so children on the first row get 0.
                childAt.setTag(R.id.row_index_key, Integer.valueOf(this.rowCount - 1));
                childBottom = childAt.getMeasuredHeight() + childTop;
                // RTL mirrors the box across the width: the right edge is width minus childStart
                // minus marginStart, and the left edge is width minus childEnd.
                if (isRtl) {
                    childAt.layout(i9 - childEnd, childTop, (i9 - childStart) - marginStart, childBottom);
                } else {
                    childAt.layout(childStart + marginStart, childTop, childEnd, childBottom);
                }
                // The end margin and itemSpacing are only counted here, when moving to the next
                // child's start.
                childStart += childAt.getMeasuredWidth() + marginStart + marginEnd + this.itemSpacing;
            }
        }
    }

    /**
     * Measures each visible child, then sizes this view to its padded content within the limits of
     * the specs.
     */
    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        int mode = View.MeasureSpec.getMode(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int mode2 = View.MeasureSpec.getMode(i2);
        // AT_MOST (Integer.MIN_VALUE) and EXACTLY (1073741824) bound the row width by the spec
        // size. UNSPECIFIED leaves it at Integer.MAX_VALUE, so nothing wraps.
        int i4 = (mode == Integer.MIN_VALUE || mode == 1073741824) ? size : Integer.MAX_VALUE;
        int childLeft = getPaddingLeft();
        int childBottom = getPaddingTop();
        int maxRight = i4 - getPaddingRight();
        int childTop = childBottom;
        int usedWidth = 0;
        for (int i6 = 0; i6 < getChildCount(); i6++) {
            View childAt = getChildAt(i6);
            if (childAt.getVisibility() != 8) {
                // Children are measured with this view's own specs, so each child sees the full
                // available size rather than the space left in its row.
                measureChild(childAt, i, i2);
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                int leftMargin;
                int rightMargin;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    leftMargin = marginLayoutParams.leftMargin;
                    rightMargin = marginLayoutParams.rightMargin;
                } else {
                    rightMargin = 0;
                    leftMargin = 0;
                }
                if (childAt.getMeasuredWidth() + childLeft + leftMargin > maxRight && !((ChipGroup) this).singleLine) {
                    childLeft = getPaddingLeft();
                    childTop = childBottom + this.lineSpacing;
                }
                int childRight = childAt.getMeasuredWidth() + childLeft + leftMargin;
                childBottom = childAt.getMeasuredHeight() + childTop;
                // usedWidth keeps the farthest right edge of any child on any row; right margins
                // are left out except the last child's.
                if (childRight > usedWidth) {
                    usedWidth = childRight;
                }
                childLeft = childAt.getMeasuredWidth() + leftMargin + rightMargin + this.itemSpacing + childLeft;
                // The last child's right margin is added only when that child is visible, because
                // this check sits inside the visibility branch.
                if (i6 == getChildCount() - 1) {
                    usedWidth += rightMargin;
                }
            }
        }
        int paddingRight3 = getPaddingRight() + usedWidth;
        int paddingBottom = getPaddingBottom() + childBottom;
        // AT_MOST caps the padded content size at the spec size, EXACTLY keeps the spec size, and
        // UNSPECIFIED takes the content size. For example, content 256 wide under AT_MOST 200
        // measures 200. The height follows the same rule below.
        if (mode != Integer.MIN_VALUE) {
            if (mode != 1073741824) {
                size = paddingRight3;
            }
        } else {
            size = Math.min(paddingRight3, size);
        }
        if (mode2 != Integer.MIN_VALUE) {
            if (mode2 != 1073741824) {
                size2 = paddingBottom;
            }
        } else {
            size2 = Math.min(paddingBottom, size2);
        }
        setMeasuredDimension(size, size2);
    }

    /**
     * These setters only store the value; none of them requests a new measure or layout.
     */
    public void setItemSpacing(int i) {
        this.itemSpacing = i;
    }

    public void setLineSpacing(int i) {
        this.lineSpacing = i;
    }

    public void setSingleLine(boolean z) {
        this.singleLine = z;
    }
}
