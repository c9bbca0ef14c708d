package unnamed;

import androidx.core.content.res.ResourcesCompat;
import com.gi.elmundo.main.configuration.MenuConfiguration;
import kotlin.text.StringsKt;
import com.gi.elmundo.main.util.Inflate;
import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gi.elmundo.main.R;

import java.util.List;
import java.util.Locale;

/**
 * News row of a channel section's list (loc, yodona, viajes, economia...): the portadilla row with
 * the channel layouts, as ChannelItemViewHolder is for the cards and the named
 * NoticiaCanalesItemViewHolder for CMSItem lists. The base bind runs first; the title then takes
 * the channel's font and a kicker prefix in the channel colour, the first signature and the rating
 * are shown, and Yo Dona blocks mark their first row.
 */
public class PortadillaChannelItemViewHolder extends PortadillaItemHolder {

    public final String channelName;
    public final LinearLayout channelContainer;
    public final RatingBar ratingBar;
    public final TextView kickerView;
    public final ConstraintLayout textContainer;
    public final ImageView yodonaLogo;
    private int defaultTextTopMargin;
    private int defaultTextStartMargin;

    public PortadillaChannelItemViewHolder(View itemView, int viewType, String channelName) {
        super(itemView, viewType);
        this.channelName = channelName;
        // The four channel layouts do not all hold every view, so any of these may be null.
        this.channelContainer = (LinearLayout) itemView.findViewById(R.id.channel_container);
        this.ratingBar = (RatingBar) itemView.findViewById(R.id.channel__rating_item);
        this.kickerView = (TextView) itemView.findViewById(R.id.ue_cms_list_item_cintillo);
        this.textContainer = (ConstraintLayout) itemView.findViewById(R.id.ue_cms_list_item_text_container);
        this.yodonaLogo = (ImageView) itemView.findViewById(R.id.ue_cms_list_item_imagen_yodona_bg);
        if (textContainer != null && textContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textContainer.getLayoutParams();
            defaultTextTopMargin = params.topMargin;
            defaultTextStartMargin = params.getMarginStart();
        }
    }

    /**
     * Header or list row, each with a Yo Dona variant. A view type counts as a header when it is
     * CmsListFragment.articleViewType or ChannelViewTypes.isHeaderType accepts it, as for the
     * other portadilla rows.
     */
    public static PortadillaChannelItemViewHolder create(ViewGroup parent, int viewType, String channelName) {
        boolean isHeader = viewType == CmsListFragment.articleViewType || ChannelViewTypes.isHeaderType(viewType);
        boolean yodona = Utils.isYodonaSection(channelName);
        int resourceId;
        if (isHeader) {
            resourceId = yodona ? R.layout.portadilla_header_noticia_channel_item_yodona : R.layout.portadilla_header_noticia_channel_item;
        } else {
            resourceId = yodona ? R.layout.portadilla_noticia_channel_item_yodona : R.layout.portadilla_noticia_channel_item;
        }
        return new PortadillaChannelItemViewHolder(Inflate.inflate(parent.getContext(), resourceId, parent), viewType, channelName);
    }

    /**
     * The list fragment's name for the bookmark-aware bind: same arguments and work as
     * bindItemWithBookmark.
     */
    public final void bind(Context context, int position, NewsItem item, ItemClickListener2 listener,
                           boolean drawSeparator, boolean bookmarked, EventFilter filter) {
        bindItemWithBookmark(context, position, item, listener, drawSeparator, bookmarked, filter);
    }

