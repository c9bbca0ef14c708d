/*
 * Binds a NewsItem into an opinion row of the news lists. create picks the header or regular
 * layout, and the constructors look up optional subviews, any of which may be null, so every use
 * is null-checked. bind fills the thumbnail, group title, author line, title with its cintillo,
 * font sizes, antetitle, favorite icon and background. bindWithBookmark first sets the bookmark
 * icon and stores savedStore and fitStart, then calls bind; onNewsClicked later reads savedStore.
 * Holders are reused, so imageWidth and defaultBackground are captured once and kept across binds,
 * and several fields set by one bind stay for the next.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;
import com.gi.elmundo.main.configuration.MenuConfiguration;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.videos.utils.UtilsKaltura;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.views.PortadillaHighlightImageView;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.Locale;

/**
 * Opinion row of the news lists, for NewsItem (the named holders/portadillas/OpinionItemViewHolder
 * binds CMSItem). It is the opinion holder of the piece PortadillaViewHolder.2.java, built here
 * under the name its callers use, on the NewsCardViewHolder base the list adapter checks for.
 */
public class OpinionItemViewHolder extends NewsCardViewHolder {

    /**
     * Shown again at the start of every bind; hidden only when the thumbnail is neither a
     * ConfigModel nor a MultimediaVideo.
     */
    public final View imageContainer;
    public final TextView authorText;
    public final ImageView premiumIcon;
    public final View opinionAlbumIcon;
    /** The play icon over the thumbnail (the base iconView), shown once a video thumbnail loads. */
    public final ImageView videoIcon;
    /**
     * Its background colour comes from the channel; bind shows it or makes it INVISIBLE.
     */
    public final View channelDivider;

    /**
     * Set only by bindWithBookmark, and only when favoriteView exists; nothing here clears it, so
     * a plain bind keeps the store of an earlier bind.
     */
    public ActionWrapper savedStore;
    /**
     * Set on every bindWithBookmark and kept for later plain binds; when true, the image is scaled
     * FIT_START.
     */
    public boolean fitStart;
    /**
     * Chooses the title size (22sp header, 17sp otherwise) and is passed to the image URL builder.
     */
    public boolean isHeader;
    /**
     * Picks the channel divider colour and whether the economy section background is used.
     */
    public String channel;
    public final View mainLayout;
    /**
     * Used both as the "no drawable" resource id and as the length of an empty string.
     */
    public static final int DEFAULT_VALUE = 0;
    public final TextView antetitle;
    public int lastPosition = -1;
    public final TextView groupTitle;
    public final View sectionDivider;
    /**
     * The layout's own background, saved on the first bind so a section background set for the
     * economy channel can be undone when the holder is reused.
     */
    public Drawable defaultBackground;
    /**
     * The image's layout width, read the first time a ConfigModel thumbnail is bound, before any
     * posted change alters it; the landscape branch restores it.
     */
    public Integer imageWidth;

    @Override
    public int getVideoIconRes() {
        return R.drawable.ic_video;
    }

    /**
     * Construct an OpinionItemViewHolder with the specified view
     *
     * @param itemView The view that will represent an item of news
     */
    public OpinionItemViewHolder(View itemView) {
        super(itemView);

        imageContainer = itemView.findViewById(R.id.ue_cms_list_item_imagen_container);
        authorText = (TextView) itemView.findViewById(R.id.portadilla_item_author_text);
        premiumIcon = (ImageView) itemView.findViewById(R.id.portadilla_item_author_icon_prem);
        opinionAlbumIcon = itemView.findViewById(R.id.portadilla_item_opinion_album_icon);
        // Same view as the base iconView, which is read only after super has run.
        videoIcon = this.iconView;
        channelDivider = itemView.findViewById(R.id.channel_divider_item);
        mainLayout = itemView.findViewById(R.id.main_layout);
        this.antetitle = itemView.findViewById(R.id.portadilla_item_antetitle);
        groupTitle = itemView.findViewById(R.id.portadilla_item_group_title);
        sectionDivider = itemView.findViewById(R.id.section_item_divider);
    }

