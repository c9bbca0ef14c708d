package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout-change listener of a block's horizontal list (CmsListFragment2.bindBlock): when the
 * list's size changes, its layout manager lays the items out again on the next frame, as
 * CarouselLayoutListener does for the carousel rows.
 */
public final class BlockLayoutListener implements View.OnLayoutChangeListener {

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            // The list holds a LinearLayoutManager, so DispatchTask10's case 2 (a CarouselLayoutManager)
            // does not apply; the same relayout is posted directly.
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) view).getLayoutManager();
            if (layoutManager != null) {
                view.post(layoutManager::requestLayout);
            }
        }

    }
}
