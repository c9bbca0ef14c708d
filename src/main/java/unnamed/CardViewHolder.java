/*
 * Binds one competitor card's data onto a list item view. bindCard wires two click targets to the
 * callback and fills every text view that exists. It then scales the title by a shared size
 * modifier, loads the image and styles the card by its mode. Every view field is null-checked, so
 * a layout that lacks some views still binds. clear does nothing.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.interfaces.UECardClickInterface;
import android.util.TypedValue;

public final class CardViewHolder extends BaseViewHolder4 {
    public static final int viewType = 0;
    public View cardContainerView;
    public TextView titleView;
    public ImageView imageView;
    public TextView scoreView;
    public TextView pointsView;
    public TextView subtitleView;
    // The title's size from its layout, read at the first bind before any resize.
    private float initialTextFontSize;
    public TextView descriptionView;
    public TextView dateView;
    public TextView statusView;
    public TextView mediaOneView;
    public TextView mediaTwoView;
    public TextView extraOneView;
    public TextView extraTwoView;
    public TextView extraThreeView;
    public TextView extraFourView;
    public View cardView;
    public View completeBadgeView;

    /**
     * Null or empty input becomes "0", so missing counters show as zero. For example, null gives
     * "0" and "7" stays "7".
     */
    public static String nonEmptyOrZero(String str) {
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    @Override
    public final void clear() {
    }

    /**
     * Each view is optional, and a null view is simply skipped. The listeners capture item, so a
     * later bind replaces them with listeners for the new item.
     */
    public final void bindCard(CompetitorCardBlock item, UECardClickInterface actionCallback) {
        View view = this.titleView;
        if (view != null) {
            // Tapping the title reports the main link. A null mode, description or link becomes an
            // empty string before it reaches the callback; title is passed as is.
            view.setOnClickListener(v -> actionCallback.onCompetitorMainLinkClicked(item.mode != null ? item.mode : "", item.title, item.description != null ? item.description : "", item.competitorMainLink != null ? item.competitorMainLink : ""));
        }
        View view2 = this.cardContainerView;
        if (view2 != null) {
            // Tapping the container reports the detail link instead, with the same null-to-empty
            // handling.
            view2.setOnClickListener(v -> actionCallback.onCompetitorStatsLinkLinkClicked(item.mode != null ? item.mode : "", item.title, item.competitorDetailLink != null ? item.competitorDetailLink : ""));
        }
        TextView textView2 = this.titleView;
        if (textView2 != null) {
            textView2.setText(item.title);
        }
        TextView textView3 = this.scoreView;
        if (textView3 != null) {
            // Concatenating with an empty string turns the score into its text form.
            textView3.setText(item.score + "");
        }
        TextView textView4 = this.pointsView;
        if (textView4 != null) {
            // Null or empty points show nothing. Otherwise the value is joined with " Puntos", so
            // "12" becomes "12 Puntos".
            textView4.setText(TextUtils.isEmpty(item.points) ? "" : StringJoiner2.concat(item.points, " Puntos"));
        }
        TextView textView5 = this.subtitleView;
        if (textView5 != null) {
            textView5.setText(item.subtitle);
        }
        TextView textView6 = this.descriptionView;
        if (textView6 != null) {
            textView6.setText(item.description);
        }
        TextView textView7 = this.dateView;
        if (textView7 != null) {
            textView7.setText(item.date);
        }
        TextView textView8 = this.extraOneView;
        if (textView8 != null) {
            textView8.setText(nonEmptyOrZero(item.extraOne));
        }
        TextView textView9 = this.extraTwoView;
        if (textView9 != null) {
            textView9.setText(nonEmptyOrZero(item.extraTwo));
        }
        TextView textView10 = this.extraThreeView;
        if (textView10 != null) {
            textView10.setText(nonEmptyOrZero(item.extraThree));
        }
        TextView textView11 = this.statusView;
        if (textView11 != null) {
            textView11.setText(nonEmptyOrZero(item.status));
        }
        TextView textView12 = this.mediaOneView;
        if (textView12 != null) {
            // The media lines always show a value: "Media: 0" when the field is empty.
            textView12.setText("Media: " + nonEmptyOrZero(item.mediaOne));
        }
        TextView textView13 = this.extraFourView;
        if (textView13 != null) {
            textView13.setText(nonEmptyOrZero(item.extraFour));
        }
        TextView textView14 = this.mediaTwoView;
        if (textView14 != null) {
            textView14.setText("Media: " + nonEmptyOrZero(item.mediaTwo));
        }
        // The layout size is captured only once. Later binds reuse it, so the modifier is added to
        // the original size instead of piling up on an already enlarged one. If the stored value
        // is 0, it is read again on the next bind.
        if (initialTextFontSize == 0 && this.titleView != null) initialTextFontSize = this.titleView.getTextSize();
        float baseTextSize = initialTextFontSize;
        View titleContainer = this.titleView;
        // The modifier is converted from sp to pixels and added to the base size. The result is
        // applied with COMPLEX_UNIT_PX, so it is not scaled again. When the title view is missing,
        // a null context is passed.
        float textSize = baseTextSize + Utils.spToPx(titleContainer != null ? titleContainer.getContext() : null, BaseViewHolder4.textSizeMod);
        TextView textView15 = this.titleView;
        if (textView15 != null) {
            textView15.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        ImageView imageView2 = this.imageView;
        if (imageView2 != null) {
            synchronized (ServiceLocator3.lock) {
            }
            ServiceLocator3.INSTANCE.getImageLoaderInterface();
            Context context = getContext();
            String imageUrl = item.imageUrl;
            if (imageUrl == null) {
                // A null image URL is passed to the loader as an empty string.
                imageUrl = "";
            }
            SpanishTextUtils.loadImageWithDefault(context, imageUrl, imageView2, null, null);
        }
        View view3 = this.completeBadgeView;
        if (view3 != null) {
            // The badge is hidden first, so a view reused from a complete card does not keep
            // showing it.
            view3.setVisibility(View.GONE);
        }
        // The comparison is case-sensitive, and a null mode gives false, so it goes to the
        // plain-background branch.
        if (StringsKt.equals(item.mode, "complete", false)) {
            View view4 = this.completeBadgeView;
            if (view4 != null) {
                view4.setVisibility(View.VISIBLE);
            }
            View view5 = this.cardView;
            if (view5 == null) {
                return;
            } else {
                view5.setBackgroundResource(R.drawable.card_complete_border);
            }
        } else {
            View view6 = this.cardView;
            if (view6 == null) {
                return;
            } else {
                // Every mode other than "complete" gets the plain card background color.
                view6.setBackgroundResource(R.color.ue_cards_bg);
            }
        }
    }

    public CardViewHolder(View view) {
        super(view);
    }
}
