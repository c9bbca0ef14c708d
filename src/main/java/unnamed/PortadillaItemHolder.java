/*
 * Binds a news item to one row of the news lists and runs the video player that can play inside
 * that row. createHolder picks a layout from the view type and a stored appearance preference, and
 * the constructor looks up views that a given layout may not contain, so later code null-checks
 * most of them. bindItem fills the row from a NewsItem and keeps it in item, which
 * updateEmbeddedVideo and loadVideo read later. The player moves between the row's own container
 * and a shared floating container as updateEmbeddedVideo opens or closes it. loadVideo starts
 * playback only once the player exists and the row is shown, and releasePlayer resets the row to
 * its unplayed state.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.video.KalturaItemViewHolder;
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dailymotion.player.android.sdk.PlayerView;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSDetailActivity;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.views.PortadillaHighlightImageView;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

/**
 * Row holder whose video fields form a small state machine. embedReady, embedHolder and
 * playerStarted go forward through updateEmbeddedVideo and loadVideo, and releasePlayer takes them
 * back.
 */
public class PortadillaItemHolder extends NewsViewHolder2 {

    /**
     * Views looked up by id in the constructor. Any of them is null when the inflated layout has
     * no view with that id, which is why every use is guarded.
     */
    public final View             mainContainer,
                                  channelDivider,
                                  albumIcon,
                                  sectionDivider,
                                  imageContainer;
    public final RecyclerView     timelineView;
    public final TextView         authorText,
                                  antetitleText,
                                  groupTitle;
    public final ImageView        authorIcon;
    public final ConstraintLayout cintilloContainer;

    /**
     * Player lifecycle flags. autoPlayEnabled holds the last autoplay request, visibleToUser
     * follows onShown and onHidden, embedInflated becomes true once a player view has been
     * inflated, and playerStarted stops loadVideo from binding the same player twice.
     */
    public boolean        autoPlayEnabled,
                          visibleToUser,
                          embedInflated,
                          playerStarted;
    /**
     * True while the embedded container is free to take a player. updateEmbeddedVideo goes on only
     * when its open argument equals this flag, so an open needs true and a close needs false.
     */
    public boolean        embedReady = true;
    /**
     * Author text size in pixels, captured once, so that updateTextSizes always adds to the
     * layout's own size and never to an earlier result. It is 0 when the layout has no author
     * view.
     */
    public final float    baseTextSize;
    /**
     * Player holder created by updateEmbeddedVideo when it inflates a new player. releasePlayer
     * stops it and sets it back to null.
     */
    public KalturaItemViewHolder embedHolder;

    public final ViewGroup embeddedVideoContainer;
    /**
     * Shared floating player slot, assigned from outside this holder. A closed embedded player is
     * moved into it, and an open one is taken back out of it.
     */
    public ViewGroup         floatingContainer;
    /**
     * Item from the last bindItem call. The video methods read it, so they do nothing useful
     * before the first bind.
     */
    public NewsItem          item;
    /**
     * Autoplay video found for the current item on each open or close request. It can be null, and
     * then no player is opened.
     */
    public MultimediaVideo   videoItem;
    /**
     * Gets fullscreen changes from the player. When it is null, the player is bound with no
     * fullscreen callback.
     */
    public CmsListFragment   itemType;
    /**
     * Set by bindItemWithBookmark. When it is null, bindExtras does nothing.
     */
    public EventFilter       eventFilter;
    /**
     * Container handed to the player holder in loadVideo, assigned from outside this holder.
     */
    public ViewGroup         embedContainer;
    /**
     * Layout width of the image view, read on the first bind that has a ConfigModel thumbnail and
     * kept for every later bind.
     */
    public Integer           defaultImageWidth;

    /**
     * View type passed to createHolder. It decides the tablet layout flag and whether the title
     * gets its own click listener.
     */
    public final int viewType;
    /**
     * Block view type of the row (BlockViewUtils), checked when a row is clicked.
     */
    public int listPosition = 0;

