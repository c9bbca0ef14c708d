/*
 * Builds the player card's view holder for a parent view group: it inflates the small or the big
 * layout, then finds each card view once and keeps it in a holder field, so binding reads fields
 * instead of searching the view tree again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

/**
 * Builds the player card cell (CardViewHolder2) of an article or a live narration entry, as
 * AppUtils2.inflateCompetitorCard builds the competitor card: the small or the big layout, its views
 * looked up once (the ids the framework's CardPlayerItemViewHolder reads).
 */
public final class CardViewFactory {

    private CardViewFactory() {
    }

    public static CardViewHolder2 createCardDataHolder(ViewGroup parent, boolean small) {
        // Passing parent with attachToRoot false gives the root the parent's layout params but
        // leaves attaching it to the caller.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(small ? R.layout.ue_cell_card_player_small : R.layout.ue_cell_card_player_big, parent, false);
        CardViewHolder2 holder = new CardViewHolder2(inflate);
        // Holder field names do not match card data: each field holds the view of the id it gets
        // here, for example hashtagView is the number and sectionView the goals.
        holder.titleView = (TextView) inflate.findViewById(R.id.ue_card_name);
        holder.hashtagView = (TextView) inflate.findViewById(R.id.ue_card_number);
        holder.headlineView = (TextView) inflate.findViewById(R.id.ue_card_position);
        holder.ageView = (TextView) inflate.findViewById(R.id.ue_card_age);
        holder.subtitleView = (TextView) inflate.findViewById(R.id.ue_card_nationality);
        holder.actionView = (TextView) inflate.findViewById(R.id.ue_card_team);
        holder.authorView = (TextView) inflate.findViewById(R.id.ue_card_competition);
        holder.dateView = (TextView) inflate.findViewById(R.id.ue_card_played);
        holder.timeView = (TextView) inflate.findViewById(R.id.ue_card_playedTotal);
        holder.sectionView = (TextView) inflate.findViewById(R.id.ue_card_goals);
        holder.mediaView = (TextView) inflate.findViewById(R.id.ue_card_goalsAvg);
        holder.counterView = (TextView) inflate.findViewById(R.id.ue_card_cards);
        holder.mediaCaptionView = (TextView) inflate.findViewById(R.id.ue_card_cardsAvg);
        // findViewById gives null for an id the inflated layout lacks, so binding must allow for
        // null fields.
        holder.thumbnailView = (ImageView) inflate.findViewById(R.id.ue_card_team_icon);
        holder.imageView = (ImageView) inflate.findViewById(R.id.ue_card_image);
        holder.badgeView = inflate.findViewById(R.id.ue_card_stats_layout);
        holder.borderView = inflate.findViewById(R.id.container);
        holder.clickableView = inflate.findViewById(R.id.show_more);
        return holder;
    }
}