    /**
     * Construct an OpinionItemViewHolder with the specified view and setting the channel
     *
     * @param itemView The view that will represent an item of news
     * @param channel  The string of an news channel
     * @param isHeader if is news header
     */
    public OpinionItemViewHolder(View itemView, String channel, boolean isHeader) {
        // Runs the view lookups first; channel and isHeader are set afterwards.
        this(itemView);
        this.channel = channel;
        this.isHeader = isHeader;
    }

    /**
     * Construct an OpinionItemViewHolder with the specified view
     *
     * @param itemView The view that will represent an item of news
     * @param isHeader if is news header
     */
    public OpinionItemViewHolder(View itemView, boolean isHeader) {
        this(itemView);
        this.isHeader = isHeader;
    }

    public static final OpinionItemViewHolder create(ViewGroup parentView, int viewType, String channelString) {
        // The opinion view type and every header type get the header layout and isHeader true; all
        // other types get the regular layout. Both receive the channel string.
        if (viewType == CmsListFragment.opinionViewType || ChannelViewTypes.isHeaderType(viewType)) {
            return new OpinionItemViewHolder(EnumUtils.inflate(parentView, R.layout.portadilla_header_opinion_item, parentView, false), channelString, true);
        } else {
            return new OpinionItemViewHolder(EnumUtils.inflate(parentView, R.layout.portadilla_opinion_item, parentView, false), channelString, false);
        }
    }

    /**
     * Taps on the bookmark icon land here. savedStore is only set by bindWithBookmark, and only
     * when the bookmark view exists; without it this does nothing, with no snackbar and no icon
     * change.
     */
    @Override
    public final void onNewsClicked(NewsItem newsItem) {
        if (savedStore != null) {
            // The result picks both the message (added or removed) and the bookmark icon (on or
            // off).
            final boolean isSavedNews = savedStore.accepts(newsItem);

            int infoMessage = isSavedNews ? R.string.news_single_saved_add : R.string.news_single_saved_delete;
            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar snackbar = Snackbar.make(favoriteView, infoMessage, 0);
            ColorUtils2.configure(snackbar, false);
            snackbar.show();
            int drawableId = isSavedNews ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off;
            favoriteView.setImageDrawable(getContext().getDrawable(drawableId));
        }
    }

