package com.gi.elmundo.main.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of spacing pixels around the cells of a grid: between columns, at both side edges,
 * above the first row and below every row. Cells that span several columns (headers) get the
 * full gap on both sides. Outside a GridLayoutManager every item only gets the gap below it.
 */
class GridItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val layoutManager = parent.layoutManager as? GridLayoutManager
        if (layoutManager == null) {
            outRect.bottom = spacing
            return
        }
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        val spanSize = lookup.getSpanSize(position)
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        // With 2 columns and 20px: the left cell gets 20/10, the right one 10/20, so every gap is
        // 20px wide.
        outRect.left = spacing - spanIndex * spacing / spanCount
        outRect.right = (spanIndex + spanSize) * spacing / spanCount
        if (lookup.getSpanGroupIndex(position, spanCount) == 0) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
