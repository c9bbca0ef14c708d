/*
 * View holder for a section list item. It looks up a title, a channel logo and a container layout
 * from the item view, and keeps only the logo in a field; clear() resets nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;

public final class PortadillaViewHolder extends BaseViewHolder4 {
    public final ImageView logo;

    public PortadillaViewHolder(View itemView) {
        super(itemView);
        TextView textPortadilla = (TextView) itemView.findViewById(R.id.portadilla_section_item_title);
        this.logo = (ImageView) itemView.findViewById(R.id.portadilla_canal_logo);
        RelativeLayout texturePortadilla = (RelativeLayout) itemView.findViewById(R.id.layout_portadilla_canal);
    }

    @Override
    public final void clear() {
    }
}
