package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * One entry of the live feed list (live_feed_item, MultiTypeAdapter2 mode 1): the category label,
 * the headline and the tappable container, the same views as the named LiveFeedItemViewHolder.
 * Any of them is null when the layout lacks its id.
 */
public final class LiveFeedViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryText;
    public final TextView titleText;
    public final View contentView;

    public LiveFeedViewHolder(View itemView) {
        super(itemView);
        this.categoryText = itemView.findViewById(R.id.live_feed_type);
        this.titleText = itemView.findViewById(R.id.live_feed_text);
        this.contentView = itemView.findViewById(R.id.liveContainer);
    }
}
