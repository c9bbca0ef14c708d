package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Show more/less button of a race row in MotorRankingAdapter. As the named ResultadosMotorFragment
 * does: the row's flag flips, the race's fixed index is added to or removed from the fragment's
 * expanded list (menuItems), and the row is rebound and scrolled to.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final ResultViewHolder holder;
    public final SearchResultsFragment fragment;
    public final int index;

    public ExpandClickListener(ResultViewHolder holder, SearchResultsFragment fragment, int index) {
        this.holder = holder;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ResultViewHolder holder = this.holder;
        holder.expanded = !holder.expanded;
        SearchResultsFragment fragment = this.fragment;
        // remove(Object): the index value itself is removed, not the element at that index.
        if (fragment.getMenuItems().contains(this.index)) {
            fragment.getMenuItems().remove(Integer.valueOf(this.index));
        } else {
            fragment.getMenuItems().add(this.index);
        }
        // getAbsoluteAdapterPosition counts the ad rows too; -1 while the row is being removed.
        int position = holder.getAbsoluteAdapterPosition();
        if (fragment.getTracker() != null) {
            fragment.getTracker().notifyItemChanged(position);
        }
        RecyclerView recyclerView = fragment.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position - 1);
        }
    }
}
