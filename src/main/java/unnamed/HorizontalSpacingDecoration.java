package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of spacing pixels in a horizontal list (the carousel of a block): before the first item
 * and after every item, so the row starts and ends at the page margin and its items are spaced by
 * the same amount. Added once per list (CmsListFragment2.bindBlock checks the decoration count).
 */
public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public HorizontalSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0) {
            outRect.left = spacing;
        }
        outRect.right = spacing;
    }
}
