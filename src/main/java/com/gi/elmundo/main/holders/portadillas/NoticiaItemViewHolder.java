/*
 * Binds one news item from the CMS into a list row and optionally plays an embedded autoplay video
 * inside it. The static onCreate methods pick a layout by view type, and the constructor looks up
 * views that any given layout may lack, so most code checks for null. onBind fills the group
 * header, click routing, thumbnail, signature, theme colours, title, antetitle, font size and
 * timeline, and stores the item in mCmsItem for later calls. setFragment supplies the fullscreen
 * and floating containers. setAutoPlayVideo then moves a player between the row's embedded
 * container and the floating container, tryToBindVideoEmbedded binds it once the row is attached,
 * and stopAutoplay tears it all down.
 */
package com.gi.elmundo.main.holders.portadillas;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dailymotion.player.android.sdk.PlayerView;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CMSDetailActivity;
import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.gi.elmundo.main.fragments.PortadillaListFragment;
import com.gi.elmundo.main.interfaces.OnFavInteractionListener;
import com.gi.elmundo.main.interfaces.ToggleStatusBarListener;
import com.gi.elmundo.main.interfaces.VideoEmbeddedListener;
import com.gi.elmundo.main.interfaces.VideoFullscreenListener;
import com.gi.elmundo.main.utils.ExtensionKt;
import com.gi.elmundo.main.utils.NoticiaUtils;
import com.gi.elmundo.main.utils.Utils;
import com.gi.elmundo.main.video.KalturaItemViewHolder;
import com.gi.elmundo.main.views.CanalesViewType;
import com.gi.elmundo.main.views.PortadillaImageView;
import com.google.android.material.snackbar.Snackbar;
import com.ue.projects.framework.dfplibrary.dfp.interstitial.InterstitialDFPSingleton;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.NoticiaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;
import com.ue.projects.framework.uecoreeditorial.noticias.TimelineManage;
import com.ue.projects.framework.uecoreeditorial.utils.BlockViewUtils;
import com.ue.projects.framework.uecoreeditorial.video.VideoUtils;

import java.util.List;
import java.util.Objects;

public class NoticiaItemViewHolder extends NoticiaViewHolder {

    /**
     * View type handled by onCreate, which inflates the compact related_item layout for it.
     */
    public static final int TYPE_RELATED_NEWS = 99;

    protected TextView groupTitle;
    protected View groupDivider;

    /**
     * Views found in the constructor are null whenever the inflated layout lacks them, so every
     * use is guarded.
     */
    private final TextView lbSignature;
    private final ImageView imgSignature;
    protected final View imageContainer;
    final View albumIcon;
    protected final View mViewSeparator;
    private final View mainContainer;

    protected ViewGroup mFullscreenContainer;
    protected ViewGroup mEmbeddedContainer;
    protected ViewGroup mFloatingContainer;
    /**
     * Player holder created by setAutoPlayVideo, bound by tryToBindVideoEmbedded, and stopped and
     * cleared by stopAutoplay.
     */
    private KalturaItemViewHolder mKalturaItemViewHolder;
    /**
     * True when the player is in the floating container or none is embedded yet. setAutoPlayVideo
     * returns early unless isLoopVisible equals this flag, so calls alternate: starting true, only
     * a visible call embeds (setting it false), then only a hidden call moves the player out
     * (setting it true again).
     */
    private boolean mAutoPlayFloating = true;
    /**
     * Last isAutoPlay value given to setAutoPlayVideo, forwarded to the player when it is bound.
     */
    private boolean mInitWithAutoPlay;
    /**
     * Set once a player has been created here; while isAutoPlay is true it stops setAutoPlayVideo
     * from creating another.
     */
    private boolean mAutoPlayed;
    /**
     * Kept in step with window attach and detach, so binding waits until the row is on screen.
     */
    private boolean mAttached;
    /**
     * True once the current player holder has been bound; stopAutoplay resets it together with the
     * holder.
     */
    private boolean mBind;

    /**
     * Stays 0 unless the four-argument constructor sets it; onItemClick checks it to route clicks
     * to the flex widget handler.
     */
    private int mBlockViewType = 0;
    /**
     * Item from the latest onBind, read later by putSignature, setAutoPlayVideo and
     * tryToBindVideoEmbedded.
     */
    private CMSItem mCmsItem;
    private MultimediaVideo mVideoAutoPlay;
    private ToggleStatusBarListener mToggleStatusBarListener;
    private OnFavInteractionListener favListener;
    /**
     * Width from the layout params captured on the first image bind, before any posted change
     * replaces them. A landscape thumbnail can then restore it after an earlier portrait item
     * switched the view to WRAP_CONTENT.
     */
    private Integer mInitialImageWidth;