    /**
     * Looks up every optional view. Ids missing from the inflated layout leave their fields null.
     */
    public PortadillaItemHolder(View v, int viewType) {
        super(v);

        // Grupo principal
        groupTitle             = v.findViewById( R.id.portadilla_item_group_title);
        // Shown only together with a visible group title, and never for the breaking view type.
        sectionDivider         = v.findViewById( R.id.section_item_divider);

        // Intro
        sectionView            = v.findViewById( R.id.portadilla_item_section_text);

        // Autor/es
        authorText             = v.findViewById( R.id.portadilla_item_author_text);
        // Signwall icon, shown next to the author line only for signwall items.
        authorIcon             = v.findViewById(R.id.portadilla_item_author_icon_prem);

        // Contenedor imagen
        imageContainer         = v.findViewById( R.id.ue_cms_list_item_imagen_container);
        // Hidden on every bind.
        albumIcon              = v.findViewById( R.id.portadilla_item_noticia_album_icon);

        // Divisor de cintillo
        channelDivider         = v.findViewById( R.id.channel_divider_item);

        // Background switches between the video section color and the list selector in the light
        // theme.
        mainContainer          = v.findViewById( R.id.ue_cms_list_item_main_container);

        // Vídeo
        embeddedVideoContainer = v.findViewById( R.id.ue_cms_embedded_video_container);

        // RecyclerView de timeline
        timelineView           = v.findViewById( R.id.recyclerview_timeline);

        // Antetítulo
        antetitleText          = v.findViewById( R.id.portadilla_item_antetitle);

        // Cintillo
        cintilloContainer      = v.findViewById(R.id.portadilla_item_cintillo_container);
        // Local only.
        TextView cintilloLabel = v.findViewById(R.id.portadilla_item_lb_cintillo);

        // Records the layout's pixel size before updateTextSizes can change it.
        baseTextSize           = authorText != null ? authorText.getTextSize() : 0;

        this.viewType = viewType;
        // Article, breaking and header rows use the tablet image sizes and font rules. Every other
        // type does not.
        isTabletLayout = (viewType == CmsListFragment.articleViewType
                || viewType == CmsListFragment.breakingViewType
                || ChannelViewTypes.isHeaderType(viewType));
    }

