package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * Header row of {@link SubmenuAdapter} (items of level 17). Twin of the named
 * UESubMenuHeaderViewHolder. label is null when the layout lacks the body text view.
 */
public final class SubmenuHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public SubmenuHeaderViewHolder(View view) {
        super(view);
        this.label = (TextView) view.findViewById(R.id.submenu_header_item_body);
    }
}
