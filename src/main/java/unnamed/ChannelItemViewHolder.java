/*
 * Binds a news item into a channel-styled list row. The static factory picks one of four layouts,
 * based on whether the view type is a header and whether the channel is a yodona section, and then
 * wraps the inflated view. bind runs the base binding first and then restyles the row: channel
 * colour and font, kicker merged into the title, author line, block-specific tweaks and the album
 * icon. bindWithBookmark sets up the bookmark icon before delegating to bind.
 */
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gi.elmundo.main.R;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Holds the views of a channel news item layout.
 */
public final class ChannelItemViewHolder extends PortadillaItemHolder2 {
    
    /**
     * Set at creation and drives colour and font in bind. The yodona checks in bind use the news
     * item's own section id instead.
     */
    public final String channelName;
    public final View albumIconView;
    public final LinearLayout channelContainer;
    public final View channelDivider3;
    public final TextView kickerView;
    public final ConstraintLayout textContainer;
    public final ImageView imageBackground;

    public ChannelItemViewHolder(View itemView, String channelName) {
        super(itemView, false);
        this.channelName = channelName;
        this.albumIconView = itemView.findViewById(R.id.portadilla_item_noticia_album_icon);
        this.channelContainer = (LinearLayout) itemView.findViewById(R.id.channel_container);
        this.channelDivider3 = itemView.findViewById(R.id.channel_divider_item);
        this.kickerView = (TextView) itemView.findViewById(R.id.ue_cms_list_item_cintillo);
        this.textContainer = (ConstraintLayout) itemView.findViewById(R.id.ue_cms_list_item_text_container);
        this.imageBackground = (ImageView) itemView.findViewById(R.id.ue_cms_list_item_imagen_yodona_bg);
    }

    public static final ChannelItemViewHolder create(ViewGroup viewGroup, int ViewType, String channelName) {
        // A header is either the album view type of CmsListFragment or a type that
        // ChannelViewTypes reports as a header.
        boolean isHeader = ViewType == CmsListFragment.albumViewType || ChannelViewTypes.isHeaderType(ViewType);
        boolean yodona = Utils.isYodonaSection(channelName);
        int resourceId;
        if (isHeader) {
            if (yodona) {
                resourceId = R.layout.portadilla_header_noticia_channel_item_yodona;
            } else {
                resourceId = R.layout.portadilla_header_noticia_channel_item;
            }
        } else {
            if (yodona) {
                resourceId = R.layout.portadilla_noticia_channel_item_yodona;
            } else {
                resourceId = R.layout.portadilla_noticia_channel_item;
            }
        }
        final View inflatedView = Inflate.inflate(viewGroup.getContext(), resourceId, viewGroup);
        return new ChannelItemViewHolder(inflatedView, channelName);
    }

    @Override
    public final void bind(final Context context, final int ViewType, final NewsItem news, final ItemClickListener2 itemClickListener, final boolean isReel) {
        // Runs first, so the restyling below is applied on top of whatever the base binding sets.
        super.bind(context, ViewType, news, itemClickListener, isReel);

        // Handle Typefaces and Colors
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
        }

        final String sectionId = news.getSectionId();

        // The divider takes the channel colour only when the news section is not yodona.
        boolean z = !Utils.isYodonaSection(sectionId);
        View view = this.channelDivider3;
        if (z && view != null) {
            view.setBackgroundResource(colorResId);
        }

        TextView textView = this.titleView;
        if (textView != null) {
            textView.setTypeface(ResourcesCompat.getFont(context, fontResId));
        }

        // Economy sections get a section-based background, unless the app uses the dark theme.
        if (MenuConfiguration.isEconomy(sectionId) && !Utils.isDarkTheme(context)) {
            LinearLayout linearLayout = this.channelContainer;
            if (linearLayout != null) {
                linearLayout.setBackgroundResource(MenuConfiguration.getColorBySection(sectionId, R.drawable.elmundo_list_selector));
            }
        }

        // Configure Cintillo and Title
        if (Utils.isYodonaSection(sectionId)) {
            TextView textView2 = this.kickerView;
            if (textView2 != null) {
                String str = null;
                String cintillo = news.getCintillo();
                if (cintillo != null) {
                    // Converts to sentence case: "MODA Y BELLEZA" becomes "Moda y belleza". An
                    // empty kicker stays empty, and a null kicker sets null text.
                    str = cintillo.toLowerCase(Locale.ROOT);
                    if (str.length() > 0) {
                        str = String.valueOf(str.charAt(0)).toUpperCase(Locale.ROOT) + str.substring(1);
                    }
                }
                textView2.setText(str);
                textView.setText(news.getTitulo());
            }
        } else {
            String cintillo2 = news.getCintillo();
            String firstString;
            // Falls back to the section name when the kicker is null or empty.
            if (cintillo2 != null && cintillo2.length() != 0) {
                firstString = news.getCintillo();
                if (firstString == null) {
                    firstString = "";
                }
            } else {
                firstString = news.getSectionName();
            }

            if (firstString != null && firstString.length() != 0) {
                // The mask drops the alpha byte, so 0xFF1A2B3C is printed by %06x as "#1a2b3c".
                int colorInt = context.getColor(colorResId) & 0xFFFFFF;
                // Adds a period unless the kicker already ends in "." or ":". "Opinión" becomes
                // "Opinión.", while "Última hora:" is left unchanged.
                String endString = (!StringsKt.endsWith(firstString, ".", false) && !StringsKt.endsWith(firstString, ":", false)) ? "." : "";
                String kickerTextFormatted = String.format("<font color=\"#%06x\">%s</font>", colorInt, firstString.concat(endString));
                if (textView != null) {
                    // Produces "<font color=\"#1a2b3c\">Opinión.</font> title", which is rendered
                    // as HTML. When both kicker and section name are empty, the title is not set
                    // here.
                    String titleTextFormatted = String.format("%s %s", kickerTextFormatted, news.getTitulo());
                    textView.setText(Html.fromHtml(titleTextFormatted, 0));
                }
            }
        }

