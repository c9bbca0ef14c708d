/*
 * Fills a news list row from a NewsItem, where any of the row's views may be absent from the
 * inflated layout. Each bind call sets or resets the image, group title, signatures, headline,
 * antetitle, bookmark and background, so a row shown again for another item drops the previous
 * item's state. The create factory picks the header or regular layout. bindWithBookmark stores the
 * saved-news store and the fitStart flag and then runs bind; updateBookmarkState later reads that
 * store to choose the snackbar message and bookmark icon. findViewById returns null for ids a
 * layout lacks, which is why bind null-checks these views.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.views.PortadillaHighlightImageView;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.Locale;

/**
 * View Holder class to bind news items to adapter
 */
public class PortadillaViewHolder extends BaseNewsViewHolder {


    /**
     * Hidden only when the item has no usable thumbnail type; every bind first makes it visible
     * again.
     */
    public final View imageContainer;
    public final TextView authorText;
    public final ImageView premiumIcon;
    public final View opinionAlbumIcon;
    public final View channelDivider;

    /**
     * Set only by bindWithBookmark, and only when bookmarkView exists. While it is null,
     * updateBookmarkState does nothing.
     */
    public ActionWrapper savedStore;
    /**
     * Read by bind, so bindWithBookmark sets it before calling bind. When true, remote images use
     * FIT_START scaling.
     */
    public boolean fitStart;
    /**
     * Chooses both the channel divider colour and whether the row gets a section background.
     */
    public String channel;
    public final View mainLayout;
    /**
     * Serves both as the "no drawable" resource id and as the zero length tested for empty
     * strings.
     */
    public static final int DEFAULT_VALUE = 0;
    public final TextView antetitle;
    public int lastPosition= -1;
    public final TextView groupTitle;
    public final View sectionDivider;
    /**
     * Captured from mainLayout on the first bind and restored whenever the channel has no section
     * background, so a reused row loses any section selector it had.
     */
    public Drawable defaultBackground;
    /**
     * Taken once from the image's layout params on the first bind that has a ConfigModel
     * thumbnail; later binds keep that first value.
     */
    public Integer imageWidth;

    @Override
    public final int getPlaceholderResId() {
        return R.drawable.ic_video;
    }

    /**
     * Construct a PortadillaViewHolder with the specified view
     *
     * @param itemView The view that will represent an item of news
     */
    public PortadillaViewHolder(View itemView) {
        // Views missing from the inflated layout stay null here.
        super(itemView);

        imageContainer = itemView.findViewById(R.id.ue_cms_list_item_imagen_container);
        authorText = (TextView) itemView.findViewById(R.id.portadilla_item_author_text);
        premiumIcon = (ImageView) itemView.findViewById(R.id.portadilla_item_author_icon_prem);
        opinionAlbumIcon = itemView.findViewById(R.id.portadilla_item_opinion_album_icon);
        channelDivider = itemView.findViewById(R.id.channel_divider_item);
        mainLayout = itemView.findViewById(R.id.main_layout);
        this.antetitle = itemView.findViewById(R.id.portadilla_item_antetitle);
        groupTitle= itemView.findViewById(R.id.portadilla_item_group_title);
        sectionDivider= itemView.findViewById(R.id.section_item_divider);
    }

    /**
     * Construct a PortadillaViewHolder with the specified view and setting the channel
     *
     * @param itemView The view that will represent an item of news
     * @param channel  The string of an news channel
     * @param isHeader if is news header
     */
    public PortadillaViewHolder(View itemView, String channel, boolean isHeader) {
        // Delegates view lookup to the single-argument constructor, then records the channel and
        // header flag for bind.
        this(itemView);

        this.channel = channel;
        this.isHeader = isHeader;
    }
    /**
     * Construct a PortadillaViewHolder with the specified view
     *
     * @param itemView The view that will represent an item of news
     * @param isHeader if is news header
     */
    public PortadillaViewHolder(View itemView, boolean isHeader) {
        this(itemView);
        this.isHeader = isHeader;
    }

    /**
     * The opinion view type and any header view type both get the header layout and isHeader true;
     * every other type gets the regular opinion layout.
     */
    public static final PortadillaViewHolder create(ViewGroup parentView, int viewType, String channelString) {
        if(viewType == CmsListFragment.opinionViewType || ViewTypeUtils.isHeaderViewType(viewType)) {
            return new PortadillaViewHolder(ViewInflater.inflate(parentView, R.layout.portadilla_header_opinion_item, parentView, false), channelString,true);
        } else {
            return new PortadillaViewHolder(ViewInflater.inflate(parentView, R.layout.portadilla_opinion_item, parentView, false),channelString, false);
        }
    }

