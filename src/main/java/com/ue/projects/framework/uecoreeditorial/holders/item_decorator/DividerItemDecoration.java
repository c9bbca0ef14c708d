/*
 * Adds space after each accepted child and paints the divider into that space. getItemOffsets
 * reserves getDividerSize pixels below or to the right of each child that isDecorated accepts.
 * onDraw then paints the drawable into that gap for each attached child, following the orientation
 * set by the constructor or by setOrientation. Both paths ask isDecorated, so a subclass that
 * overrides it changes the spacing and the drawing together.
 */
package com.ue.projects.framework.uecoreeditorial.holders.item_decorator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView.ItemDecoration} that draws the theme's list divider, tinted with a colour
 * resource and made dividerHeight pixels taller, below (vertical lists) or right of (horizontal
 * lists) every child that {@link #isDecorated(View, RecyclerView)} accepts.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only index 0 is read: the theme's list divider drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Equal to LinearLayoutManager's constants, so a layout manager's orientation can be passed in
     * directly.
     */
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private Drawable mDivider;
    private int mDividerHeight;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation, int colorDividerResource, int dividerHeight) {
        // Reads the divider from the context's theme; the TypedArray is recycled right after the
        // one read, because it is not used again.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        // A colour resource of 0 means no tint. If the theme has no list divider, mDivider stays
        // null: then nothing is drawn, but space is still reserved for the extra height.
        if (mDivider != null && colorDividerResource != 0) {
            // The colour resource is drawn over the drawable's own pixels.
            mDivider.setColorFilter(ContextCompat.getColor(context, colorDividerResource), PorterDuff.Mode.SRC_OVER);
        }
        // A negative extra height is clamped to 0, so -4 becomes 0.
        mDividerHeight = Math.max(dividerHeight, 0);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Any other value throws IllegalArgumentException, including when it comes through the
        // constructor.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * Size of the divider along the list: the drawable's intrinsic size plus the extra height.
     */
    private int getDividerSize() {
        int intrinsic = 0;
        if (mDivider != null) {
            intrinsic = mOrientation == VERTICAL_LIST ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        }
        // For example, a 2 px intrinsic height with dividerHeight 4 gives 6 px. A drawable that
        // reports -1 (no intrinsic size) counts as 0, which gives 4.
        return Math.max(intrinsic, 0) + mDividerHeight;
    }

    /**
     * Runs before the children are drawn, so the divider fills the gap that getItemOffsets
     * reserved.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        if (mDivider == null) return;
        // The divider spans the list's width inside its padding, not the child's own width.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (isDecorated(child, parent)) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Below the bottom margin, following the child's translation while it animates.
                final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Uses the same size as getItemOffsets, so the drawing exactly fills the reserved
                // gap.
                final int bottom = top + getDividerSize();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        if (mDivider == null) return;
        // The divider column spans the list's height inside its padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (isDecorated(child, parent)) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Placed right of the right margin, and it follows the horizontal translation
                // while the child animates.
                final int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                final int right = left + getDividerSize();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Setting zeros clears any values left in the reused Rect from an earlier child.
        if (!isDecorated(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, getDividerSize());
        } else {
            outRect.set(0, 0, getDividerSize(), 0);
        }
    }

    /**
     * Whether the child gets a divider. Every child does here; subclasses skip some positions.
     */
    protected boolean isDecorated(View v, RecyclerView parent) {
        return true;
    }
}
