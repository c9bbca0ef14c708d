/*
 * Draws horizontal divider lines under RecyclerView children, inset on both sides by a fixed
 * padding, and decides for each child whether it gets one. The constructor loads the theme's list
 * divider drawable, tints it and stores the extra height. drawVertical walks the visible children,
 * asks isDecorated about each one, and paints the drawable below those that qualify. isDecorated
 * unwraps a WrapperRecyclerAdapter if one is present. It suppresses the divider for any child
 * whose adapter position matches an entry in the adapter's getHuecosToDelete list.
 */
package com.gi.elmundo.main.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadWithCustomViewsAdapter;
import com.ue.projects.framework.uecollections.adapters.WrapperRecyclerAdapter;
import com.ue.projects.framework.uecoreeditorial.holders.item_decorator.DividerItemDecoration;

/**
 * {@link RecyclerView.ItemDecoration} that draws dividers inset by a horizontal padding,
 * skipping the positions of removed ad slots.
 */
public class DividerItemDecorationWithPadding extends DividerItemDecoration {

    /**
     * Theme attribute whose drawable, read at index 0 of the styled attributes, becomes mDivider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Drawable painted by drawVertical; it stays null if the theme defines no list divider, and
     * then no tint is applied.
     */
    private Drawable mDivider;
    /**
     * Extra pixels added to the drawable's intrinsic height for each divider, so a 1px drawable
     * with dividerSize 2 paints a 3px band.
     */
    private int dividerSize = 0;

    /**
     * Inset in pixels applied on both the left and the right, on top of the RecyclerView's own
     * padding.
     */
    private int mPadding = 0;

    public DividerItemDecorationWithPadding(Context context, int orientation, int color, int dividerHeightPx, int padding) {
        super(context, orientation, color, dividerHeightPx);
        // The TypedArray is recycled only after the drawable has been read from it.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        if(mDivider != null) {
            // getColor resolves the color resource id passed as color, and SRC_OVER composes that
            // color over the drawable's pixels.
            mDivider.setColorFilter(context.getResources().getColor(color), PorterDuff.Mode.SRC_OVER);
        }
        dividerSize = dividerHeightPx;
        styledAttributes.recycle();
        setOrientation(orientation);

        mPadding = padding;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        super.onDraw(c, parent);
    }

    @Override
    public void drawVertical (Canvas c, RecyclerView parent){
        // With a 1080px-wide list, no list padding and mPadding 16, the divider spans from x=16 to
        // x=1064.
        final int left = parent.getPaddingLeft() + mPadding;
        final int right = parent.getWidth() - parent.getPaddingRight() - mPadding;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            if (isDecorated(child, parent)) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts just under the child's bottom margin; adding translationY
                // keeps it attached to the child while the child animates.
                final int top = child.getBottom() + params.bottomMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                final int bottom = top + mDivider.getIntrinsicHeight() + dividerSize;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    protected boolean isDecorated(View v, RecyclerView parent){
        // The position is taken from the adapter set on the RecyclerView, which may be the
        // wrapper, and it is compared unchanged with each entry's getPosition.
        int position = parent.getChildAdapterPosition(v);
        // Branches are tried in order: a wrapper around the custom-views adapter, then a wrapper
        // around the plain sectionable adapter, then the sectionable adapter set directly. Any
        // other adapter falls through to true.
        if(parent.getAdapter() instanceof WrapperRecyclerAdapter) {
            if (((WrapperRecyclerAdapter) parent.getAdapter()).getWrappedAdapter() instanceof SectionablePublicidadWithCustomViewsAdapter) {
                SectionablePublicidadWithCustomViewsAdapter adapter = (SectionablePublicidadWithCustomViewsAdapter) ((WrapperRecyclerAdapter) parent.getAdapter()).getWrappedAdapter();
                if (adapter != null && adapter.getHuecosToDelete().size() > 0) {
                    boolean isHuecoDeleted = false;
                    // Linear scan that stops at the first entry with the same position; an entry
                    // at position 5 hides the divider under the child at position 5 only.
                    for (int col = 0; col < adapter.getHuecosToDelete().size(); col++) {
                        if (((UEAdItem) adapter.getHuecosToDelete().get(col)).getPosition() == position) {
                            isHuecoDeleted = true;
                            break;
                        }
                    }
                    return !isHuecoDeleted;
                }
            }else if (((WrapperRecyclerAdapter) parent.getAdapter()).getWrappedAdapter() instanceof SectionablePublicidadRecyclerAdapter){
                SectionablePublicidadRecyclerAdapter adapter = (SectionablePublicidadRecyclerAdapter) ((WrapperRecyclerAdapter) parent.getAdapter()).getWrappedAdapter();
                if (adapter != null && adapter.getHuecosToDelete().size() > 0) {
                    boolean isHuecoDeleted = false;
                    for (int col = 0; col < adapter.getHuecosToDelete().size(); col++) {
                        if (((UEAdItem) adapter.getHuecosToDelete().get(col)).getPosition() == position) {
                            isHuecoDeleted = true;
                            break;
                        }
                    }
                    return !isHuecoDeleted;
                }
            }
        }else if(parent.getAdapter() instanceof SectionablePublicidadRecyclerAdapter){
            SectionablePublicidadRecyclerAdapter adapter = (SectionablePublicidadRecyclerAdapter) parent.getAdapter();
            if (adapter != null && adapter.getHuecosToDelete().size() > 0) {
                boolean isHuecoDeleted = false;
                for (int col = 0; col < adapter.getHuecosToDelete().size(); col++) {
                    if (((UEAdItem) adapter.getHuecosToDelete().get(col)).getPosition() == position) {
                        isHuecoDeleted = true;
                        break;
                    }
                }
                return !isHuecoDeleted;
            }
        }
        // Reached when no supported adapter is found or its getHuecosToDelete list is empty, so
        // every such child gets a divider.
        return true;
    }
}