    @Override
    public final void updateBookmarkState(NewsItem newsItem) {
        if (savedStore != null) {
            final Boolean isSavedNews = savedStore.accepts(newsItem);

            // accepts returns a Boolean, and comparing it with true makes a null result count as
            // not saved, giving the delete message.
            int infoMessage = StringUtils3.areEqual(isSavedNews, true) ? R.string.news_single_saved_add : R.string.news_single_saved_delete;
            AppSnackbar snackbar = AppSnackbar.make(bookmarkView, infoMessage, 0);
            ColorUtils2.styleSnackbar(snackbar, false);
            snackbar.show();
            // The icon follows the same saved test as the message, so the snackbar and the
            // bookmark image always agree.
            int drawableId = StringUtils3.areEqual(isSavedNews, true) ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off;
            bookmarkView.setImageDrawable(getContext().getDrawable(drawableId));
        }
    }

    /**
     * Bind the {@link NewsItem} data to the view components
     *
     * @param position The position in the adapter of the item to show
     * @param item     The news to be bind
     */

    public void bind(final int position, final NewsItem item, final ItemClickListener2<NewsItem> itemClickListener, final boolean hideChannelDivider) {
        // The listener captures this position and item, so a reused row reports the item from its
        // latest bind.
        itemView.setOnClickListener(new ItemViewClickListener(this, position, item, itemClickListener));

        // INVISIBLE rather than GONE keeps the divider's space in the layout.
        if (channelDivider != null) channelDivider.setVisibility(hideChannelDivider ? View.INVISIBLE : View.VISIBLE);
        if (imageContainer != null) imageContainer.setVisibility(View.VISIBLE);
        if (imageView != null) {
            if (item.getThumbnail() != null && item.getThumbnail() instanceof ConfigModel) {
                ConfigModel configModel = (ConfigModel) item.getThumbnail();
                // Only the first ConfigModel bind records the width.
                if (imageWidth==null)
                imageWidth= imageView.getLayoutParams().width;
                if (imageView instanceof PortadillaHighlightImageView) {
                    // When either bound is missing, or maxItems exceeds minItems, the first
                    // runnable is posted; only when maxItems is at most minItems is the second one
                    // posted. Both run later on the view's message queue.
                    if (configModel.maxItems== null || configModel.minItems== null || configModel.maxItems > configModel.minItems) {
                        imageView.post(new DispatchRunnable11(16, imageView));
                    }else {
                        imageView.post(new TaskRunnable3(12, imageView, this));
                    }
                }
                imageView.setVisibility(View.VISIBLE);
                // The URL depends on the model, the item's thumbnail aspect ratio, the header flag
                // and the tablet resource flag, so the same item can resolve differently on a
                // header row or a tablet.
                String url2 = ViewUtils3.resolveImageUrl(configModel,item.getThumbnailARatio(),isHeader,getContext().getResources().getBoolean(R.bool.device_is_tablet));
                String placeholder = configModel.placeholder;
                // With an empty URL no load starts, and this bind clears the view's current
                // drawable.
                if (!TextUtils.isEmpty(url2)) {

                    // The scale type is set only when fitStart is true; a false flag leaves
                    // whatever scale type the view already has.
                    if(fitStart)imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    SpanishTextUtils.loadImageInternal(getContext(), url2, imageView, null, null, getContext().getDrawable(R.drawable.load_drawable), fitStart, new HolderObject(12, placeholder, this));
                } else {
                    imageView.setImageDrawable(null);
                }
            } else if (item.getThumbnail() != null && item.getThumbnail() instanceof MultimediaVideo) {
                // Video thumbnails are sized from the list image dimensions, and the item's
                // publish time in milliseconds serves as the signature string.
                imageView.setVisibility(View.VISIBLE);
                int width = getContext().getResources().getDimensionPixelSize(R.dimen.noticias_list_image_width);
                int height = getContext().getResources().getDimensionPixelSize(R.dimen.noticias_list_image_height);
                String signatureId = String.valueOf(item.getPublishedAtMillis());
                if (item.getThumbnail() != null && item.getThumbnail().getId() != null) {
                    // The URL built from the thumbnail id only decides whether to load at all; the
                    // URL actually loaded is built from the video's videoId with the same size and
                    // signature.
                    if (!TextUtils.isEmpty(ParcelWriter.buildVideoThumbnailUrl(item.getThumbnail()!=null?item.getThumbnail().getId():null, width,height,signatureId))) {
                        String url =ParcelWriter.buildVideoThumbnailUrl(((MultimediaVideo)item.getThumbnail()).videoId, width,height, signatureId);
                        com.bumptech.glide.a.d(getContext())
                                .j(url)
                                .u( new ThumbnailLoadListener(this))
                                .z(imageView);
                    }
                }else {
                    // With no thumbnail id, no image is requested, and the media icon is shown
                    // instead.
                    if (mediaIconView!=null)
                    mediaIconView.setVisibility(View.VISIBLE);
                }

            } else {
                // Thumbnails of any other type, or no thumbnail, collapse the whole image area.
                if (imageContainer != null) {
                    imageContainer.setVisibility(View.GONE);
                }
            }
        }

        final String channel = this.channel;
        // The checks run in order and the first match wins; a channel that matches none gets the
        // neutral divider_menu colour.
        final int dividerColor = ColorResolver.isMetropoliChannel(channel) ?
                R.color.channel_metropoli : ColorResolver.isLocChannel(channel) ?
                R.color.channel_loc :
                ColorResolver.isYoChannel(channel) ?
                        R.color.channel_yo :
                        ColorResolver.isViajeChannel(channel) ?
                                R.color.channel_viaje :
                                R.color.divider_menu;
        if(groupTitle!=null){
            // The group is a pair: the first value is the HTML title and the second is an optional
            // link.
            String group= item.getGroup()!=null ? item.getGroup().first : null;
            if (group != null && group.length()!= 0) {
                groupTitle.setVisibility(View.VISIBLE);
                if(sectionDivider!=null)
                    sectionDivider.setVisibility(View.VISIBLE);
                CharSequence str = Html.fromHtml(item.getGroup()!=null?item.getGroup().first!=null?item.getGroup().first:"":"", Html.FROM_HTML_MODE_LEGACY);
                groupTitle.setText(str);
                String link = item.getGroup()!=null ? item.getGroup().second : null;
                // A non-empty link gives the section-link drawable and a click listener; otherwise
                // resId stays 0, which removes the end drawable and the listener, so a reused row
                // keeps neither.
                int resId = link != null && link.length() != DEFAULT_VALUE ? R.drawable.ic_section_link : DEFAULT_VALUE;
                if (resId!= DEFAULT_VALUE) {
                    groupTitle.setOnClickListener(new LinkClickListener(itemClickListener, item));
                } else {
                    groupTitle.setOnClickListener(null);
                }
                groupTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
            }else{
                groupTitle.setVisibility(View.GONE);
                if(sectionDivider!=null)
                    sectionDivider.setVisibility(View.GONE);
            }}

        if (channelDivider != null) {
            channelDivider.setBackgroundResource(dividerColor);
        }

        if (authorText != null) {

            // The author line starts INVISIBLE, keeping its space, and the premium icon starts
            // GONE; both are shown again only when signatures produce text.
            authorText.setVisibility(View.INVISIBLE);
            if (premiumIcon != null) premiumIcon.setVisibility(View.GONE);

            StringBuilder builder = new StringBuilder();
            Iterable<Signature2> items = item.getFirmas();
            if(items!= null) {
                // Names are upper-cased and joined with " / ", and each description follows its
                // own name after ", ". For example, Ana with description Madrid followed by Luis
                // with none gives "ANA, Madrid / LUIS". The result is parsed as HTML.
                for (Signature2 firma : items) {
                    if (firma.name != null && firma.name .length() != 0) {
                        builder.append(builder.length() > 0 ? " / " : "");
                        builder.append(firma.name != null ? firma.name.toUpperCase(Locale.ROOT) : null);
                    }
                    if (firma.description != null && firma.description.length() != DEFAULT_VALUE) {
                        builder.append(builder.length() > 0 ? ", " : "");
                        builder.append(firma.description);
                    }
                }
            }
            if (builder.length() > 0) {
                CharSequence firmas = Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY);
                authorText.setText(firmas);
                authorText.setVisibility(View.VISIBLE);
                Context context = getContext();

                // The signwall icon appears only when the access type is exactly "signwall" and
                // the edition check passes; a null access type compares as an empty string.
                if (TextUtils.equals((item.getAccessType()!=null ? item.getAccessType() : ""), "signwall")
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

        // The cintillo falls back to the section name when it is null or empty, so a row can lead
        // with its section.
        String cintillo = item.getCintillo() != null ? item.getCintillo() : "";

        if (TextUtils.isEmpty(cintillo))
            cintillo = item.getSectionName() != null ? item.getSectionName() : "";
        // Italic is the default headline face; the branches below may replace it.
        Typeface semiBoldLight = FontUtils.getFont(getContext(),R.font.mundo_semi_bold_italic);
        titleView.setTypeface(semiBoldLight);
        if (!TextUtils.isEmpty(cintillo)) {
            // A separator is added unless the text already ends with a period. For example,
            // "Politics" becomes "Politics. " and "USA." becomes "USA. ". The prefix is then
            // styled semi-bold in the brand colour.
            CharSequence str =  cintillo + ( !StringUtils4.endsWith(cintillo, ".",false) ? ". ": " ");
            Spannable spanText = new SpannableString(str);
            spanText.setSpan(new CustomTypefaceSpan(FontUtils.getFont(getContext(),R.font.mundo_semi_bold)), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            int color = getContext().getColor(R.color.primary_color_brand_2);
            spanText.setSpan(new ForegroundColorSpan(color), 0, spanText.length(), 0);
            titleView.setText(spanText);
            if(item.getTitulo()!=null) {
                Spannable spanText2 = new SpannableString(Html.fromHtml(item.getTitulo() != null ? item.getTitulo() : "", Html.FROM_HTML_MODE_LEGACY));
                spanText2.setSpan(new CustomTypefaceSpan(FontUtils.getFont(getContext(),R.font.mundo_semi_bold_italic)), 0, spanText2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // The appended title keeps its italic span, while the view's base typeface
                // switches to semi-bold for the prefix.
                titleView.setTypeface(FontUtils.getFont(getContext(),R.font.mundo_semi_bold));
                titleView.append(spanText2);
            }
        } else {
            // With no cintillo, the separate cintillo view is cleared to an empty string and the
            // headline is only the HTML title.
            if (cintilloView != null) cintilloView.setText(cintillo);
            titleView.setText(Html.fromHtml(item.getTitulo()!=null?item.getTitulo():"",Html.FROM_HTML_MODE_LEGACY));
        }

        if (item.getType() != null && "blogpost".equals(item.getType())) {
            // Blog posts override the typeface chosen above: semi-bold when italics are to be
            // omitted, semi-bold italic otherwise.
            Typeface typeface = FontUtils.getFont(getContext(), item.isOmitirCursiva() ? R.font.mundo_semi_bold : R.font.mundo_semi_bold_italic);
            titleView.setTypeface(typeface);
        }

        // The stored font-size preference is an offset added to the base size. For example, an
        // offset of 2 gives 24sp on header rows, 19sp on other rows and 13sp for the author line.
        int sharedFontSize = Exceptions.getPreferences(getContext()).getInt("shared_font_size", 0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (isHeader ? 22 : 17) + sharedFontSize);

        if (null != authorText) {
            authorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11 + (sharedFontSize));
        }

        if (antetitle != null) {
            String antetitleText = "";
            // Only Article2 items supply an antetitle; any other item hides the view.
            if (item instanceof Article2) {
                antetitleText = ((Article2) item).getAntetitle();
            }
            if (!TextUtils.isEmpty(antetitleText)) {
                antetitle.setVisibility(View.VISIBLE);
                antetitle.setText(antetitleText);
            } else {
                antetitle.setVisibility(View.GONE);
            }
        }

        if (null != bookmarkView) {
            // This overrides the VISIBLE state that bindWithBookmark set, so the bookmark stays
            // shown only for saveable Article2 items.
            if (item instanceof Article2 && ((Article2) item).isSaveable()) {
                bookmarkView.setVisibility(View.VISIBLE);
            } else {
                bookmarkView.setVisibility(View.GONE);
            }
            // The click listener is attached even when the bookmark is hidden.
            bookmarkView.setOnClickListener(new IndexedClickListener(7, this, item));

        }

        // Caching happens only while defaultBackground is still null, so the first layout
        // background seen is the one restored on later binds.
        if (null == defaultBackground && mainLayout != null) {
            defaultBackground = mainLayout.getBackground();
        }else if(null == defaultBackground && mainLayout == null){
            defaultBackground=null;
        }


        // Section backgrounds apply only in light mode and only for channels that have one; in
        // every other case the cached background is put back.
        if (ColorResolver.hasSectionBackground(channel) &&  !StringUtils3.isDarkMode(getContext())) {
            if (mainLayout != null)
                mainLayout.setBackgroundResource(ColorResolver.getSectionSelector(item.getSectionId(), R.drawable.elmundo_list_selector));
        } else {
            if (mainLayout != null)
                mainLayout.setBackground(defaultBackground);
        }

    }


    /**
     * The breakingNewsHighlightEnabled flag is passed to bind as its hideChannelDivider argument.
     */
    public final void bindWithBookmark(final int position, final NewsItem item, final ItemClickListener2<NewsItem> itemClickListener, boolean breakingNewsHighlightEnabled, boolean singleNewsSaved, final ActionWrapper savedStore, boolean fitStart) {
        if (null != bookmarkView) {
            bookmarkView.setVisibility(View.VISIBLE);
            int drawableId = singleNewsSaved ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off;
            bookmarkView.setImageDrawable(getContext().getDrawable(drawableId));

            this.savedStore = savedStore;
        }
        // Stored before bind runs, because bind reads fitStart when it loads the image.
        this.fitStart=fitStart;
        bind(position, item, itemClickListener, breakingNewsHighlightEnabled);
    }
}
