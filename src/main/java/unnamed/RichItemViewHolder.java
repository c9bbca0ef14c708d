/*
 * RecyclerView holder that looks up the rich-item row's views once, at construction, so that later
 * code can use the fields without calling findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public final class RichItemViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView filteredRatingPosition;
    public final TextView heritageLabel;
    public final View premiumGradient;
    public final ImageView ratingImage;
    public final TextView ratingPosition;
    public final ImageView ratingVariationIcon;
    public final TextView nameLabel;

    public RichItemViewHolder(View view) {
        super(view);
        // An id that is absent from the inflated layout leaves its field null, because
        // findViewById returns null rather than throwing.
        this.container = view.findViewById(R.id.item_rich__container);
        this.ratingImage = (ImageView) view.findViewById(R.id.item_rich__img__rating);
        this.ratingPosition = (TextView) view.findViewById(R.id.item_rich__lb__rating_position);
        this.filteredRatingPosition = (TextView) view.findViewById(R.id.item_rich__lb__filtered_rating_position);
        this.nameLabel = (TextView) view.findViewById(R.id.item_rich__lb__name);
        this.heritageLabel = (TextView) view.findViewById(R.id.item_rich__heritage);
        this.ratingVariationIcon = (ImageView) view.findViewById(R.id.item_rich__img__rating_variation_icon);
        // The premium gradient, like the container, is kept as a plain View, since no
        // subtype-specific calls are needed to hold it.
        this.premiumGradient = view.findViewById(R.id.gradient_premium);
    }
}
