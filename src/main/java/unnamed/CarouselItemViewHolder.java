package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

/**
 * One news item of a carousel block (CarouselAdapter), over the app's news model: the news row of
 * NewsViewHolder2 plus the carousel's own views (live marker, publication time, video duration and
 * the container whose selector the adapter sets). Same role as the framework's
 * CarouselItemPortadillaViewHolder; the adapter does the binding of the carousel views itself.
 * (CarouselViewHolder is the holder of the whole carousel block, another role.)
 */
public class CarouselItemViewHolder extends NewsViewHolder2 {

    /** The only view type the carousel adapter creates. */
    public static final int viewType = 0;

    /** The carousel block's layout type ("flex_horizontal_fixed" keeps the neutral selector). */
    public final String layoutType;

    public final View contentView;
    public final View liveIndicator;
    public final TextView dateView;
    public final TextView durationView;
    public final ImageView mediaIcon;

    public CarouselItemViewHolder(View view, String layoutType) {
        super(view);
        this.layoutType = layoutType;
        this.contentView = view.findViewById(R.id.portadilla_container);
        this.liveIndicator = view.findViewById(R.id.portadilla_item_live);
        this.dateView = (TextView) view.findViewById(R.id.portadilla_item_time);
        this.durationView = (TextView) view.findViewById(R.id.portadilla_item_duration);
        // The media icon is the news row's icon view.
        this.mediaIcon = this.iconView;
    }
}