    /**
     * Bind the {@link NewsItem} data to the view components
     *
     * @param position The position in the adapter of the item to show
     * @param item     The news to be bind
     */
    public void bind(final int position, final NewsItem item, final ItemClickListener2 itemClickListener, final boolean hideChannelDivider) {
        if (itemClickListener != null) {
            // With a null listener, the click listener from an earlier bind stays on the reused
            // view.
            itemView.setOnClickListener(new EventDispatcher4(this, itemClickListener, position, item));
        }

        // INVISIBLE keeps the divider's space, so rows keep the same height.
        if (channelDivider != null) channelDivider.setVisibility(hideChannelDivider ? View.INVISIBLE : View.VISIBLE);
        if (imageContainer != null) imageContainer.setVisibility(View.VISIBLE);
        // The video icon starts hidden on each bind; only the video branch below shows it.
        if (videoIcon != null) videoIcon.setVisibility(View.GONE);
        final ImageView imageView = this.imageView;
        if (imageView != null) {
            if (item.getThumbnail() != null && item.getThumbnail() instanceof ConfigModel) {
                ConfigModel configModel = (ConfigModel) item.getThumbnail();
                // Captured once per holder, so later binds reuse the first measured width.
                if (imageWidth == null)
                    imageWidth = imageView.getLayoutParams().width;
                if (imageView instanceof PortadillaHighlightImageView) {
                    // Posted so the change runs after the view is laid out. Portrait images
                    // (either bound missing, or maxItems greater than minItems) wrap their width
                    // and align to the start; landscape ones get the captured width back.
                    if (configModel.maxItems == null || configModel.minItems == null || configModel.maxItems > configModel.minItems) {
                        imageView.post(new DispatchRunnable11(16, imageView));
                    } else {
                        imageView.post(() -> {
                            imageView.setAdjustViewBounds(false);
                            int width = imageWidth == null ? 0 : imageWidth;
                            imageView.setLayoutParams(new FrameLayout.LayoutParams(width, imageView.getLayoutParams().height));
                            ((PortadillaHighlightImageView) imageView).setOtherScaleType(2);
                        });
                    }
                }
                imageView.setVisibility(View.VISIBLE);
                // The URL depends on the thumbnail's aspect ratio, the header flag and whether the
                // device is a tablet.
                String url2 = com.ue.projects.framework.uecoreeditorial.utils.Utils.getUrlImage(configModel, item.getThumbARatio(), isHeader, getContext().getResources().getBoolean(R.bool.device_is_tablet));
                String placeholder = configModel.placeholder;
                // With an empty URL the image stays visible, but nothing is loaded into it.
                if (!TextUtils.isEmpty(url2)) {

                    // Only FIT_START is ever set; when fitStart is false, the scale type left by
                    // an earlier bind stays.
                    if (fitStart) imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    SpanishTextUtils.loadImageInternal(getContext(), url2, imageView, null, null, getContext().getDrawable(R.drawable.load_drawable), fitStart, new HolderObject(12, placeholder, this));
                }
            } else if (item.getThumbnail() != null && item.getThumbnail() instanceof MultimediaVideo) {
                imageView.setVisibility(View.VISIBLE);
                // The Kaltura thumbnail is sized to the list image dimensions, and the publish
                // time in milliseconds goes into the URL as its signature.
                int width = getContext().getResources().getDimensionPixelSize(R.dimen.noticias_list_image_width);
                int height = getContext().getResources().getDimensionPixelSize(R.dimen.noticias_list_image_height);
                String signatureId = String.valueOf(item.getPublishedAtMillis());
                if (item.getThumbnail().getId() != null) {
                    // The URL built from the thumbnail id is used only as a non-empty check; the
                    // loaded URL is built from the video id.
                    if (!TextUtils.isEmpty(UtilsKaltura.generateImagenURLPXKaltura(item.getThumbnail().getId(), width, height, signatureId))) {
                        String url = UtilsKaltura.generateImagenURLPXKaltura(((MultimediaVideo) item.getThumbnail()).getVideoId(), width, height, signatureId);
                        LogAndFactory.loadImage(getContext(), url, imageView, new MultiTypeHandler4(29, this));
                    }
                } else {
                    // With no thumbnail id, only the video icon is shown and no image is loaded.
                    if (videoIcon != null)
                        videoIcon.setVisibility(View.VISIBLE);
                }

            } else {
                // Reached for a null thumbnail as well as any other type.
                if (imageContainer != null) {
                    imageContainer.setVisibility(View.GONE);
                }
            }
        }

        final String channel = this.channel;
        // Checked in order Metropoli, LOC, YO, Viajes; any other channel, null included, gets
        // divider_menu.
        final int dividerColor = MenuConfiguration.isMetropoli(channel) ?
                R.color.channel_metropoli : MenuConfiguration.isLOC(channel) ?
                R.color.channel_loc :
                MenuConfiguration.isYO(channel) ?
                        R.color.channel_yo :
                        MenuConfiguration.isViajes(channel) ?
                                R.color.channel_viaje :
                                R.color.divider_menu;
        if (groupTitle != null) {
            // first is the group name, second its link; an empty or missing name hides the title
            // and the section divider.
            final String group = item.getGroup() != null ? item.getGroup().first : null;
            if (group != null && group.length() != 0) {
                groupTitle.setVisibility(View.VISIBLE);
                if (sectionDivider != null)
                    sectionDivider.setVisibility(View.VISIBLE);
                CharSequence str = Html.fromHtml(group, Html.FROM_HTML_MODE_LEGACY);
                groupTitle.setText(str);
                final String link = item.getGroup().second;
                // A non-empty link adds the section-link arrow; 0 removes any end drawable left by
                // an earlier bind.
                int resId = link != null && link.length() != DEFAULT_VALUE ? R.drawable.ic_section_link : DEFAULT_VALUE;
                // Cleared first so a reused holder drops the link listener of its previous item.
                groupTitle.setOnClickListener(null);
                groupTitle.setClickable(false);
                if (resId != DEFAULT_VALUE) {
                    // The group link opens as a section link, titled with the group name.
                    groupTitle.setOnClickListener(v -> {
                        if (itemClickListener != null) itemClickListener.openSectionLink(link, group);
                    });
                }
                groupTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
            } else {
                groupTitle.setVisibility(View.GONE);
                if (sectionDivider != null)
                    sectionDivider.setVisibility(View.GONE);
            }
        }

        if (channelDivider != null) {
            channelDivider.setBackgroundResource(dividerColor);
        }

        if (authorText != null) {

            // Hidden at the start of each bind and shown again only when some signature text is
            // built.
            authorText.setVisibility(View.INVISIBLE);
            if (premiumIcon != null) premiumIcon.setVisibility(View.GONE);

            StringBuilder builder = new StringBuilder();
            Iterable<Signature2> items = item.getFirmas();
            if (items != null) {
                for (Signature2 firma : items) {
                    if (firma.name != null && firma.name.length() != 0) {
                        // Names are joined with " / " and each location follows with ", ". For
                        // example, "Ana"/"Ed" then "Luis" with no location gives "ANA, Ed / LUIS".
                        builder.append(builder.length() > 0 ? " / " : "");
                        builder.append(firma.name.toUpperCase(Locale.ROOT));
                    }
                    // The location is appended even when the name is empty; for example, a
                    // signature with only "Madrid" gives "Madrid".
                    if (firma.location != null && firma.location.length() != DEFAULT_VALUE) {
                        builder.append(builder.length() > 0 ? ", " : "");
                        builder.append(firma.location);
                    }
                }
            }
            if (builder.length() > 0) {
                // The joined text is parsed as HTML, so markup inside names or locations is
                // rendered, not shown as text.
                CharSequence firmas = Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY);
                authorText.setText(firmas);
                authorText.setVisibility(View.VISIBLE);
                Context context = getContext();

                // The signwall icon needs both the "signwall" access type and an enabled edition;
                // a null access type counts as "".
                if (TextUtils.equals((item.getAccessType() != null ? item.getAccessType() : ""), "signwall")
                        && MasterManager.isEditionEnabled(context)) {
                    if (premiumIcon != null) premiumIcon.setVisibility(View.VISIBLE);
                    if (premiumIcon != null) premiumIcon.setImageResource(R.drawable.ic_signature_signwall);

                } else {
                    if (null != premiumIcon) {
                        premiumIcon.setVisibility(View.GONE);
                    }
                }

            } else {
                authorText.setVisibility(View.INVISIBLE);
            }
        }

