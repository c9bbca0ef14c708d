/*
 * Caches the three views of a list row, each looked up once by resource id, along with the
 * listener passed in. An adapter can then bind data without repeating the lookups.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * View holder for a master list item with a name, a position and a premium gradient.
 */
public final class MasterItemViewHolder extends RecyclerView.ViewHolder {

    public final MasterItemListener clickListener;
    public final TextView nameView;
    public final TextView positionView;
    public final View gradientView;

    public MasterItemViewHolder(android.view.View itemView, MasterItemListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        // findViewById returns null when the row layout lacks that id.
        this.nameView = itemView.findViewById(R.id.master_item__lb__name);
        this.positionView = itemView.findViewById(R.id.master_item__lb__position);
        this.gradientView = itemView.findViewById(R.id.gradient_premium);
    }
}
