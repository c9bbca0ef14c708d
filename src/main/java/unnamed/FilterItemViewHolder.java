package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * One entry of the agenda filter dialog's list (FilterAdapter, layouts ed_agenda_filter_item and
 * ed_agenda_filter_rival_item): the card drawn selected or not, the name, an optional subtitle, the
 * logo and the selected mark. FilterClickListener reaches the card as backgroundView and the mark as
 * checkView. Views missing from a layout stay null.
 */
public final class FilterItemViewHolder extends RecyclerView.ViewHolder {
    public final View card;
    public final View backgroundView;
    public final TextView nameText;
    public final TextView subtitleText;
    public final ImageView logoImage;
    public final View selectedIndicator;
    public final View checkView;

    public FilterItemViewHolder(View itemView) {
        super(itemView);
        this.card = itemView.findViewById(R.id.ed_agenda_filter_item__card);
        this.backgroundView = this.card;
        this.nameText = (TextView) itemView.findViewById(R.id.ed_agenda_filter_item__lb__name);
        this.subtitleText = (TextView) itemView.findViewById(R.id.ed_agenda_filter_item__lb__subtitle);
        this.logoImage = (ImageView) itemView.findViewById(R.id.ed_agenda_filter_item__img__logo);
        this.selectedIndicator = itemView.findViewById(R.id.ed_agenda_filter_item__img__selected);
        this.checkView = this.selectedIndicator;
    }
}