        // An empty or missing cintillo falls back to the section name.
        String cintillo = item.getCintillo() != null ? item.getCintillo() : "";

        if (TextUtils.isEmpty(cintillo))
            cintillo = item.getSectionName() != null ? item.getSectionName() : "";
        Typeface semiBoldLight = ResourcesCompat.getFont(getContext(), R.font.mundo_semi_bold_italic);
        titleView.setTypeface(semiBoldLight);
        if (!TextUtils.isEmpty(cintillo)) {
            // ". " is added unless the text already ends with "."; for example, "Opinión" becomes
            // "Opinión. " and "Firma." becomes "Firma. ".
            CharSequence str = cintillo + (!cintillo.endsWith(".") ? ". " : " ");
            Spannable spanText = new SpannableString(str);
            spanText.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(getContext(), R.font.mundo_semi_bold)), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            int color = getContext().getColor(R.color.primary_color_brand_2);
            spanText.setSpan(new ForegroundColorSpan(color), 0, spanText.length(), 0);
            // The cintillo is shown in semi-bold and the brand colour, then the title is appended
            // in semi-bold italic.
            titleView.setText(spanText);
            if (item.getTitulo() != null) {
                Spannable spanText2 = new SpannableString(Html.fromHtml(item.getTitulo(), Html.FROM_HTML_MODE_LEGACY));
                spanText2.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(getContext(), R.font.mundo_semi_bold_italic)), 0, spanText2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                titleView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.mundo_semi_bold));
                titleView.append(spanText2);
            }
        } else {
            // Here cintillo is empty, so the section view is cleared.
            if (sectionView != null) sectionView.setText(cintillo);
            titleView.setText(Html.fromHtml(item.getTitulo() != null ? item.getTitulo() : "", Html.FROM_HTML_MODE_LEGACY));
        }

        // Blog posts override the typeface set above: semi-bold when italics are omitted,
        // otherwise semi-bold italic.
        if (item.getType() != null && "blogpost".equals(item.getType())) {
            Typeface typeface = ResourcesCompat.getFont(getContext(), item.isOmitirCursiva() ? R.font.mundo_semi_bold : R.font.mundo_semi_bold_italic);
            titleView.setTypeface(typeface);
        }

        // The user's size offset is added to every size; for example, an offset of 2 gives 24sp
        // for a header title, 19sp for a regular title and 13sp for the author.
        int sharedFontSize = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("shared_font_size", 0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (isHeader ? 22 : 17) + sharedFontSize);

        if (null != authorText) {
            authorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11 + (sharedFontSize));
        }

        if (antetitle != null) {
            String antetitleText = "";
            // Only Article2 items carry an antetitle; the others hide the view.
            if (item instanceof Article2) {
                antetitleText = ((Article2) item).getAntetitulo();
            }
            if (!TextUtils.isEmpty(antetitleText)) {
                antetitle.setVisibility(View.VISIBLE);
                antetitle.setText(antetitleText);
            } else {
                antetitle.setVisibility(View.GONE);
            }
        }

        if (null != favoriteView) {
            // This runs after bindWithBookmark has shown the icon, so items other than an Article2
            // with favourites available still end up hidden.
            if (item instanceof Article2 && ((Article2) item).isFavAvailableItem()) {
                favoriteView.setVisibility(View.VISIBLE);
            } else {
                favoriteView.setVisibility(View.GONE);
            }
            // Replaces any click listener from an earlier bind on each call.
            favoriteView.setOnClickListener(new OnClickDispatcher(7, this, item));

        }

        // Captured only once, before any section background replaces it.
        if (null == defaultBackground && mainLayout != null) {
            defaultBackground = mainLayout.getBackground();
        }

        // Economy rows in the light theme get a background coloured by section; every other case
        // restores the saved background.
        if (MenuConfiguration.isEconomy(channel) && !Utils.isDarkTheme(getContext())) {
            if (mainLayout != null)
                mainLayout.setBackgroundResource(MenuConfiguration.getColorBySection(item.getSectionId(), R.drawable.elmundo_list_selector));
        } else {
            if (mainLayout != null)
                mainLayout.setBackground(defaultBackground);
        }

    }


    /**
     * breakingNewsHighlightEnabled is passed on as bind's hideChannelDivider. savedStore is stored
     * only when favoriteView exists, while fitStart is always stored before bind runs.
     */
    public final void bindWithBookmark(final int position, final NewsItem item, final ItemClickListener2 itemClickListener, boolean breakingNewsHighlightEnabled, boolean singleNewsSaved, final ActionWrapper savedStore, boolean fitStart) {
        if (null != favoriteView) {
            favoriteView.setVisibility(View.VISIBLE);
            int drawableId = singleNewsSaved ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off;
            favoriteView.setImageDrawable(getContext().getDrawable(drawableId));

            this.savedStore = savedStore;
        }
        this.fitStart = fitStart;
        bind(position, item, itemClickListener, breakingNewsHighlightEnabled);
    }

    /**
     * The list fragment's name for bindWithBookmark: same arguments and work.
     */
    public final void bind(final int position, final NewsItem item, final ItemClickListener2 itemClickListener, boolean hideChannelDivider, boolean singleNewsSaved, final ActionWrapper savedStore, boolean fitStart) {
        bindWithBookmark(position, item, itemClickListener, hideChannelDivider, singleNewsSaved, savedStore, fitStart);
    }
}
