/*
 * Watches a list's scrolling and asks the owning fragment to apply its pending selection once the
 * last item is visible.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * Calls applyPendingSelection when the user scrolls to the last item.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final AgendaFragment owner;

    public LoadMoreScrollListener(AgendaFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Throws NullPointerException if the list has no layout manager yet.
        Objects.requireNonNull(layoutManager);
        // The cast requires a LinearLayoutManager; -1 comes back when no item is visible, which
        // never meets the threshold.
        int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        AgendaFragment f = owner;
        HuecoAdapter adapter = f.getTracker();
        // With no adapter the count is taken as 1, so any visible item at position 0 or above
        // triggers the call.
        int itemCount = adapter != null ? adapter.getItemCount() : 1;
        // For example, with 20 items the call fires once position 19 is visible, and again on
        // every later scroll event while it stays visible.
        if (lastVisibleItem >= itemCount - 1) {
            f.applyPendingSelection();
        }
    }
}
