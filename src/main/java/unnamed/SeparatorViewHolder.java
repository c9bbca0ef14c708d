package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Separator row of {@link SubmenuAdapter} (items of level 16): nothing is bound to it.
 */
public final class SeparatorViewHolder extends RecyclerView.ViewHolder {
    public SeparatorViewHolder(View view) {
        super(view);
    }
}
