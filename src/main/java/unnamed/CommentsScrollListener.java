package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the comments list (CommentsFragment): the host activity's "go to top" button
 * is hidden while one of the first two rows is fully visible and shown once the list is scrolled
 * further, as the named ComentariosDetailFragment does. A value of -1 (no row fully visible) leaves
 * the button as it is.
 */
public final class CommentsScrollListener extends RecyclerView.OnScrollListener {
    private final CommentsFragment fragment;
    private final LinearLayoutManager layoutManager;

    public CommentsScrollListener(CommentsFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (fragment.activity != null) {
            int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (pos == 0 || pos == 1) {
                fragment.activity.setGoTopVisible(false);
            } else if (pos > 0) {
                fragment.activity.setGoTopVisible(true);
            }
        }
    }
}
