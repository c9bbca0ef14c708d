package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted by CmsPageChangeListener when the detail pager moves to another article: the list behind
 * the pager (CmsListFragment2, laid out by a LinearLayoutManager) scrolls so that the article at
 * position sits offset pixels from its top.
 */
public final class ScrollRunnable implements Runnable {
    public final int position;
    public final int offset;
    public final CmsListFragment2 fragment;

    public ScrollRunnable(int position, int offset, CmsListFragment2 fragment) {
        this.position = position;
        this.offset = offset;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = fragment.recyclerView2;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
