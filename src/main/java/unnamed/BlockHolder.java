package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * Row of a CMS block in CmsListFragment2's list (portadilla_block_hzt): the block's items in a
 * horizontal list. The header views bindBlock can fill (header, logo, description, button) are
 * not part of this layout, so they stay null; bindBlock checks each of them before use.
 */
public final class BlockHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    public final View headerView = null;
    public final View logoView = null;
    public final TextView descriptionView = null;
    public final TextView buttonView = null;

    public BlockHolder(View view) {
        super(view);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.carousel__rw__content);
    }
}