    protected RecyclerView rvTimeline;
    protected int mViewType;

    protected TextView anteTitle;
    private final ConstraintLayout containerCintilloWSJ;
    private final TextView lbCintilloWSJ;
    /**
     * Signature text size at construction, the baseline resizeTexts scales from; 0 when the layout
     * has no signature view.
     */
    private final float initialTextFontSizeAuthor;

    /**
     * Same as the two-argument constructor, plus the block view type used to route clicks.
     */
    public NoticiaItemViewHolder(View view, final int viewType, int blockViewType){
        this(view, viewType);
        mBlockViewType = blockViewType;
    }

    /**
     * A view type of -1 matches none of the header types, so mHeader ends up false.
     */
    public NoticiaItemViewHolder(View view) {
        this(view, -1);
    }

    public NoticiaItemViewHolder(View view, int viewType) {
        super(view);
        groupTitle = view.findViewById(R.id.portadilla_item_group_title);
        groupDivider = view.findViewById(R.id.section_item_divider);
        section = view.findViewById(R.id.portadilla_item_section_text);
        lbSignature = view.findViewById(R.id.portadilla_item_author_text);
        imgSignature = view.findViewById(R.id.portadilla_item_author_icon_prem);
        imageContainer = view.findViewById(R.id.ue_cms_list_item_imagen_container);
        albumIcon = view.findViewById(R.id.portadilla_item_noticia_album_icon);
        mViewSeparator = view.findViewById(R.id.channel_divider_item);
        mainContainer = view.findViewById(R.id.ue_cms_list_item_main_container);
        mEmbeddedContainer = view.findViewById(R.id.ue_cms_embedded_video_container);
        rvTimeline = view.findViewById(R.id.recyclerview_timeline);
        anteTitle = view.findViewById(R.id.portadilla_item_antetitle);
        containerCintilloWSJ = view.findViewById(R.id.portadilla_item_cintillo_container);
        lbCintilloWSJ = view.findViewById(R.id.portadilla_item_lb_cintillo);
        // Read before any resize, so later percentages always apply to the layout's own size and
        // never compound.
        initialTextFontSizeAuthor = lbSignature != null ? lbSignature.getTextSize() : 0;
        mViewType = viewType;
        // Header rows are the header, first-cover and channel-header types; the flag affects image
        // URL choice and font size.
        mHeader = (viewType == PortadillaListFragment.TYPE_HEADER_NOTICIA || viewType == PortadillaListFragment.TYPE_FIRST_NOTICIA_PORTADA || CanalesViewType.isHeader(viewType));
    }

