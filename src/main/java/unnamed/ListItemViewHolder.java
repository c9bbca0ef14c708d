/*
 * RecyclerView holder that only wraps the given item view, with no extra state.
 */
package unnamed;

import android.view.View;

public final class ListItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ListItemViewHolder(View view) {
        super(view);
    }
}
