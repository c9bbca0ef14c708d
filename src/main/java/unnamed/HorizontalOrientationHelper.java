/*
 * Answers orientation-neutral layout questions along the horizontal axis by delegating to the
 * RecyclerView.LayoutManager held by the base class. Start and end map to left and right, size
 * maps to width, and the other dimension maps to height. Decorated values add the child's margins
 * from its RecyclerLayoutParams, so every view passed in must carry that params type or the cast
 * fails.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalOrientationHelper extends OrientationHelper {
    @Override
    public final int getDecoratedEnd(View view) {
        // Right edge including decorations plus the right margin; a decorated right of 200 with a
        // margin of 8 gives 208.
        RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return this.layoutManager.getDecoratedRight(view) + recyclerLayoutParams.rightMargin;
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        // Total horizontal footprint is the decorated measured width plus both margins, e.g. 100 +
        // 4 + 8 = 112.
        RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        int leftMargin = recyclerLayoutParams.leftMargin;
        int rightMargin = recyclerLayoutParams.rightMargin;
        RecyclerView.LayoutManager manager = this.layoutManager;
        return rightMargin + manager.getDecoratedMeasuredWidth(view) + leftMargin;
    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        // Same sum on the vertical axis, using the decorated height and the top and bottom
        // margins.
        RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        int topMargin = recyclerLayoutParams.topMargin;
        int bottomMargin = recyclerLayoutParams.bottomMargin;
        RecyclerView.LayoutManager manager = this.layoutManager;
        return bottomMargin + manager.getDecoratedMeasuredHeight(view) + topMargin;
    }

    @Override
    public final int getDecoratedStart(View view) {
        // Subtracts the left margin so the start lies outside it; a decorated left of 10 with a
        // margin of 4 gives 6.
        RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedLeft(view) - recyclerLayoutParams.leftMargin;
    }

    @Override
    public final int getContainerWidth() {
        return layoutManager.getWidth();
    }

    @Override
    public final int getEndAfterPadding() {
        // Last usable x position inside the padding: a width of 1080 minus a right padding of 16
        // gives 1064.
        RecyclerView.LayoutManager manager = this.layoutManager;
        return manager.getWidth() - manager.getPaddingRight();
    }

    @Override
    public final int getEndPadding() {
        return layoutManager.getPaddingRight();
    }

    @Override
    public final int getWidthMode() {
        return layoutManager.getWidthMode();
    }

    @Override
    public final int getHeightMode() {
        return layoutManager.getHeightMode();
    }

    @Override
    public final int getStartAfterPadding() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public final int getTotalSpace() {
        // Space between both paddings, e.g. 1080 - 16 - 16 = 1048.
        RecyclerView.LayoutManager manager = this.layoutManager;
        return (manager.getWidth() - manager.getPaddingLeft()) - manager.getPaddingRight();
    }

    @Override
    public final int getTransformedEnd(View view) {
        RecyclerView.LayoutManager manager = this.layoutManager;
        // tmpRect is shared and overwritten by each transformed query, so the edge must be read
        // before the next call; true asks for decoration insets to be included in the box.
        Rect rect = this.tmpRect;
        manager.getTransformedBoundingBox(view, true, rect);
        return rect.right;
    }

    @Override
    public final int getTransformedStart(View view) {
        RecyclerView.LayoutManager manager = this.layoutManager;
        // Same bounding box as the end query, taking its left edge after view transforms are
        // applied.
        Rect rect = this.tmpRect;
        manager.getTransformedBoundingBox(view, true, rect);
        return rect.left;
    }

    @Override
    public final void offsetChildren(int amount) {
        // Moves every child by the amount along x; positive values shift children to the right.
        this.layoutManager.offsetChildrenHorizontal(amount);
    }

    public HorizontalOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }
}