    /**
     * Inflates a layout for the view type. In reduced design mode, header and first-cover types
     * fall back to related_item. Any type not listed, including -1, gets portadilla_noticia_item.
     */
    public static NoticiaViewHolder onCreate(ViewGroup parent, int viewType){
        if(viewType == PortadillaListFragment.TYPE_HEADER_NOTICIA || CanalesViewType.isHeader(viewType)){
            if(Utils.getDisenoReducido(parent.getContext())){
                return new NoticiaItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.related_item, parent, false), viewType);
            } else {
                return new NoticiaItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.portadilla_header_noticia_item, parent, false), viewType);
            }
        } else if(viewType == TYPE_RELATED_NEWS) {
            return new NoticiaItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.related_item, parent, false), viewType);
        } else if(viewType == PortadillaListFragment.TYPE_NOTICIA_AUTOPLAY){
            return new NoticiaItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.portadilla_noticia_autoplay_item, parent, false), viewType);
        } else if(viewType == PortadillaListFragment.TYPE_FIRST_NOTICIA_PORTADA){
            if(Utils.getDisenoReducido(parent.getContext())){
                return new NoticiaItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.related_item, parent, false), viewType);
            } else {
                return new NoticiaItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.portadilla_header_first_item_portada, parent, false), viewType);
            }
        } else {
            return new NoticiaItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.portadilla_noticia_item, parent, false), viewType);
        }
    }

    /**
     * Uses a layout chosen by the caller instead of the view-type mapping, and records the block
     * view type.
     */
    public static NoticiaViewHolder onCreate(ViewGroup parent, int layout, int viewType, int blockViewType) {
        return new NoticiaItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), viewType, blockViewType);
    }

    /**
     * Each listener interface is optional. A fragment that lacks one leaves its container or
     * listener null, which turns off floating handoff or passes a null fullscreen container to the
     * player.
     */
    public void setFragment(Fragment fragment) {
        if (fragment instanceof VideoFullscreenListener) {
            mFullscreenContainer = ((VideoFullscreenListener) fragment).getFullscreenContainer();
        }

        if (fragment instanceof VideoEmbeddedListener) {
            mFloatingContainer = ((VideoEmbeddedListener) fragment).getFloatingContainer();
        }

        if (fragment instanceof ToggleStatusBarListener) {
            mToggleStatusBarListener = ((ToggleStatusBarListener) fragment);
        }
    }

    /**
     * Shows the bookmark state and keeps the favourite listener, then delegates. The main onBind
     * may still hide the icon again when the item does not allow favourites.
     */
    public void onBind(Context context, final int position, CMSItem item, final UECMSListInteractionListener mListener, boolean last, boolean isFav, OnFavInteractionListener favInteractionListener){
        if(favIcon != null) {
            favIcon.setVisibility(View.VISIBLE);
            favIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), isFav ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off));
            favListener = favInteractionListener;
        }
        onBind(context, position, item, mListener, last);
    }

    public void onBind(final Context context, final int position, final CMSItem item, final UECMSListInteractionListener mListener, boolean last){
        mCmsItem = item;

        // Rows inside detail activities use the narration divider colour; all other contexts use
        // the menu divider colour.
        boolean isBookContext = context instanceof CMSSingleDetailActivity || context instanceof CMSDetailActivity;
        if (mViewSeparator != null) {
            // INVISIBLE rather than GONE on the last row keeps the row height the same as the
            // others.
            mViewSeparator.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
            mViewSeparator.setBackgroundResource(isBookContext ? R.color.divider_narration : R.color.divider_menu);
        }

        // Only autoplay rows give the title its own click handler, and it always routes as a
        // non-video click.
        if (title != null && !"video".equals(item.getType())) {
            if(mViewType == PortadillaListFragment.TYPE_NOTICIA_AUTOPLAY) {
                title.setOnClickListener(v -> onItemClick(position, item, false, mListener));
            }
        }

        if(groupTitle != null){
            if(item.getGroup() != null && !TextUtils.isEmpty(item.getGroup().getTitle())){
                groupTitle.setVisibility(View.VISIBLE);
                if (groupDivider != null) {
                    groupDivider.setVisibility(mViewType != PortadillaListFragment.TYPE_FIRST_NOTICIA_PORTADA ? View.VISIBLE : View.GONE);
                }
                groupTitle.setText(HtmlCompat.fromHtml(item.getGroup().getTitle(),HtmlCompat.FROM_HTML_MODE_LEGACY));
                int iconRes = 0;
                // Holders are recycled, so the previous item's link listener and clickability are
                // cleared before deciding again.
                groupTitle.setOnClickListener(null);
                groupTitle.setClickable(false);
                if(!TextUtils.isEmpty(item.getGroup().getLink())){
                    groupTitle.setOnClickListener(v -> {
                        String sectionName = "";
                        if (item.getGroup() != null && item.getGroup().getTitle() != null)
                            sectionName = item.getGroup().getTitle().toUpperCase();

                        if (mListener != null)
                            mListener.onFlexWidgetItemClick(item.getGroup().getLink(), sectionName);
                    });
                    iconRes = R.drawable.ic_section_link;
                }
                // iconRes stays 0 when there is no link, which removes any link icon left from an
                // earlier bind.
                groupTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
            } else {
                groupTitle.setVisibility(View.GONE);
                if (groupDivider != null)
                    groupDivider.setVisibility(View.GONE);
            }
        }

        if(mListener != null){
            // Video-type items go to onItemClick with isTypeVideo true, which keeps them off the
            // flex-widget route for block view types.
            itemView.setOnClickListener(v -> {
                Utils.preventMultiClick(v);
                onItemClick(position, item, "video".equals(item.getType()), mListener);
            });
        }
        // Resets visibility for a recycled row; the icons reappear only from the Glide callbacks
        // below.
        if(imageContainer != null){
            imageContainer.setVisibility(View.VISIBLE);
        }
        if(imageIcon != null){
            imageIcon.setVisibility(View.GONE);
        }
        if(albumIcon != null){
            albumIcon.setVisibility(View.GONE);
        }

        if (image != null) {
            if(item.getThumbnail() instanceof MultimediaImage){
                final MultimediaImage thumbnail = (MultimediaImage)item.getThumbnail();
                boolean showImage = true;
                // Read only once per holder, so later binds reuse the original width even after
                // setLayoutParams has replaced it.
                if (mInitialImageWidth == null)
                    mInitialImageWidth = image.getLayoutParams().width;
                if (image instanceof PortadillaImageView) {
                    // Unknown size or portrait (for example 600 wide by 800 high, since 800 > 600)
                    // wraps the width and aligns the image to the start. Landscape keeps the
                    // original width.
                    if (thumbnail.getHeight() == null || thumbnail.getWidth() == null || thumbnail.getHeight() > thumbnail.getWidth()){
                        // The layout change is queued with post, so it runs later on the view's
                        // thread rather than during this bind.
                        image.post(() -> {
                            image.setAdjustViewBounds(true);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, image.getLayoutParams().height);
                            image.setLayoutParams(params);
                            image.setScaleType(ImageView.ScaleType.FIT_START);
                        });
                    } else {
                        // A landscape thumbnail with no URL hides the image view.
                        if (thumbnail.getUrl() == null) {
                            showImage = false;
                        } else {
                            image.post(() -> {
                                image.setAdjustViewBounds(false);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mInitialImageWidth, image.getLayoutParams().height);
                                image.setLayoutParams(params);
                                ((PortadillaImageView) image).setOtherScaleType(2);
                            });
                        }
                    }
                }
                image.setVisibility(showImage ? View.VISIBLE : View.GONE);
                final String iconType = thumbnail.getHasIcon();
                // Glide receives the Activity's base context rather than the Activity itself.
                Context baseContext = context instanceof Activity ? ((Activity)context).getBaseContext() : context;
                // The image URL depends on the item's thumbnail aspect ratio, the header flag and
                // whether the device is a tablet.
                String imageUrl = com.ue.projects.framework.uecoreeditorial.utils.Utils.getUrlImage(thumbnail, item.getThumbARatio(), mHeader, getContext().getResources().getBoolean(R.bool.device_is_tablet));
                Glide.with(baseContext).load(imageUrl).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (imageContainer != null) {
                            imageContainer.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The icon appears only after a successful load: the video value shows
                        // imageIcon, the album value shows albumIcon, and the none value or any
                        // other value shows neither.
                        if (iconType != null && !iconType.equalsIgnoreCase(Multimedia.Companion.getDEFAULT_HASICON_NONE())) {
                            if (iconType.equalsIgnoreCase(DEFAULT_HASICON_VIDEO)) {
                                if (imageIcon != null)
                                    imageIcon.setVisibility(View.VISIBLE);
                            } else if (iconType.equalsIgnoreCase(DEFAULT_HASICON_ALBUM)) {
                                if (albumIcon != null)
                                    albumIcon.setVisibility(View.VISIBLE);
                            }
                        }
                        return false;
                    }
                }).into(image);
            } else if(item.getThumbnail() != null && item.getThumbnail() instanceof MultimediaVideo){
                image.setVisibility(View.VISIBLE);
                // Video thumbnails use the list image dimensions and the publish timestamp to
                // build their URL.
                int width = context.getResources().getDimensionPixelSize(R.dimen.noticias_list_image_width);
                int height = context.getResources().getDimensionPixelSize(R.dimen.noticias_list_image_height);
                final String timestamp = String.valueOf(item.getPublishedAtTimestamp());
                String imageUrl = super.getThumbnailUrlForVideo((MultimediaVideo) item.getThumbnail(), width, height, timestamp, item.getThumbARatio());
                // With a thumbnail id the image is loaded and the play icon follows the load
                // result; without one the icon is shown at once.
                if(item.getThumbnail().getId() != null) {
                    Context baseContext = context instanceof Activity ? ((Activity)context).getBaseContext() : context;
                    Glide.with(baseContext).load(imageUrl).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (imageIcon != null) {
                                imageIcon.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (imageIcon != null) {
                                imageIcon.setVisibility(View.VISIBLE);
                            }
                            return false;
                        }
                    }).into(image);
                } else {
                    imageIcon.setVisibility(View.VISIBLE);
                }
            } else if (imageContainer != null) {
                imageContainer.setVisibility(View.GONE);
            }
        }

        putSignature(item);

        // Colours are set only in light theme. Rows from the flex_entertaiment_videos block get
        // the video-section background and text colour; all others get the default selector and
        // black text.
        if(!Utils.isDarkTheme(getContext()) && item != null) {
            //ESPECIAL APARTADO
            if (item.getAssignedBlock() != null && item.getAssignedBlock().equals("flex_entertaiment_videos")) {
                if (mainContainer != null) {
                    mainContainer.setBackgroundResource(R.color.video_section_bg);
                }
                if (title != null) {
                    title.setTextColor(ContextCompat.getColor(getContext(), R.color.video_section_text));
                }
                if (lbSignature != null) {
                    lbSignature.setTextColor(ContextCompat.getColor(getContext(), R.color.video_section_text));
                }
            }else{
                if (mainContainer != null) {
                    mainContainer.setBackgroundResource(R.drawable.elmundo_list_selector);
                }
                if (title != null) {
                    title.setTextColor(ContextCompat.getColor(getContext(), R.color.elmundo_black));
                }
                if (lbSignature != null) {
                    lbSignature.setTextColor(ContextCompat.getColor(getContext(), R.color.elmundo_black));
                }
            }
        }

        if(title != null && item != null){
            // The section colour from NoticiaUtils is used for the section prefix that loadTitle
            // builds.
            loadTitle(item, NoticiaUtils.Companion.getSectionTextColor(getContext(), item));
        }

        if (favIcon != null) {
            // Shown only for a NoticiaItem that allows favourites. This overrides the VISIBLE set
            // by the favourite overload of onBind.
            if (item instanceof NoticiaItem && ((NoticiaItem) item).isFavAvailable())
                favIcon.setVisibility(View.VISIBLE);
            else
                favIcon.setVisibility(View.GONE);
            favIcon.setOnClickListener((v) -> onFavIconClicked(item));
        }

        loadAnteTitle(item);
        // requireNonNull throws if the item is null; the font size depends on the item's own view
        // type and the header flag.
        Utils.setFontSize(context, title, Objects.requireNonNull(item).getViewType(), mHeader);
        // Loads the timeline into rvTimeline when TimelineManage decides the item needs one.
        TimelineManage.Companion.checkLoadTimeline(item, rvTimeline);
    }

    /**
     * Joins all bylines, separating names with " / " and adding each location after ", ". For
     * bylines [{name a, location X}, {name b}] the first name gives "A", its location gives "A,
     * X", and the second name gives "A, X / B". Names are upper-cased and locations kept as given.
     */
    private void putSignature(CMSItem item) {
        if (lbSignature != null && item != null) {
            // INVISIBLE keeps the signature's space in the row when the item has no byline.
            lbSignature.setVisibility(View.INVISIBLE);
            if(imgSignature != null) {
                imgSignature.setVisibility(View.GONE);
            }

            StringBuilder signature = new StringBuilder();
            if(item.getFirmas() != null && !item.getFirmas().isEmpty()){
                for (FirmaItem firma: item.getFirmas()) {
                    if(firma.getName() != null && !TextUtils.isEmpty(firma.getName())){
                        signature.append(!TextUtils.isEmpty(signature.toString()) ? " / " : "");
                        signature.append(firma.getName().toUpperCase());
                    }
                    if(!TextUtils.isEmpty(firma.getLocation())){
                        signature.append(!TextUtils.isEmpty(signature.toString()) ? ", " : "");
                        signature.append(firma.getLocation());
                    }
                }
            }
            if(!TextUtils.isEmpty(signature.toString())){
                // The joined text is parsed as HTML, so entities or tags in names are rendered
                // rather than shown literally.
                lbSignature.setText(HtmlCompat.fromHtml(signature.toString(),HtmlCompat.FROM_HTML_MODE_LEGACY));
                lbSignature.setVisibility(View.VISIBLE);

                if (imgSignature != null) {
                    // The sign-wall icon is shown only when the item's access type is a sign-wall
                    // type and a signature is present.
                    boolean isSignWall = Utils.isSignwallType(getContext(), item.getAccessType());

                    if (isSignWall) {
                        imgSignature.setVisibility(View.VISIBLE);
                        imgSignature.setImageResource(R.drawable.ic_signature_signwall);
                    } else {
                        imgSignature.setVisibility(View.GONE);
                    }
                }
            }
            // Breaking rows size the signature to its content; all others use zero width with
            // weight 1 to fill the rest of the row. This reads mCmsItem, which onBind sets before
            // calling here.
            if("breaking".equalsIgnoreCase(mCmsItem.getViewType()))
                lbSignature.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            else
                lbSignature.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        }
    }

    @Override
    protected void onFavIconClicked(CMSItem item) {
        if (favListener != null) {
            boolean isAdded = favListener.onCMSItemFavClicked(item);

            Snackbar snackbar = Snackbar.make(favIcon, isAdded ? R.string.news_single_saved_add : R.string.news_single_saved_delete, Snackbar.LENGTH_LONG);
            ExtensionKt.customEMStyle(snackbar, false);
            snackbar.show();

            favIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), isAdded ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off));
        }
    }

    private void onItemClick(int position, CMSItem item, boolean isTypeVideo, UECMSListInteractionListener mUECMSListInteractionListener) {
        Utils.preventMultiClick(itemView);
        if (mUECMSListInteractionListener != null){
            // Read as (block view type and not video) or position -1. Either case opens the item's
            // link through the flex widget handler; every other click goes to onNewsClick with the
            // row view.
            if (BlockViewUtils.Companion.isBlockViewType(mBlockViewType) && !isTypeVideo || position == -1)
                mUECMSListInteractionListener.onFlexWidgetItemClick(item.getLink(), null);
            else
                mUECMSListInteractionListener.onNewsClick(position, item, itemView);
        }
    }

    /**
     * Only NoticiaItem has an antetitle. "directo" and "Última hora", compared without case, get
     * the timeline bullet colour and any other text gets the normal antetitle colour.
     */
    private void loadAnteTitle(CMSItem item){
        if (anteTitle != null){
            String antetitle = item instanceof NoticiaItem ? ((NoticiaItem)item).getAntetitulo() : "";

            if (!TextUtils.isEmpty(antetitle)) {
                anteTitle.setVisibility(View.VISIBLE);
                anteTitle.setText(antetitle);
                anteTitle.setTextColor(
                        ContextCompat.getColor(getContext(),
                                antetitle.equalsIgnoreCase("directo") || antetitle.equalsIgnoreCase("Última hora") ? R.color.timeline_bullet : R.color.antetitle_label
                        ));
            } else {
                anteTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The cintillo is preferred, with the section name as fallback, and it becomes a coloured
     * prefix ending in ". ". For example "Deportes" becomes "Deportes. ", and "Cultura." only
     * gains a space. With no prefix the title gets a leading space.
     */
    private void loadTitle(CMSItem item, int textColor){
        String sectionName = item.getCintillo();
        if (containerCintilloWSJ != null && isWSJType(item.getTags())) {
            containerCintilloWSJ.setVisibility(View.VISIBLE);

            if ( !TextUtils.isEmpty(sectionName) ) {
                lbCintilloWSJ.setText(sectionName);
            }  else {
                lbCintilloWSJ.setVisibility(View.GONE);
            }

            title.setText(HtmlCompat.fromHtml(" " + (item.getTitulo() != null ? item.getTitulo() : ""), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            if (containerCintilloWSJ != null) {
                containerCintilloWSJ.setVisibility(View.GONE);
            }

            if ( TextUtils.isEmpty(sectionName)) {
                sectionName = item.getSectionName();
            }

            if (!TextUtils.isEmpty(sectionName)) {
                // Adds ". " unless the text already ends with a period, in which case only a space
                // is added.
                sectionName += (!sectionName.endsWith(".") ? ". " : " ");
                SpannableString sectionSpan = new SpannableString(sectionName);
                sectionSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), textColor)), 0, sectionSpan.length(), 0);
                title.setText(sectionSpan);

                if (item.getTitulo() != null)
                    title.append(HtmlCompat.fromHtml(item.getTitulo(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                title.setText(HtmlCompat.fromHtml(" " + (item.getTitulo() != null ? item.getTitulo() : ""), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        }
    }

    private boolean isWSJType(List<Tag> tags) {
        return false;
    }

    @Override
    public int getPlayIconResource(){
       return R.drawable.ic_video;
    }

    @Override
    public int getAlbumIconResource(){
        return super.getAlbumIconResource();
    }

    @Override
    public void resizeTexts(int percent) {
        super.resizeTexts(percent);
        resizeTextView(lbSignature, initialTextFontSizeAuthor, percent);
    }

    /**
     * Does nothing until setAutoPlayVideo has created a player.
     */
    public void pauseAutoplay() {
        if (mKalturaItemViewHolder != null)
            mKalturaItemViewHolder.pauseEmbedded();
    }

    public void resumeAutoplay() {
        if (mKalturaItemViewHolder != null)
            mKalturaItemViewHolder.resumeEmbedded();
    }

    public void stopAutoplay() {
        // Clears the interstitial interaction area that tryToBindVideoEmbedded set when binding.
        InterstitialDFPSingleton.getInstance().setInteractionArea(false);
        if (mEmbeddedContainer != null) {
            // A player left in the floating container is destroyed, its host emptied and the
            // container hidden. The web view is destroyed only when the context is an Activity.
            if (mFloatingContainer != null && mFloatingContainer.getChildCount() > 0) {
                PlayerView webView = mFloatingContainer.findViewById(R.id.dm_player_web_view);
                if (webView != null) {
                    if (getContext() instanceof Activity) {
                        webView.destroy();
                    }
                }

                ViewGroup viewGroup = mFloatingContainer.findViewById(R.id.ue_floating_video);
                if (viewGroup != null) {
                    if (viewGroup.getChildCount() > 0) {
                        viewGroup.removeAllViews();
                    }
                }

                mFloatingContainer.setVisibility(View.GONE);
            }

            // Any embedded player is destroyed in the same way and its container emptied.
            if (mEmbeddedContainer.getChildCount() > 0) {
                PlayerView webView = mEmbeddedContainer.findViewById(R.id.dm_player_web_view);
                if (webView != null) {
                    if (getContext() instanceof Activity) {
                        webView.destroy();
                    }
                }

                mEmbeddedContainer.removeAllViews();
            }
        }

        // Only the INVISIBLE state set by autoplay is undone; a GONE image stays hidden.
        if (image != null && image.getVisibility() == View.INVISIBLE)
            image.setVisibility(View.VISIBLE);

        if (mKalturaItemViewHolder != null)
            mKalturaItemViewHolder.stopAll();
        // Dropping the holder and clearing mBind lets a later setAutoPlayVideo create and bind a
        // fresh player.
        mKalturaItemViewHolder = null;
        mBind = false;

        // Reset to true so that the next visible call to setAutoPlayVideo passes the early-return
        // check and embeds again.
        mAutoPlayFloating = true;
    }

    /**
     * isLoopVisible true embeds a player, trying in order to reclaim the floating one, reuse an
     * embedded one or create a new one. False, or no autoplay video, moves an embedded player to
     * the floating container. Requires a prior onBind.
     */
    public void setAutoPlayVideo(boolean isLoopVisible, boolean isAutoPlay) {
        mInitWithAutoPlay = isAutoPlay;
        if (mCmsItem != null) {
            if (isLoopVisible != mAutoPlayFloating)
                return;

            // A null result sends the call to the else branch, which moves any embedded player out
            // and hides the container.
            mVideoAutoPlay = VideoUtils.Companion.getAutoPlayVideo(getContext(), mCmsItem);
            if (mEmbeddedContainer != null) {
                if (isLoopVisible && mVideoAutoPlay != null) {
                    mEmbeddedContainer.setVisibility(View.VISIBLE);
                    boolean playerViewBound = false;

                    if (mFloatingContainer != null) {
                        ViewGroup viewGroup = mFloatingContainer.findViewById(R.id.ue_floating_video);
                        if (viewGroup.getChildCount() > 0) {
                            // The floating player is moved back inline, the floating container
                            // hidden, and the thumbnail made INVISIBLE so the row keeps its
                            // height.
                            View floatingChild = viewGroup.getChildAt(0);
                            if (floatingChild != null) {
                                viewGroup.removeAllViews();
                                mEmbeddedContainer.addView(floatingChild);
                                playerViewBound = true;
                                mAutoPlayFloating = false;
                                mFloatingContainer.setVisibility(View.GONE);
                                image.setVisibility(View.INVISIBLE);
                                PlayerView webView = mEmbeddedContainer.findViewById(R.id.dm_player_web_view);
                                if (webView != null) {
                                    if (getContext() instanceof Activity) {
                                        // Resizes the web view to a 16:9 ratio for the inline
                                        // width.
                                        VideoUtils.Companion.resizeView((Activity) getContext(), webView, 16, 9);
                                    }
                                }
                            }
                        }
                    }

                    // A player already inline is kept as is, which avoids adding a second one.
                    if (!playerViewBound && mEmbeddedContainer.getChildCount() > 0) {
                        playerViewBound = true;
                        mAutoPlayFloating = false;
                    }

                    if (!playerViewBound) {
                        // Skipped only when isAutoPlay is true and a player was already created
                        // here; otherwise a new one is built.
                        if (!(isAutoPlay && mAutoPlayed)) {
                            image.setVisibility(View.INVISIBLE);
                            mAutoPlayed = true;
                            // The new player's view is added now, but binding waits in
                            // tryToBindVideoEmbedded until the row is attached.
                            mKalturaItemViewHolder = (KalturaItemViewHolder) KalturaItemViewHolder.onCreateViewHolder(getContext(), false, null);
                            mEmbeddedContainer.addView(mKalturaItemViewHolder.itemView);
                            mAutoPlayFloating = false;
                            tryToBindVideoEmbedded();
                        }
                    }
                } else {
                    if (mEmbeddedContainer.getChildCount() > 0) {
                        // The inline player view is moved into the floating container's host, and
                        // the floating title is built the same way loadTitle builds a title.
                        View child = mEmbeddedContainer.getChildAt(0);
                        if (mFloatingContainer != null) {
                            mEmbeddedContainer.removeAllViews();
                            ViewGroup viewGroup = mFloatingContainer.findViewById(R.id.ue_floating_video);

                            if (viewGroup != null) {
                                viewGroup.addView(child);

                                TextView tvTitle = mFloatingContainer.findViewById(R.id.ue_floating_video_title);
                                // The video's own title wins over the item headline when it is
                                // non-empty; the cintillo wins over the section name.
                                String finalTitle = mVideoAutoPlay != null && !TextUtils.isEmpty(mVideoAutoPlay.getTitle()) ? mVideoAutoPlay.getTitle() : mCmsItem.getTitulo();
                                String sectionName = TextUtils.isEmpty(mCmsItem.getCintillo()) ? mCmsItem.getSectionName() : mCmsItem.getCintillo();

                                if (sectionName != null && !TextUtils.isEmpty(sectionName)) {
                                    sectionName += (!sectionName.endsWith(".") ? ". " : " ");
                                    SpannableString sectionSpan = new SpannableString(sectionName);
                                    sectionSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), NoticiaUtils.Companion.getSectionTextColor(getContext(), mCmsItem))), 0, sectionSpan.length(), 0);
                                    tvTitle.setText(sectionSpan);

                                    if (!TextUtils.isEmpty(finalTitle))
                                        tvTitle.append(HtmlCompat.fromHtml(finalTitle, HtmlCompat.FROM_HTML_MODE_LEGACY));
                                } else {
                                    tvTitle.setText(HtmlCompat.fromHtml(" " + finalTitle, HtmlCompat.FROM_HTML_MODE_LEGACY));
                                }

                                // Set back to true only when the floating host exists, so a
                                // missing host leaves the next call on the hidden path.
                                mAutoPlayFloating = true;
                            }
                            mFloatingContainer.setVisibility(View.VISIBLE);

                            PlayerView webView = mFloatingContainer.findViewById(R.id.dm_player_web_view);
                            if (webView != null) {
                                if (getContext() instanceof Activity) {
                                    // Resizes the moved web view to 16:9 for the floating
                                    // container.
                                    VideoUtils.Companion.resizeView((Activity) getContext(), webView, 16, 9);
                                }
                            }
                        }
                    }
                    // Hidden whether or not a player was moved out.
                    mEmbeddedContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        mAttached = true;
        // Completes a bind that setAutoPlayVideo created while the row was off screen.
        tryToBindVideoEmbedded();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        mAttached = false;
    }

    /**
     * Binds only when a player exists, the row is attached and it is not yet bound, so repeated
     * attaches bind at most once. The interaction area is marked active just before binding.
     */
    private void tryToBindVideoEmbedded() {
        if (mKalturaItemViewHolder != null) {
            if (mAttached) {
                if (!mBind) {
                    InterstitialDFPSingleton.getInstance().setInteractionArea(true);
                    mKalturaItemViewHolder.onBindViewHolder(mCmsItem.getId(), mCmsItem.getTitulo(), mCmsItem.getSectionId(), mCmsItem.getLink(), mInitWithAutoPlay, mVideoAutoPlay, mFullscreenContainer, mToggleStatusBarListener);
                    mBind = true;
                }
            }
        }
    }

    /**
     * Forwards destruction to the player if one exists; other state is left for stopAutoplay to
     * reset.
     */
    public void onDestroy() {
        if (mKalturaItemViewHolder != null)
            mKalturaItemViewHolder.onDestroy();
    }

}