    /**
     * Colour and font start as the metropoli values and are replaced for loc, yodona, viajes or
     * economia channels, checked in that order so the first match wins.
     */
    @Override
    public void bindItem(Context context, int position, NewsItem item, final ItemClickListener2 listener, boolean divisorCintillo) {
        super.bindItem(context, position, item, listener, divisorCintillo);

        int colorResId = R.color.channel_metropoli;
        int fontResId = R.font.alfa_slab_one_regular;
        String channel = this.channelName;
        if (MenuConfiguration.isLOC(channel)) {
            colorResId = R.color.channel_loc;
            fontResId = R.font.valencia_bold;
        } else if (MenuConfiguration.isYO(channel)) {
            colorResId = R.color.noticia_linea_yodona;
            fontResId = R.font.juana_semibold;
        } else if (MenuConfiguration.isViajes(channel)) {
            colorResId = R.color.channel_viaje;
            fontResId = R.font.valencia_medium;
        } else if (MenuConfiguration.isEconomy(channel)) {
            colorResId = R.color.channel_economy;
            fontResId = R.font.mundo_semi_bold;
        }

        String sectionId = item.getSectionId();
        TextView title = this.titleView;
        if (title != null) {
            title.setTypeface(ResourcesCompat.getFont(context, fontResId));
        }

        // The economy selector is applied only in light mode; otherwise the container keeps the
        // layout's background.
        if (MenuConfiguration.isEconomy(sectionId) && !Utils.isDarkTheme(context)) {
            LinearLayout container = this.channelContainer;
            if (container != null) {
                container.setBackgroundResource(MenuConfiguration.getColorBySection(sectionId, R.drawable.elmundo_list_selector));
            }
        }

        if (Utils.isYodonaSection(sectionId)) {
            // Yo Dona puts the kicker in its own view, lower-cased with only the first character
            // upper-cased, so "MODA DE VERANO" becomes "Moda de verano".
            TextView kicker = this.kickerView;
            if (kicker != null) {
                String text = null;
                String cintillo = item.getCintillo();
                if (cintillo != null) {
                    text = cintillo.toLowerCase(Locale.ROOT);
                    if (text.length() > 0) {
                        text = String.valueOf(text.charAt(0)).toUpperCase(Locale.ROOT) + text.substring(1);
                    }
                }
                kicker.setText(text);
                if (title != null) {
                    title.setText(item.getTitulo());
                }
            }
        } else {
            // The kicker, or the section name when it is empty, goes in front of the title in the
            // channel colour, closed by a period unless it already ends in "." or ":".
            String prefix = item.getCintillo();
            if (prefix == null || prefix.length() == 0) {
                prefix = item.getSectionName();
            }
            if (prefix != null && prefix.length() != 0 && title != null) {
                int colorInt = context.getColor(colorResId) & 0xFFFFFF;
                String end = (!StringsKt.endsWith(prefix, ".", false) && !StringsKt.endsWith(prefix, ":", false)) ? "." : "";
                String kickerText = String.format("<font color=\"#%06x\">%s</font>", colorInt, prefix.concat(end));
                title.setText(Html.fromHtml(String.format("%s %s", kickerText, item.getTitulo()), 0));
            }
        }

        TextView author = this.authorText;
        if (author != null) {
            // Only the first signature is used: "NAME | location", or whichever of the two is
            // present. With neither the author view is hidden.
            List firmas = item.getFirmas();
            String signature = "";
            if (firmas != null && !firmas.isEmpty()) {
                Signature2 first = (Signature2) firmas.get(0);
                String name = first.name != null ? first.name.toUpperCase(Locale.ROOT) : "";
                String location = first.location != null ? first.location : "";
                signature = name;
                if (!TextUtils.isEmpty(location)) {
                    signature = TextUtils.isEmpty(name) ? location : name + " | " + location;
                }
            }
            if (!TextUtils.isEmpty(signature)) {
                author.setVisibility(View.VISIBLE);
                author.setText(Html.fromHtml(signature, 0));
            } else {
                author.setVisibility(View.GONE);
            }
        }

        // No rating hides the bar.
        RatingBar bar = this.ratingBar;
        if (bar != null) {
            NamedScore rating = item.getRating();
            if (rating != null) {
                bar.setVisibility(View.VISIBLE);
                bar.setRating(rating.score);
            } else {
                bar.setVisibility(View.GONE);
            }
        }

        // In Yo Dona blocks the first row gets the highlight divider and the logo; later rows the
        // plain divider and an INVISIBLE logo that keeps its space. A report row after the first
        // also loses the text container's top and start margins; any other row gets them back.
        String block = item.getAssignedBlock();
        ConstraintLayout container = this.textContainer;
        if (container != null && container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            boolean zeroed = Utils.isYodonaSection(sectionId) && "flex_row_report".equals(block) && position != 1;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            params.topMargin = zeroed ? 0 : defaultTextTopMargin;
            params.setMarginStart(zeroed ? 0 : defaultTextStartMargin);
        }
        if (Utils.isYodonaSection(sectionId) && block != null) {
            boolean first = position == 1;
            switch (block) {
                case "flex_dynamic_horizontal":
                case "flex_dynamic_row_horizontal":
                case "flex_dynamic_vertical":
                case "flex_dynamic_ad_headlines":
                case "flex_row_report":
                    if (this.channelDivider != null) {
                        this.channelDivider.setBackgroundResource(first ? R.color.yodonalink : R.color.noticia_linea_yodona);
                    }
                    if (this.yodonaLogo != null) {
                        this.yodonaLogo.setVisibility(first ? View.VISIBLE : View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
