/*
 * Fills a card layout with one player's data, writing to each optional view only when it is
 * non-null and showing null text as empty. Numeric stats pass through orZero, so a missing value
 * reads "0". Three click listeners send mode, name, team and a link to the callback, with nulls
 * replaced by "". The title is resized from its first-seen size plus a shared modifier, images
 * load through a helper, and the badge and border depend on whether the mode is exactly
 * "complete".
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.interfaces.UECardClickInterface;
import android.util.TypedValue;

public final class CardViewHolder2 extends BaseViewHolder4 {
    public static final int ZERO;
    public TextView actionView;
    public TextView ageView;
    public TextView authorView;
    public View badgeView;
    public View borderView;
    public View clickableView;
    public TextView counterView;
    public TextView dateView;
    public TextView headlineView;
    public TextView hashtagView;
    public ImageView imageView;
    public TextView mediaCaptionView;
    public TextView mediaView;
    public TextView sectionView;
    public TextView subtitleView;
    public ImageView thumbnailView;
    public TextView timeView;
    public TextView titleView;
    // The title's size from its layout, read at the first bind before any resize.
    private float initialTextFontSize;

    static {
        ZERO = 0;
    }

    /**
     * Nothing is reset here; bind itself overwrites every text view, listener, badge state and
     * border, so a reused holder shows only the latest card.
     */
    @Override
    public final void clear() {
    }

    /**
     * The listeners read cardData's fields when clicked, not when bound, so any change to that
     * object after binding shows up in the callback arguments.
     */
    public final void bind(CardData cardData, UECardClickInterface actionCallback) {
        ServiceLocator3 locator = ServiceLocator3.INSTANCE;
        // Fallback for the team logo URL further down.
        String str = "";
        View view = this.titleView;
        if (view != null) {
            // Only name is passed through unchanged, so the callback may receive a null name while
            // mode, team and link are never null.
            view.setOnClickListener(v -> actionCallback.onPlayerMainLinkClicked(cardData.mode != null ? cardData.mode : "", cardData.name, cardData.teamName != null ? cardData.teamName : "", cardData.playerMainLink != null ? cardData.playerMainLink : ""));
        }
        View view2 = this.clickableView;
        if (view2 != null) {
            view2.setOnClickListener(v -> actionCallback.onPlayerStatsLinkClicked(cardData.mode != null ? cardData.mode : "", cardData.name, cardData.teamName != null ? cardData.teamName : "", cardData.playerDetailLink != null ? cardData.playerDetailLink : ""));
        }
        View view3 = this.actionView;
        if (view3 != null) {
            // The action view gets both this competitor listener and, further down, the team name
            // as its text.
            view3.setOnClickListener(v -> actionCallback.onCompetitorMainLinkClicked(cardData.mode != null ? cardData.mode : "", cardData.name, cardData.teamName != null ? cardData.teamName : "", cardData.competitorMainLink != null ? cardData.competitorMainLink : ""));
        }
        TextView textView = this.titleView;
        if (textView != null) {
            String str2 = cardData.name;
            if (str2 == null) {
                str2 = "";
            }
            textView.setText(str2);
        }
        TextView textView7 = this.hashtagView;
        if (textView7 != null) {
            String str5 = cardData.number;
            if (str5 == null) {
                str5 = "";
            }
            // A null or empty number still shows the bare "#" prefix.
            textView7.setText("#".concat(str5));
        }
        TextView textView8 = this.headlineView;
        if (textView8 != null) {
            // Only the first character is title-cased, e.g. "defensa" becomes "Defensa"; an empty
            // string stays empty and null is passed to setText unchanged.
            String str3 = cardData.playerPosition;
            if (str3 != null) {
                if (str3.length() > 0) {
                    str3 = kotlin.text.CharsKt.titlecase(str3.charAt(0)) + str3.substring(1);
                }
            } else {
                str3 = null;
            }
            textView8.setText(str3);
        }
        TextView textView2 = this.ageView;
        if (textView2 != null) {
            Context context = getContext();
            String str6 = cardData.age;
            if (str6 == null) {
                str6 = "";
            }
            // The age is inserted into a string resource as its format argument.
            textView2.setText(context.getString(R.string.ue_card_age, str6));
        }
        TextView textView9 = this.subtitleView;
        if (textView9 != null) {
            String str7 = cardData.nationality;
            if (str7 == null) {
                str7 = "";
            }
            textView9.setText(str7);
        }
        TextView textView10 = this.actionView;
        if (textView10 != null) {
            String str8 = cardData.teamName;
            if (str8 == null) {
                str8 = "";
            }
            textView10.setText(str8);
        }
        TextView textView11 = this.authorView;
        if (textView11 != null) {
            String str9 = cardData.competitionName;
            if (str9 == null) {
                str9 = "";
            }
            textView11.setText(str9);
        }
        TextView textView4 = this.dateView;
        if (textView4 != null) {
            String str10 = cardData.playedGames;
            if (str10 == null) {
                str10 = "";
            }
            // Null becomes "" and then "0" through orZero, so an absent count never leaves the
            // view blank.
            textView4.setText(orZero(str10));
        }
        TextView textView5 = this.timeView;
        if (textView5 != null) {
            String str11 = cardData.totalGames;
            if (str11 == null) {
                str11 = "";
            }
            textView5.setText("".concat(orZero(str11)));
        }
        TextView textView6 = this.sectionView;
        if (textView6 != null) {
            String str12 = cardData.goals;
            if (str12 == null) {
                str12 = "";
            }
            textView6.setText(orZero(str12));
        }
        TextView textView12 = this.mediaView;
        if (textView12 != null) {
            String str13 = cardData.avgGoals;
            if (str13 == null) {
                str13 = "";
            }
            // Averages get a "Media: " prefix, e.g. "1.5" shows "Media: 1.5" and null shows
            // "Media: 0".
            textView12.setText("Media: ".concat(orZero(str13)));
        }
        TextView textView13 = this.counterView;
        if (textView13 != null) {
            String str14 = cardData.totalCards;
            if (str14 == null) {
                str14 = "";
            }
            textView13.setText(orZero(str14));
        }
        TextView textView14 = this.mediaCaptionView;
        if (textView14 != null) {
            String str15 = cardData.avgCards;
            if (str15 == null) {
                str15 = "";
            }
            textView14.setText("Media: ".concat(orZero(str15)));
        }
        // Reading the size only while it is still zero keeps the base fixed; reading the live size
        // on each bind would add the modifier again every time, e.g. a 48px title with a 6px
        // modifier would grow 54, 60, 66.
        if (initialTextFontSize == 0 && this.titleView != null) initialTextFontSize = this.titleView.getTextSize();
        float f = initialTextFontSize;
        View view4 = this.titleView;
        // With no title view the context is null and the computed size is never applied.
        float pixels = f + Utils.spToPx(view4 != null ? view4.getContext() : null, BaseViewHolder4.textSizeMod);
        TextView textView16 = this.titleView;
        if (textView16 != null) {
            textView16.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
        }
        ImageView imageView10 = this.imageView;
        if (imageView10 != null) {
            synchronized (ServiceLocator3.LOGGER) {
            }
            locator.getImageLoaderInterface();
            // A null image URL is passed as "" rather than null.
            SpanishTextUtils.loadImageWithDefault(getContext(), cardData.image != null ? cardData.image : "", imageView10, null, null);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the thumbnail
        // entirely with GONE instead of leaving an empty slot.
        if (!TextUtils.isEmpty(cardData.teamLogo)) {
            ImageView imageView11 = this.thumbnailView;
            if (imageView11 != null) {
                imageView11.setVisibility(View.VISIBLE);
            }
            ImageView imageView13 = this.thumbnailView;
            if (imageView13 != null) {
                ImageView imageView14 = imageView13;
                synchronized (ServiceLocator3.LOGGER) {
                }
                locator.getImageLoaderInterface();
                SpanishTextUtils.loadImageWithDefault(getContext(), cardData.teamLogo != null ? cardData.teamLogo : str, imageView14, null, null);
            }
        } else if (this.thumbnailView != null) {
            this.thumbnailView.setVisibility(View.GONE);
        }
        // The badge is hidden first so a reused holder drops one shown for a previous complete
        // card; it is shown again only in the branch below.
        View view5 = this.badgeView;
        if (view5 != null) {
            view5.setVisibility(View.GONE);
        }
        // This comparison is case-sensitive and accepts a null mode, which simply fails and falls
        // through to the default border.
        if (kotlin.text.StringsKt.equals(cardData.mode, "complete", false)) {
            View view6 = this.badgeView;
            if (view6 != null) {
                view6.setVisibility(View.VISIBLE);
            }
            View view7 = this.borderView;
            if (view7 != null) {
                view7.setBackgroundResource(R.drawable.card_complete_border);
                // Returning here keeps the default background below from replacing the complete
                // border.
                return;
            }
            return;
        }
        // Non-complete cards get the plain background, which also clears a complete border left
        // from an earlier bind.
        View view8 = this.borderView;
        if (view8 != null) {
            view8.setBackgroundResource(R.color.ue_cards_bg);
        }
    }

    /**
     * Only null and "" become "0"; whitespace and any other text are returned as they are.
     */
    public static String orZero(String str) {
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    /**
     * The view fields start null here, and bind skips any that stay null.
     */
    public CardViewHolder2(View view) {
        super(view);
    }
}