    /**
     * Chooses the row layout. Article and header types use the header layout, other types go
     * through their own checks, and the "apariencia_diseno" preference switches the breaking,
     * article and header rows to related_item. For example, breakingViewType with the preference
     * false inflates portadilla_header_first_item_portada, and with it true inflates related_item.
     */
    public static PortadillaItemHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType != CmsListFragment.articleViewType && !ChannelViewTypes.isHeaderType(viewType)) {
            // View type 99 always uses related_item, whatever the preference says.
            if (viewType == 99) {
                return new PortadillaItemHolder(EnumUtils.inflate(parent, R.layout.related_item, parent, false), viewType);
            }
            if (viewType == CmsListFragment.portadillaViewType) {
                return new PortadillaItemHolder(EnumUtils.inflate(parent, R.layout.portadilla_noticia_autoplay_item, parent, false), viewType);
            }
            if (viewType == CmsListFragment.breakingViewType) {
                if (PreferenceManager.getDefaultSharedPreferences(parent.getContext()).getBoolean("apariencia_diseno", false)) {
                    return new PortadillaItemHolder(EnumUtils.inflate(parent, R.layout.related_item, parent, false), viewType);
                }
                return new PortadillaItemHolder(EnumUtils.inflate(parent, R.layout.portadilla_header_first_item_portada, parent, false), viewType);
            }
            // Every other view type falls back to the plain news item layout.
            return new PortadillaItemHolder(EnumUtils.inflate(parent, R.layout.portadilla_noticia_item, parent, false), viewType);
        }
        // Reached only for article and header view types.
        if (PreferenceManager.getDefaultSharedPreferences(parent.getContext()).getBoolean("apariencia_diseno", false)) {
            return new PortadillaItemHolder(EnumUtils.inflate(parent, R.layout.related_item, parent, false), viewType);
        }
        return new PortadillaItemHolder(EnumUtils.inflate(parent, R.layout.portadilla_header_noticia_item, parent, false), viewType);
    }

    /**
     * Hides the keyboard first, then sends the click either to item selection or to the item's
     * link. For example, with listPosition a block view type, silentClick false and pos 3, the
     * link is opened. With silentClick true the item is selected, and pos -1 always leads to the
     * link.
     */
    public final void handleClick( final int pos, final NewsItem item, final ItemClickListener2 listener, final boolean silentClick) {

        ViewUtils3.hideKeyboard(itemView);

        // When the listener is null, nothing further happens.
        if (listener != null && !(com.ue.projects.framework.uecoreeditorial.utils.BlockViewUtils.isBlockViewType(listPosition) && !silentClick) && pos != -1) listener.onItemSelected(pos, item, itemView);
        else if (listener != null) listener.openSectionLink(item.getLink(), null);
    }

    /**
     * Opens the player in the row (open true) or closes it (open false). Opening reclaims a player
     * from the floating slot, keeps a player that is already present, or inflates a new one.
     * Closing moves the player into the floating slot with a title made of the section and the
     * headline.
     */
    public final void updateEmbeddedVideo(final boolean open, final boolean autoplay) {

        ViewGroup floatingVideo;

        // Stored before the guards, so loadVideo uses the latest autoplay value even when this
        // call returns early.
        autoPlayEnabled  = autoplay;

        // Repeated opens or repeated closes return here. For example, a second open after a first
        // one finds embedReady false and stops.
        if (item == null || open != embedReady) return;
        videoItem        = ScreenUtils.findAutoplayVideo(getContext(), item);

        if (embeddedVideoContainer == null) return;
        // With open true but no autoplay video for the item, control takes the close branch
        // instead.
        if (open && videoItem != null) {

            embeddedVideoContainer.setVisibility(View.VISIBLE);

            boolean cancelOpenSequence = false;

            // Reclaims a player that is playing in the floating slot. The same view is moved back
            // into the row, so playback is not restarted.
            if (floatingContainer != null && (floatingVideo = floatingContainer.findViewById(R.id.ue_floating_video)).getChildCount() > 0) {

                 View video = floatingVideo.getChildAt(0);

                if (video != null) {

                    floatingVideo.removeAllViews();
                    embeddedVideoContainer.addView(video);
                    // Marks the row as holding the player, so the next call that can go on is a
                    // close.
                    embedReady       = false;

                    floatingContainer.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the image's space, and releasePlayer looks
                    // for exactly INVISIBLE when it restores the image.
                    imageView.setVisibility(View.INVISIBLE);

                    final PlayerView playerWebView = embeddedVideoContainer.findViewById(R.id.dm_player_web_view);

                    // Sizes the player to a 16:9 frame. This needs an Activity context.
                    if (playerWebView != null && getContext() instanceof Activity)
                        VideoUtils.Companion.resizeView((Activity) getContext(), playerWebView, 16, 9);

                    cancelOpenSequence = true;

                }

            }

            // A player already attached to the row is kept as it is and only marked as open.
            if (!cancelOpenSequence && embeddedVideoContainer.getChildCount() > 0) {

                embedReady         = false;
                cancelOpenSequence = true;

            }

            if (!cancelOpenSequence) {

                // Once a player has been inflated, an autoplay request does not inflate another
                // one. Only a non-autoplay open does.
                if (autoplay && embedInflated) return;

                imageView.setVisibility(View.INVISIBLE);
                embedInflated = true;
                // The new player is inflated with no parent, and addView then attaches it to the
                // row.
                embedHolder =
                        new KalturaItemViewHolder(LayoutInflater.from(getContext()).inflate(
                                        R.layout.ue_cell_embedded_video, null, false), false);

                embeddedVideoContainer.addView(embedHolder.itemView);
                embedReady = false;

                // Starts playback only if the row is already shown. Otherwise onShown starts it
                // later.
                loadVideo();

            }

        } else {

            // Closing with an empty row container only hides the container.
            if (embeddedVideoContainer.getChildCount() > 0) {

                View video = embeddedVideoContainer.getChildAt(0);

                // With no floating slot, the player stays in the hidden row container and
                // embedReady stays false.
                if (floatingContainer != null) {

                    embeddedVideoContainer.removeAllViews();

                    if ((floatingVideo = floatingContainer.findViewById(R.id.ue_floating_video)) != null) {

                        floatingVideo.addView(video);

                        TextView titleView = floatingContainer.findViewById(R.id.ue_floating_video_title);

                        // Prefers the video's own title over the headline, and the cintillo over
                        // the section name.
                        String  title        = (videoItem != null  && !TextUtils.isEmpty(videoItem.getTitle())) ? videoItem.getTitle()
                                : item.getTitulo(),
                                sectionName  = TextUtils.isEmpty(item.getCintillo()) ? item.getSectionName() : item.getCintillo();

                        if (sectionName != null && !TextUtils.isEmpty(sectionName)) {

                            // For example, the section "Cultura" becomes "Cultura. ", and
                            // "Cultura." becomes "Cultura. ".
                            if (!sectionName.endsWith(".")) sectionName += ". ";
                            else                            sectionName += " ";

                            SpannableString ss1 = new SpannableString(sectionName);
                            // In the light theme, items from the flex_entertaiment_videos block
                            // use the video section color.
                            boolean isVideoSection = !Utils.isDarkTheme(getContext()) &&
                                    item != null && item.getAssignedBlock() != null &&
                                    StringUtils3.isEqual(item.getAssignedBlock(), "flex_entertaiment_videos");

                            int color = getContext().getColor(isVideoSection ? R.color.video_section_cintillo : R.color.primary_color_brand_2);

                            ss1.setSpan(new ForegroundColorSpan(color), 0,
                                    ss1.length(), 0);

                            titleView.setText(ss1);

                            if (!TextUtils.isEmpty(title))
                                titleView.append(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

                        } else {

                            // With no section name, the title keeps a leading space. A null title
                            // leaves only that space.
                            titleView.setText(Html.fromHtml(" " + (title != null ? title : ""), Html.FROM_HTML_MODE_LEGACY));
                        }

                        // The row is free again, so the next open can take the player back.
                        embedReady = true;

                    }

                    floatingContainer.setVisibility(View.VISIBLE);
                    final PlayerView playerWebView = floatingContainer.findViewById(R.id.dm_player_web_view);

                    if (playerWebView != null && getContext() instanceof Activity)
                        VideoUtils.Companion.resizeView((Activity) getContext(), playerWebView, 16, 9);

                }

            }

            // Runs for every close, and for an open with no video.
            embeddedVideoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stops and detaches the players in both the floating slot and the row. It then shows the
     * image again and resets the fields, so the next open starts from scratch. embedInflated is
     * not cleared.
     */
    public final void releasePlayer(){

        // Ends the interaction area that loadVideo opened.
        DfpInterstitialTracker.getInstance().setInteractionArea(false);

        if (embeddedVideoContainer != null) {

            if (floatingContainer != null && floatingContainer.getChildCount() > 0){

                final PlayerView playerWebView = floatingContainer.findViewById(R.id.dm_player_web_view);

                // The player view is destroyed only when the context is an Activity.
                if (playerWebView != null && getContext() instanceof Activity)playerWebView.destroy();

                ViewGroup floatingVideo = floatingContainer.findViewById(R.id.ue_floating_video);

                if (floatingVideo != null && floatingVideo.getChildCount() > 0) floatingVideo.removeAllViews();

                floatingContainer.setVisibility(View.GONE);

            }

            if (embeddedVideoContainer.getChildCount() > 0) {

                final PlayerView playerWebView = embeddedVideoContainer.findViewById(R.id.dm_player_web_view);

                if (playerWebView != null && getContext() instanceof Activity) playerWebView.destroy();

                embeddedVideoContainer.removeAllViews();

            }

        }

        // Only an image hidden by updateEmbeddedVideo (INVISIBLE) is shown again. An image hidden
        // as GONE by bindItem stays hidden.
        if (imageView != null && imageView.getVisibility() == View.INVISIBLE) imageView.setVisibility(View.VISIBLE);

        if (embedHolder != null){
            embedHolder.stopAll();
        }


        embedHolder   = null;
        playerStarted = false;
        embedReady    = true;

    }

    /**
     * Binds the player when three conditions all hold: a player exists, the row is visible, and
     * playback has not started yet. It is called both after inflation and from onShown, so
     * whichever of the two comes last starts playback.
     */
    public final void loadVideo() {

        if (embedHolder != null && visibleToUser && !playerStarted) {

            DfpInterstitialTracker.getInstance().setInteractionArea(true);

            KalturaItemViewHolder holder = embedHolder;
            String id        = item.getId();
            String title     = item.getTitulo();
            String sectionId = item.getSectionId();
            String link      = item.getLink();
            // Copies the fields into locals before the bind call, so the call gets the values as
            // they are at this moment.
            boolean autoplay = autoPlayEnabled;
            MultimediaVideo video = videoItem;

            // The holder keeps the ids, binds the video frame and picks the player (YouTube, Dailymotion or
            // the migrated id); the list fragment gets the fullscreen changes.
            holder.onBindViewHolder(id, title, sectionId, link, autoplay, video, embedContainer,
                    itemType == null ? null : itemType::setFullscreen);

            // Blocks a second bind until releasePlayer clears the flag.
            playerStarted = true;
        }
    }

    @Override
    public final void onShown() {

        // Set before loadVideo, because loadVideo checks it.
        visibleToUser = true;
        loadVideo();

    }

    @Override
    public final void onHidden() {

        // Does not stop a player that is already running. It only keeps a later loadVideo from
        // starting one.
        visibleToUser = false;

    }

    @Override
    public final int getFallbackImageRes() {

        return R.drawable.img_fallback_1600_1200;

    }

    @Override
    public final int getVideoIconRes() {

        return R.drawable.ic_video;
    }

    /**
     * Toggles the bookmark feedback. The filter's answer for the item chooses both the added or
     * removed snackbar message and the on or off icon.
     */
    @Override
    public final void bindExtras(NewsItem item) {

        if (eventFilter != null) {
            final boolean marked = eventFilter.accepts(item);
            int messageId = marked ? R.string.news_single_saved_add : R.string.news_single_saved_delete;
            com.google.android.material.snackbar.Snackbar sb = com.google.android.material.snackbar.Snackbar.make(favoriteView, messageId, 0);
            // Styles the snackbar before it is shown.
            ColorUtils2.applyStyle(sb, false);
            sb.show();
            int iconId = marked ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off;
            Drawable icon = getContext().getDrawable(iconId);
            favoriteView.setImageDrawable(icon);
        }
    }

    /**
     * Adds an offset to the author size. For example, a base of 36 px with an offset of 4 px gives
     * 40 px on every call, however many calls are made.
     */
    @Override
    public final void updateTextSizes(int textSizeIx) {

        super.updateTextSizes(textSizeIx);

        if (authorText != null) {

            final float a  = baseTextSize,
                        b  = com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(getContext(), textSizeIx);

            authorText.setTextSize(TypedValue.COMPLEX_UNIT_PX,  a + b);

        }
    }

    /**
     * Fills every part of the row from item. Holders are recycled, so each section sets both the
     * shown and the hidden state of its views, and the click listeners are replaced on each bind.
     */
    public void bindItem(Context context, int position, NewsItem item, final ItemClickListener2 listener, boolean divisorCintillo) {

        this.item = item;

        // Rows inside detail screens use the narration divider color.
        boolean inDetail = context instanceof CMSSingleDetailActivity || context instanceof CMSDetailActivity;

        if (channelDivider != null) {

            // INVISIBLE keeps the divider's height, so rows keep the same spacing whether or not
            // the divider is drawn.
            channelDivider.setVisibility(divisorCintillo ? View.INVISIBLE : View.VISIBLE);
            channelDivider.setBackgroundResource(inDetail ? R.color.divider_narration : R.color.divider_menu);

        }

        // Only non-video items in portadilla rows get a separate listener on the title.
        if (titleView != null && !"video".equals(item.getType()) && viewType == CmsListFragment.portadillaViewType)
            titleView.setOnClickListener(new PortadillaTitleClickListener(this, position, item, listener));

        if (groupTitle != null) {

            ParcelableStringPair c = item.getGroup();

            // The group title is shown only when the pair's first value is non-empty.
            if (c != null && !TextUtils.isEmpty(item.getGroup().first)) {

                groupTitle.setVisibility(View.VISIBLE);

                if (sectionDivider != null) sectionDivider.setVisibility(viewType != CmsListFragment.breakingViewType ? View.VISIBLE : View.GONE);

                groupTitle.setText(Html.fromHtml(item.getGroup().first, Html.FROM_HTML_MODE_LEGACY));

                int right = 0;
                // Clears the listener and the link icon left by a previous bind, for groups that
                // have no link.
                groupTitle.setOnClickListener(null);
                groupTitle.setClickable(false);
                // A non-empty second value makes the title clickable and adds the link icon at its
                // end.
                if (!TextUtils.isEmpty(item.getGroup().second)) {

                    groupTitle.setOnClickListener(new PortadillaGroupLinkListener(item, listener));
                    right = R.drawable.ic_section_link;

                }

                groupTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, right, 0);

            } else {

                groupTitle.setVisibility(View.GONE);

                if (sectionDivider != null) sectionDivider.setVisibility(View.GONE);

            }

        }

        /* Listener */

        if (listener != null) itemView.setOnClickListener(new PortadillaRowClickListener(this,
                    position, item, listener));

        /* Imagen */

        if (imageContainer != null) {

            // Shown again on each bind, because a bind without a thumbnail hides it.
            imageContainer.setVisibility(View.VISIBLE);

        }

        // Both icons start hidden. Only the video branch below may show iconView again.
        if (iconView != null) iconView.setVisibility(View.GONE);
        if (albumIcon != null) albumIcon.setVisibility(View.GONE);

        if (imageView != null) {

            if (item.getThumbnail() != null && item.getThumbnail() instanceof ConfigModel) {

                boolean loadImage;

                ConfigModel im = (ConfigModel) item.getThumbnail();

                // Read only once, so later changes to the layout params do not replace the first
                // width.
                if (defaultImageWidth == null)
                    defaultImageWidth = imageView.getLayoutParams().width;

                if (imageView instanceof PortadillaHighlightImageView) {

                    // Highlight images always load unless both counts are set and max is not
                    // greater than min. For example, max 3 and min 1 loads, while max 2 and min 2
                    // loads only when a value is set.
                    if (im.maxItems == null ||
                            im.minItems == null ||
                            im.maxItems > im.minItems) {

                        imageView.post(new TaskRunner6(17, this));

                        loadImage = true;

                    } else {

                        loadImage = im.value != null;

                        if (loadImage) imageView.post(new UpdateProgressRunnable(18, this));

                    }

                } else loadImage = true;

                // GONE drops the image from the layout when it will not load.
                imageView.setVisibility(loadImage ? View.VISIBLE : View.GONE);

                String placeHolder = im.placeholder;

                // For Activity contexts, Glide receives the base context.
                Context glideContext = context instanceof Activity ? ((Activity) context).getBaseContext() : context;
                // The URL depends on the item's aspect ratio, the row's tablet layout flag and the
                // device tablet resource.
                String url = com.ue.projects.framework.uecoreeditorial.utils.Utils.getUrlImage(im, item.getThumbARatio(), isTabletLayout,
                        getContext().getResources().getBoolean(R.bool.device_is_tablet));

                Glide.with(glideContext)
                        .load(url)
                        .listener(new ImageLoadCallback2(this,placeHolder))
                        .into(imageView);

            } else if (item.getThumbnail() != null && item.getThumbnail() instanceof MultimediaVideo) {

                imageView.setVisibility(View.VISIBLE);
                int width = context.getResources().getDimensionPixelSize(R.dimen.noticias_list_image_width);
                int height = context.getResources().getDimensionPixelSize(R.dimen.noticias_list_image_height);
                // The publish time is passed as a decimal string of milliseconds.
                String publicationTime = String.valueOf(item.getPublishedAtMillis());

                String thumbnailUrl = buildThumbnailUrl((MultimediaVideo) item.getThumbnail(), width, height, publicationTime, item.getThumbARatio());

                // A video with no id gets the video icon instead of a loaded thumbnail.
                if (item.getThumbnail().getId() != null) {

                    Glide.with(context instanceof Activity ? ((Activity) context).getBaseContext() : context)
                            .load(thumbnailUrl)
                            .listener(new ThumbnailListener(this))
                            .into(imageView);

                } else iconView.setVisibility(View.VISIBLE);

            } else {
                // With no thumbnail, the whole image area is hidden.
                if(imageContainer != null) imageContainer.setVisibility(View.GONE);
            }

        }

        /* Autores */

        if (authorText != null && item != null) {
            // INVISIBLE keeps the line's space until a non-empty author text is known.
            authorText.setVisibility(View.INVISIBLE);
            if(authorIcon != null){
                authorIcon.setVisibility(View.GONE);
            }
            // Builds a line such as "ANA, Madrid / LUIS" from the authors [ana in Madrid, luis].
            // Only names are upper-cased, and a location gets no comma when it comes first.
            StringBuilder authorBuilder = new StringBuilder();
            if (item.getFirmas() != null && !item.getFirmas().isEmpty()) {
                for (Signature2 author : item.getFirmas()) {
                    if (author.name != null && !TextUtils.isEmpty(author.name))
                        authorBuilder.append(!TextUtils.isEmpty(authorBuilder.toString()) ? " / " : "")
                                .append(author.name.toUpperCase());
                    if (!TextUtils.isEmpty(author.location))
                        authorBuilder.append(!TextUtils.isEmpty(authorBuilder.toString()) ? ", " : "")
                                .append(author.location);
                }
            }

            if(!TextUtils.isEmpty(authorBuilder.toString())){
                authorText.setText(Html.fromHtml(authorBuilder.toString(), Html.FROM_HTML_MODE_LEGACY));
                authorText.setVisibility(View.VISIBLE);
                if(authorIcon != null){
                    Context ctx =  getContext();

                    String accessName = item.getAccessType();
                    // Only the "signwall" access type, and only while signwall is enabled, shows
                    // the icon.
                    boolean ownAccess = accessName != null && TextUtils.equals(accessName, "signwall");
                    if (ownAccess && UEMaster.isSignwallEnabled(ctx)) {
                      authorIcon.setVisibility(View.VISIBLE);
                      authorIcon.setImageResource(R.drawable.ic_signature_signwall);
                    }else{
                      authorIcon.setVisibility(View.GONE);
                    }
                }
            }

            // Breaking rows wrap the author text, and other rows let it take the remaining weight
            // of a LinearLayout.
            if ("breaking".equalsIgnoreCase(this.item.getViewType())){
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                authorText.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                authorText.setLayoutParams(layoutParams);
            }
        }

        /* Fondo principal */
        if (!Utils.isDarkTheme(getContext()) && item != null){
            // The dark theme skips this block and leaves the colors as they are.
            if (item.getAssignedBlock() != null && item.getAssignedBlock().equals("flex_entertaiment_videos")) {
                if (mainContainer != null)
                    mainContainer.setBackgroundResource(R.color.video_section_bg);
                if (titleView != null)
                    titleView.setTextColor(getContext().getColor(R.color.video_section_text));
                if (authorText != null)
                    authorText.setTextColor(getContext().getColor(R.color.video_section_text));
            } else {
                if (mainContainer != null)
                    mainContainer.setBackgroundResource(R.drawable.elmundo_list_selector);
                if (titleView != null)
                    titleView.setTextColor(getContext().getColor(R.color.elmundo_black));
                if (authorText != null)
                    authorText.setTextColor(getContext().getColor(R.color.elmundo_black));
            }
        }

        /* TÍTULO */

        if (titleView != null && item != null) {

            int cintilloColor;

            // The cintillo color follows the same rule as the floating title: the video section
            // color for flex_entertaiment_videos in the light theme, and the brand color
            // otherwise.
            cintilloColor = (!Utils.isDarkTheme(getContext()) && item.getAssignedBlock() != null && StringUtils3.isEqual(item.getAssignedBlock(),
                    "flex_entertaiment_videos")) ? R.color.video_section_cintillo :
                    R.color.primary_color_brand_2;

            String sectionName = item.getCintillo();

            // Always hidden here. The cintillo is drawn inside the title instead.
            if (cintilloContainer != null) cintilloContainer.setVisibility(View.GONE);

            if (TextUtils.isEmpty(sectionName)){sectionName = item.getSectionName();}
            if (!TextUtils.isEmpty(sectionName)) {

                // For example, a cintillo of "España" gives the colored prefix "España. ",
                // followed by the HTML headline.
                if (!sectionName.endsWith(".")) sectionName += ". ";
                else sectionName += " ";

                SpannableString ss1 = new SpannableString(sectionName);

                int color = getContext().getColor(cintilloColor);

                ss1.setSpan(new ForegroundColorSpan(color), 0, ss1.length(), 0);

                titleView.setText(ss1);

                if (item.getTitulo() != null)
                    titleView.append(Html.fromHtml(item.getTitulo(), Html.FROM_HTML_MODE_LEGACY));

            } else {

                titleView.setText(Html.fromHtml(" " + (item.getTitulo() != null ? item.getTitulo() : ""), Html.FROM_HTML_MODE_LEGACY));
            }

        }

        /* MARCADOR */

        if (favoriteView != null) {

            // Visible only for Article2 items that allow bookmarking. This also overrides the
            // visibility set by bindItemWithBookmark.
            favoriteView.setVisibility(
                    (item instanceof Article2 && ((Article2) item).isFavAvailableItem())
                            ? View.VISIBLE : View.GONE);
            favoriteView.setOnClickListener(new ClickDispatcher(6, this, item));

        }

        /* ANTETÍTULO */

        if (antetitleText != null) {

            // Only Article2 items have an antetitle. Every other item hides the view.
            String anteTitle = item instanceof Article2 ? ((Article2) item).getAntetitulo() : "";

            if (!TextUtils.isEmpty(anteTitle)) {

                antetitleText.setVisibility(View.VISIBLE);
                antetitleText.setText(anteTitle);
                int color;
                // The labels "directo" and "Última hora" are matched without regard to case and
                // take the timeline bullet color.
                if ("directo".equalsIgnoreCase(anteTitle) ||  "Última hora".equalsIgnoreCase(anteTitle)) {

                    color = R.color.timeline_bullet;

                } else {

                    color = R.color.antetitle_label;
                }
                antetitleText.setTextColor(getContext().getColor(color));

            } else {

                antetitleText.setVisibility(View.GONE);

            }

        }

        // Applies the font size for the item's view type and for tablet rows.
        Utils.setFontSize(context,titleView,item.getViewType(), isTabletLayout);

        /* Timeline */
        Boolean enableTimeline = item.getShowTimeLine();
        // A null flag is treated as false.
        if (enableTimeline != null ? enableTimeline : false) {
            String itemType = item.getType();

            // Only live item types show the timeline. Other types hide it even when the flag is
            // set.
            boolean isLiveNews = StringUtils3.isEqual(itemType, "directo") || StringUtils3.isEqual(itemType, "directoeditorial");
            if (isLiveNews) {
                if (timelineView != null) {
                    timelineView.setVisibility(View.VISIBLE);
                    // Each bind gets a new vertical layout manager and adapter, so no state from a
                    // previous item stays in the timeline.
                    timelineView.setLayoutManager(new LinearLayoutManager(timelineView.getContext(),
                            LinearLayoutManager.VERTICAL, false));

                    TimelineAdapter portadillaTimelineAdapter = new TimelineAdapter();
                    // The adapter reads its entries from the bound item.
                    portadillaTimelineAdapter.timelineState = item;

                    timelineView.setAdapter(portadillaTimelineAdapter);
                }
            } else {
                if (timelineView != null) timelineView.setVisibility(View.GONE);
            }
        } else {
            if (timelineView != null) timelineView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a row in a bookmark list. It shows the icon in its highlighted or plain state, keeps
     * the filter for bindExtras, and then runs the normal bind.
     */
    public void bindItemWithBookmark(Context context,
                              int position,
                              NewsItem item,
                              ItemClickListener2 listener,
                              boolean drawSeparator,
                              boolean highlighted,
                              EventFilter filter) {
        if(favoriteView != null) {
            favoriteView.setVisibility(View.VISIBLE);
            int iconId = highlighted ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off;
            favoriteView.setImageDrawable(getContext().getDrawable(iconId));
            // The filter is stored only when the row has a bookmark view.
            eventFilter = filter;
        }
        // Runs last, so bindItem sets favoriteView visibility again from the item.
        bindItem(context, position, item, listener, drawSeparator);
    }

}