        TextView textView3 = this.authorText;
        if (textView3 != null) {
            // The author line is hidden when the item has no signatures.
            Collection firmasCollection = news.getFirmas();
            if (firmasCollection != null && !firmasCollection.isEmpty()) {
                List firmas = news.getFirmas();
                firmas.getClass();

                // 1. Author Name
                String str4 = ((Signature2) firmas.get(0)).name;
                // Only the first signature is used. Its name is upper-cased and its location is
                // kept as given.
                String upperName = str4 != null ? str4.toUpperCase(Locale.ROOT) : null;
                String finalAuthorText = upperName != null ? upperName : "";

                // 2. Role
                List firmasRole = news.getFirmas();
                firmasRole.getClass();
                String str5 = ((Signature2) firmasRole.get(0)).location;
                String finalRole = str5 != null ? str5 : "";

                // 3. Logic: Insert " | " if both exist
                if (!TextUtils.isEmpty(finalRole)) {
                    if (TextUtils.isEmpty(finalAuthorText)) {
                        finalAuthorText = finalRole;
                    } else {
                        finalAuthorText = LogUtils.concat3Builder(finalAuthorText, " | ", finalRole);
                    }
                }

                // 4. Final Display
                if (!TextUtils.isEmpty(finalAuthorText)) {
                    textView3.setVisibility(View.VISIBLE);
                    // The text goes through Html.fromHtml, so any markup in the name or location
                    // is rendered rather than shown literally.
                    textView3.setText(Html.fromHtml(finalAuthorText));
                } else {
                    textView3.setVisibility(View.GONE);
                }
            } else {
                textView3.setVisibility(View.GONE);
            }
        }

        // Handle layout blocks
        if (Utils.isYodonaSection(sectionId) && news.getAssignedBlock() != null && ViewType != 1) {
            String assignedBlock = news.getAssignedBlock();
            if (assignedBlock != null) {
                ImageView imageView = this.imageBackground;
                switch (assignedBlock) {
                    // Dynamic blocks hide the background image with INVISIBLE, so it still takes
                    // up its space in the layout.
                    case "flex_dynamic_horizontal":
                    case "flex_dynamic_row_horizontal":
                    case "flex_dynamic_ad_headlines":
                    case "flex_dynamic_vertical":
                        if (imageView != null) {
                            imageView.setVisibility(View.INVISIBLE);
                        }
                        break;
                    // Report rows also clear the text container's start and top margins, enlarge
                    // the title to 22sp and recolour the divider.
                    case "flex_row_report":
                        if (imageView != null) {
                            imageView.setVisibility(View.INVISIBLE);
                        }

                        ConstraintLayout constraintLayout = this.textContainer;
                        if (constraintLayout != null && constraintLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                            layoutParams.getClass();
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            marginLayoutParams.setMarginStart(0);
                            marginLayoutParams.topMargin = 0;
                        }

                        textView.setTextSize(22.0f);
                        if (view != null) {
                            view.setBackgroundResource(R.color.noticia_linea_yodona);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        View imageContainer = this.albumIconView;
        if (imageContainer != null) {
            final View imageContainerMainImage = this.imageContainer;
            int visibility7;
            // The album icon shows only when both the main image container and the image are
            // visible, which depends on the visibilities set earlier in bind.
            if (imageContainerMainImage != null && imageContainerMainImage.getVisibility() == View.VISIBLE && this.imageView != null && this.imageView.getVisibility() == View.VISIBLE) {
                visibility7 = View.VISIBLE;
            } else {
                visibility7 = View.GONE;
            }
            imageContainer.setVisibility(visibility7);
        }
    }

    /**
     * Prepares the bookmark icon first and then runs the full bind.
     */
    @Override
    public final void bindWithBookmark(final Context context, final int ViewType, final NewsItem news, final ItemClickListener2 itemClickListener, final boolean isReel, final boolean newsIsbookmary, final EventFilter eventFilter) {
        ImageView imageView = this.favIcon;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            // The icon drawable reflects whether the news item is currently bookmarked.
            imageView.setImageDrawable(getContext().getDrawable(newsIsbookmary ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off));
            // The filter is cast to ActionWrapper, so a filter of any other type throws
            // ClassCastException.
            this.bookmarkHandler = (ActionWrapper) eventFilter;
            // The click dispatcher receives this holder and the news item, so it can act on this
            // row's bookmark.
            imageView.setOnClickListener(new OnClickDispatcher(0, this, news));
        }

        bind(context, ViewType, news, itemClickListener, isReel);
    }
}
