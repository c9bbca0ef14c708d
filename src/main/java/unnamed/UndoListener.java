package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Undo action of the removal snackbar of SavedNewsFragment: puts the items of the last removal
 * back (one item at its index, or the whole list when the index is negative) so they are not
 * deleted from the database.
 */
public final class UndoListener implements View.OnClickListener {
    public final SavedNewsFragment fragment;
    public final int index;

    public UndoListener(SavedNewsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        ArrayList<NewsItem> removed = fragment.getRemovedItems();
        ContentList store = fragment.getStore();
        if (store != null && !removed.isEmpty()) {
            if (index >= 0) {
                int position = Math.min(index, store.items.size());
                store.items.add(position, removed.get(0));
                if (fragment.getAdapter() != null) {
                    fragment.getAdapter().notifyItemInserted(position);
                }
            } else {
                store.items.addAll(0, removed);
                if (fragment.getAdapter() != null) {
                    fragment.getAdapter().notifyItemRangeInserted(0, removed.size());
                }
            }
        }
        removed.clear();
        boolean isEmpty = store == null || store.items.isEmpty();
        if (fragment.getEmptyStateView() != null) {
            fragment.getEmptyStateView().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
        if (fragment.getRemoveAllLabel() != null) {
            fragment.getRemoveAllLabel().setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }
}
