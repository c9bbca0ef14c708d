/*
 * List-item view holder that shows a news item as a title, section label, thumbnail and favourite
 * icon. bindItem is the entry point: it accepts only Article2 or MediaItem3 items, sets the row
 * click listener, calls bindTitle, fills the section label, and then loads either an image
 * thumbnail or a video thumbnail built by buildThumbnailUrl before setting up the favourite icon.
 * Any of these views may be missing from the layout, so each one is null-checked. Text sizes are
 * recorded once at construction, so updateTextSizes always applies an offset to those base sizes.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.util.TypedValue;

public class NewsViewHolder2 extends CmsViewHolder {

    public final TextView titleView;

    public final ImageView imageView;

    public final ImageView favoriteView;

    public final ImageView iconView;

    public TextView sectionView;

    public boolean isTabletLayout;


    /**
     * Pixel sizes recorded in the constructor, or 0 when the matching view is missing.
     */
    public float titleTextSize = 0.0f;
    public float sectionTextSize = 0.0f;

    public NewsViewHolder2(View view) {
        super(view);
        // Lookups return null when the layout lacks an id, which is why every later use checks for
        // null.
        this.titleView = (TextView) view.findViewById(R.id.ue_cms_list_item_title);
        this.imageView = (ImageView) view.findViewById(R.id.ue_cms_list_item_image);
        this.sectionView = (TextView) view.findViewById(R.id.ue_cms_list_item_section);
        this.favoriteView = (ImageView) view.findViewById(R.id.ue_cms_list_item_image_fav);
        this.iconView = (ImageView) view.findViewById(R.id.ue_cms_list_item_image_icon);

        // Keeping the original size stops repeated calls from compounding: with a 42px base and an
        // offset that spToPx turns into 6px, the title becomes 48px on every call, not 54px on the
        // second.
        this.titleTextSize = titleView != null ? titleView.getTextSize() : 0.0f;
        this.sectionTextSize = sectionView != null ? sectionView.getTextSize() : 0.0f;
    }

    @Override
    public final void clearContent() {
    }

    /**
     * Returns true only when it set an icon; a null view or any other type leaves the view
     * untouched and returns false, and a null type never matches.
     */
    public final boolean setImageForType(ImageView imageView, String type) {
        if (imageView != null) {
            if (TextUtils.equals(type, "video")) {
                imageView.setImageResource(getVideoIconRes());
                return true;
            } else if (TextUtils.equals(type, "album")) {
                imageView.setImageResource(getAlbumIconResource());
                return true;
            } else if (TextUtils.equals(type, "grafico")) {
                // Unlike the other two types, the "grafico" case uses a fixed resource id rather
                // than an overridable getter.
                imageView.setImageResource(2131231357);
                return true;
            }
        }
        return false;
    }

    /**
     * Sources are tried in order: the framework image URL, but only when it contains "phantom",
     * then the external image, then a URL derived from the provider; width and height are used
     * only by the last, generic branch.
     */
    public final String buildThumbnailUrl(MultimediaVideo multimediaVideo, int width, int height, String publicationTime, String ratio) {
        String str3;
        String imageUrl = Utils.getUrlImage(multimediaVideo, ratio, this.isTabletLayout, getContext().getResources().getBoolean(R.bool.device_is_tablet));
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("phantom")) {
            str3 = imageUrl;
        } else if (!TextUtils.isEmpty(multimediaVideo.getExternalImg())) {
            str3 = multimediaVideo.getExternalImg();
        } else {
            String source = multimediaVideo.getVideoProvider();
            // The provider name is matched in either the video-provider or the provider field,
            // ignoring case, and the thumbnail is built from the video id.
            if ((source != null && source.equalsIgnoreCase("youtube")) || (multimediaVideo.getProvider() != null && multimediaVideo.getProvider().equalsIgnoreCase("youtube"))) {
                return LogUtils.concat3Builder(
                        "http://img.youtube.com/vi/",
                        multimediaVideo.getVideoId(),
                        "/hqdefault.jpg"
                );
            } else if (TextUtils.equals(multimediaVideo.getVideoProvider(), "dailymotion") || TextUtils.equals(multimediaVideo.getProvider(), "dailymotion")) {
                // Private videos use their private id (as the framework NoticiaViewHolder does).
                return String.format(getContext().getString(R.string.dailymotion_thumb_url), multimediaVideo.isPrivate() ? multimediaVideo.getPrivateId() : multimediaVideo.getVideoId());
            } else {
                // For any other provider the video id is required; without one there is no
                // thumbnail and the caller skips loading.
                String videoId = multimediaVideo.getVideoId();
                if (TextUtils.isEmpty(videoId)) {
                    return null;
                }
                return UEMaster.getUeVideosInteractor().generateImagenURLPXKaltura(videoId, width, height, publicationTime);
            }
        }
        return str3;
    }

    /**
     * Binds in a fixed order: click listener, title, section label, thumbnail, then favourite
     * icon.
     */
    public void bindItem(int i, NewsItem newsItem, ViewOutlineProvider outlineProvider, ItemClickListener2 onSimpleActionListener) {
        ServiceLocator3 serviceLocator = ServiceLocator3.INSTANCE;
        Object logger = ServiceLocator3.LOGGER;
        // Items of any other type return without touching the views.
        if ((newsItem instanceof Article2) || (newsItem instanceof MediaItem3)) {
            if (onSimpleActionListener != null) {
                // The listener receives the adapter position along with the item, so clicks report
                // which row was tapped.
                this.itemView.setOnClickListener(new EventDispatcher4(this, onSimpleActionListener, i, newsItem));
            }
            bindTitle(newsItem);
            // The label is hidden explicitly when empty, because a reused holder may still be
            // showing an earlier item's label.
            if (this.sectionView != null) {
                if (!TextUtils.isEmpty(newsItem.getCintillo())) {
                    this.sectionView.setText(newsItem.getCintillo());
                    this.sectionView.setVisibility(View.VISIBLE);
                } else {
                    this.sectionView.setVisibility(View.GONE);
                }
            }
            if (this.imageView != null) {
                // The overlay icon is hidden first; no branch below makes it visible again.
                ImageView imageView = this.iconView;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                if (newsItem.getThumbnail() != null && (newsItem.getThumbnail() instanceof ConfigModel)) {
                    ConfigModel configModel = (ConfigModel) newsItem.getThumbnail();
                    // Market-report items whose thumbnail details are "graphic" show no image at
                    // all.
                    if ("mercados/cronica-bolsa".equals(newsItem.getSectionId()) && "graphic".equals(configModel.details)) {
                        this.imageView.setVisibility(View.GONE);
                    } else {
                        // Clipping to the outline is applied only when the caller supplies an
                        // outline provider.
                        if (outlineProvider != null) {
                            this.imageView.setOutlineProvider(outlineProvider);
                            this.imageView.setClipToOutline(true);
                        }
                        ConfigModel configModel2 = (ConfigModel) newsItem.getThumbnail();
                        String imageUrl = Utils.getUrlImage(configModel2, newsItem.getThumbARatio(), this.isTabletLayout, getContext().getResources().getBoolean(R.bool.device_is_tablet));
                        if (!TextUtils.isEmpty(imageUrl)) {
                            String placeholder = configModel2.placeholder;
                            // waits until no other thread holds the shared lock
                            synchronized (logger) {
                            }
                            serviceLocator.getImageLoaderInterface();
                            Context context = getContext();
                            ImageView imageView2 = this.imageView;
                            // The tagged holder carries the thumbnail's placeholder to the loader
                            // together with this view holder.
                            TaggedHolder taggedHolder = new TaggedHolder(18, this, placeholder, false);
                            SpanishTextUtils.loadImageInternal(context, imageUrl, imageView2, 600, 0, null, false, taggedHolder);
                        } else {
                            this.imageView.setVisibility(View.GONE);
                        }
                    }
                } else if (newsItem.getThumbnail() == null || !(newsItem.getThumbnail() instanceof MultimediaVideo)) {
                    this.imageView.setVisibility(View.GONE);
                } else {
                    this.imageView.setVisibility(View.VISIBLE);
                    if (outlineProvider != null) {
                        this.imageView.setOutlineProvider(outlineProvider);
                        this.imageView.setClipToOutline(true);
                    }
                    // Without a videos interactor the error is logged and no thumbnail is
                    // requested, yet the image stays visible.
                    if (MasterManager.getVideosInteractor() == null) {
                        Log.e("UECore", "ERROR UeVideos no implementado");
                    }
                    if (MasterManager.getVideosInteractor() != null) {
                        // The target size comes from dimension resources and matters only when
                        // buildThumbnailUrl falls through to the generic provider branch.
                        int dimensionPixelSize = this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.noticias_list_image_width);
                        int dimensionPixelSize2 = this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.noticias_list_image_height);
                        MultimediaVideo multimediaVideo = (MultimediaVideo) newsItem.getThumbnail();
                        // The publication time is passed as a millisecond string.
                        String thumbnailUrl = buildThumbnailUrl(multimediaVideo, dimensionPixelSize, dimensionPixelSize2, String.valueOf(newsItem.getPublishedAtMillis()), newsItem.getThumbARatio());
                        // A null or empty URL skips loading entirely.
                        if (!TextUtils.isEmpty(thumbnailUrl)) {
                            // waits until no other thread holds the shared lock
                            synchronized (logger) {
                            }
                            serviceLocator.getImageLoaderInterface();
                            LogAndFactory.loadImage(getContext(), thumbnailUrl, this.imageView, new MultiTypeHandler4(29, this));
                        }
                    }
                }
            }
            if (this.favoriteView != null) {
                // The icon is shown for articles that allow favourites and for every media item.
                if (((newsItem instanceof Article2) && ((Article2) newsItem).isFavAvailableItem()) || (newsItem instanceof MediaItem3)) {
                    this.favoriteView.setVisibility(View.VISIBLE);
                } else {
                    this.favoriteView.setVisibility(View.GONE);
                }
                // The listener is attached even when the icon is hidden.
                this.favoriteView.setOnClickListener(new OnClickDispatcher(7, this, newsItem));
            }
        }
    }

    public void bindTitle(NewsItem newsItem) {
        TextView textView = this.titleView;
        // An empty title leaves whatever text the view already had.
        if (textView != null && !TextUtils.isEmpty(newsItem.getTitulo())) {
            textView.setText(newsItem.getTitulo());
        }
    }

    public void bindExtras(NewsItem newsItem) {
    }

    /**
     * Taps on the favourite icon land here; subclasses that save favourites override it.
     */
    public void onNewsClicked(NewsItem newsItem) {
    }

    /**
     * The argument is an offset in sp added to the sizes recorded at construction, so 0 restores
     * the original sizes.
     */
    public void updateTextSizes(int i) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleTextSize + Utils.spToPx(getContext(), i));
        }
        TextView textView2 = this.sectionView;
        if (textView2 != null) {
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.sectionTextSize + Utils.spToPx(getContext(), i));
        }
    }


}
