/*
 * Binds a news or album CMS item to a list row through steps that subclasses can override.
 * onCreate inflates the row, the constructor records the views and their starting text sizes, and
 * onBind fills the title and section before choosing one of three thumbnail paths. A still image
 * goes through loadImage and imageLoaded, which show the overlay icon named by the multimedia's
 * hasIcon. A video gets its URL from getThumbnailUrlForVideo and a play icon, and any other
 * thumbnail hides the image. A second onBind overload reuses the first for block rows, and
 * resizeTexts rescales title and section from the sizes captured at construction.
 */
package com.ue.projects.framework.uecoreeditorial.holders.portadillas;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.OnUEBlockItemClickListener;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.ueviews.text.TextViewCustomFont;
import com.ue.projects.framework.ueviews.text.Typefaces;

public class NoticiaViewHolder extends UEPortadillaViewHolder {


    public static String SPC_LIVE = "spc-live";

    /** Values of a multimedia's hasIcon (see Multimedia): which icon the row's image shows. */
    public static final String DEFAULT_HASICON_VIDEO = "video";
    public static final String DEFAULT_HASICON_ALBUM = "album";
    public static final String DEFAULT_HASICON_GRAPHIC = "graphic";

    protected TextView title;
    protected ImageView image;
    protected TextView section;
    protected ImageView favIcon;
    public ImageView imageIcon;
    protected boolean mHeader;


    /**
     * Text sizes in pixels read from the inflated layout, or 0 when the view is missing;
     * resizeTextView always adds to these stored sizes, never to the current size, so repeated
     * resizes do not compound.
     */
    private float initialTextFontSizeTitle = 0;
    private float initialTextFontSizeSection = 0;

    protected NoticiaViewHolder(View iv) {
        super(iv);
        this.title = iv.findViewById(R.id.ue_cms_list_item_title);
        this.image = iv.findViewById(R.id.ue_cms_list_item_image);
        this.section = iv.findViewById(R.id.ue_cms_list_item_section);
        this.favIcon = iv.findViewById(R.id.ue_cms_list_item_image_fav);
        this.imageIcon = iv.findViewById(R.id.ue_cms_list_item_image_icon);

        initialTextFontSizeTitle = (this.title != null) ? title.getTextSize() : 0;
        initialTextFontSizeSection = (this.section != null) ? section.getTextSize() : 0;
    }


    public static NoticiaViewHolder onCreate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cms_list_noticias_item, parent, false);
        return new NoticiaViewHolder(view);
    }


    public void onBind(int position, CMSItem item, ViewOutlineProvider customProvider, UECMSListInteractionListener listener) {

        // Items of any other type are skipped entirely, leaving every view as it was last bound.
        if ((item instanceof NoticiaItem) || (item instanceof AlbumItem)) {

            if (listener != null) {
                itemView.setOnClickListener((v) -> {
                    Utils.preventMultiClick(v);
                    listener.onNewsClick(position, item, itemView);
                });
            }

            onBindTitle(item);

            onBindSection(item);

            if (image != null) {
                // The overlay icon starts hidden on each bind, and only a successful load shows it
                // again.
                if (imageIcon != null) {
                    imageIcon.setVisibility(View.GONE);
                }

                if (item.getThumbnail() != null && (item.getThumbnail() instanceof MultimediaImage)) {

                    MultimediaImage thumbnail = (MultimediaImage) item.getThumbnail();
                    // An item of the mercados/cronica-bolsa section whose thumbnail type is
                    // graphic gets no image at all.
                    if ("mercados/cronica-bolsa".equals(item.getSectionId()) && "graphic".equals(thumbnail.getType())){

                        onImageNoAvailable();
                    } else {

                        if (customProvider != null) {
                            image.setOutlineProvider(customProvider);
                            image.setClipToOutline(true);
                        }

                        MultimediaImage imageThumbnail = (MultimediaImage) item.getThumbnail();
                        String imageCDNUrl = Utils.getUrlImage(imageThumbnail, item.getThumbARatio(), mHeader, getContext().getResources().getBoolean(R.bool.device_is_tablet));


                        // An empty URL hides the image without calling the loader; otherwise the
                        // thumbnail's hasIcon is carried through to imageLoaded to choose the
                        // overlay.
                        if (!TextUtils.isEmpty(imageCDNUrl)) {
                            loadImage(imageThumbnail.getHasIcon(), imageCDNUrl);
                        } else {
                            onImageNoAvailable();
                        }
                    }

                } else if (item.getThumbnail() != null && (item.getThumbnail() instanceof MultimediaVideo)) {

                    // Unlike the still-image path, the video image is made visible before loading,
                    // and only onError hides it.
                    image.setVisibility(View.VISIBLE);

                    if (customProvider != null) {
                        image.setOutlineProvider(customProvider);
                        image.setClipToOutline(true);
                    }

                    if(UEMaster.getUeVideosInteractor() == null) {
                        Log.e("UECore", "ERROR UeVideos no implementado");
                    }

                    String imageCDNUrl;
                    // Without the video interactor no thumbnail URL is built and no load is
                    // requested.
                    if (UEMaster.getUeVideosInteractor() != null) {

                        // The list image dimensions in pixels, with the publish timestamp as text,
                        // are passed along so the last fallback in getThumbnailUrlForVideo can ask
                        // the interactor for an image of that size.
                        int width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.noticias_list_image_width);
                        int height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.noticias_list_image_height);
                        imageCDNUrl = getThumbnailUrlForVideo((MultimediaVideo) item.getThumbnail(), width, height, String.valueOf(item.getPublishedAtTimestamp()), item.getThumbARatio());

                        if (!TextUtils.isEmpty(imageCDNUrl)) {
                            UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), imageCDNUrl, image, new AsyncLoadInterface() {

                                @Override
                                public void onSuccess() {
                                    if (imageIcon != null) {
                                        // Video rows always get the play icon, whatever the
                                        // multimedia's hasIcon says.
                                        imageIcon.setImageResource(getPlayIconResource());
                                        imageIcon.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onError() {
                                    onImageNoAvailable();
                                }
                            });
                        }
                    }


                } else {
                    onImageNoAvailable();
                }
            }
            if (favIcon != null) {
                // The icon shows for a NoticiaItem whose isFavAvailable is true or for any
                // AlbumItem, and is hidden otherwise; the click handler is attached in both cases.
                if ((item instanceof NoticiaItem) && ((NoticiaItem) item).isFavAvailable() || item instanceof AlbumItem){
                    favIcon.setVisibility(View.VISIBLE);
                } else {
                    favIcon.setVisibility(View.GONE);
                }
                favIcon.setOnClickListener((view) -> onFavIconClicked(item));
            }
        }
    }

    /**
     * Every skipped or failed image path ends here, so overriding this changes how all of them
     * look.
     */
    protected void onImageNoAvailable() {
        image.setVisibility(View.GONE);
    }

    /**
     * Takes the first source that applies: the Utils.getUrlImage URL when it contains phantom,
     * then the external image, then a YouTube thumbnail when either provider field equals youtube
     * ignoring case, then a Dailymotion one when either equals dailymotion exactly (using the
     * private id for private videos), else generateImagenURLPXKaltura. That last step calls
     * UEMaster.getUeVideosInteractor() unchecked, so callers must ensure it is set, as onBind
     * does.
     */
    protected String getThumbnailUrlForVideo(MultimediaVideo thumbnail, int width, int height, String publishedAtTimestamp, String aRatio) {
        String url = Utils.getUrlImage(thumbnail, aRatio, mHeader, getContext().getResources().getBoolean(R.bool.device_is_tablet));
        if (!TextUtils.isEmpty(url) && url.contains("phantom")) {
            return url;
        }

        //Si recibimos URL a la imagen, cagar esa URL si la hay
        if (!TextUtils.isEmpty(thumbnail.getExternalImg())) {
            return thumbnail.getExternalImg();
        }

        // Si no tiene img y el vídeo es de Youtube, cargar imagen de Youtube
        else if (thumbnail.getVideoProvider() != null && thumbnail.getVideoProvider().equalsIgnoreCase("youtube")
                || thumbnail.getProvider() != null && thumbnail.getProvider().equalsIgnoreCase("youtube")) {
            return getThumbnailUrlForVideoYoutube(thumbnail.getId());


        } else if (TextUtils.equals(thumbnail.getVideoProvider(), "dailymotion") ||
                TextUtils.equals(thumbnail.getProvider(), "dailymotion")) {
            return getThumbnailUrlForVideoDailymotion(thumbnail.isPrivate() ? thumbnail.getPrivateId() : thumbnail.getId());

        } else {
            return UEMaster.getUeVideosInteractor().generateImagenURLPXKaltura(thumbnail.getId(), width, height, publishedAtTimestamp);
        }
    }

    /**
     * The dailymotion_thumb_url string resource is used as a format pattern that receives the
     * video id.
     */
    protected String getThumbnailUrlForVideoDailymotion(String idVideo) {
        return String.format(getContext().getString(R.string.dailymotion_thumb_url), idVideo);
    }

    /**
     * Builds the hqdefault thumbnail address for the given YouTube video id.
     */
    protected String getThumbnailUrlForVideoYoutube(String idVideo) {
        return String.format("http://img.youtube.com/vi/%s/hqdefault.jpg", idVideo);
    }

    /**
     * The title is changed only when the item has a non-empty one.
     */
    protected void onBindTitle(CMSItem item) {
        if (title != null && !TextUtils.isEmpty(item.getTitulo())) {
            title.setText(item.getTitulo());
        }
    }

    /**
     * For a custom-font title, an empty fontNormal leaves it as is; otherwise fontCursiva is used
     * only when isOmitirCursiva is true and fontCursiva is non-empty, and a null or failing lookup
     * keeps the current typeface.
     */
    protected void onBindTitleFont(CMSItem item, String fontNormal, String fontCursiva) {

        if (title instanceof TextViewCustomFont) {

            if (TextUtils.isEmpty(fontNormal)) {
                return;
            }

            try {

                Typeface tf = Typefaces.getTypeFace(getContext().getApplicationContext(), (item.isOmitirCursiva() && !TextUtils.isEmpty(fontCursiva)) ? fontCursiva : fontNormal);
                if (tf != null) {
                    title.setTypeface(tf);
                }

            } catch (Exception e) {
                // Font could not be loaded; keep the current typeface
            }
        } else { //En caso de que sea textViewNormal se hace lo siguiente:

            // The bold flag is read first because Typeface.create with NORMAL drops it; for
            // example, a BOLD_ITALIC title on an item with isOmitirCursiva becomes plain and then
            // bold again.
            Boolean negrita = (title.getTypeface().getStyle() == Typeface.BOLD || title.getTypeface().getStyle() == Typeface.BOLD_ITALIC);

            if (title.getTypeface().getStyle() == Typeface.ITALIC || title.getTypeface().getStyle() == Typeface.BOLD_ITALIC) {
                if (item.isOmitirCursiva()) {
                    title.setTypeface(Typeface.create(title.getTypeface(), Typeface.NORMAL));
                    if (negrita) {
                        title.setTypeface(title.getTypeface(), Typeface.BOLD);
                    }
                }
            }
        }
    }

    /**
     * A null or empty cintillo hides the section view; otherwise its text is shown.
     */
    public void onBindSection(CMSItem item) {

        if (section != null) {
            if (!TextUtils.isEmpty(item.getCintillo())) {
                section.setText(item.getCintillo());
                section.setVisibility(View.VISIBLE);

            } else {
                section.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the image at twice getWidthImageSize and getHeightImageSize, which is 600 and 0
     * with the defaults; both callbacks go into imageLoaded with the same hasIcon.
     */
    protected void loadImage(final String hasIcon, String imageCDNUrl) {
        UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), imageCDNUrl, image, (getWidthImageSize() * 2), (getHeightImageSize() * 2), new AsyncLoadInterface() {

            @Override
            public void onSuccess() {
                imageLoaded(true, hasIcon);
            }

            @Override
            public void onError() {
                imageLoaded(false, hasIcon);
            }
        });
    }

    /**
     * On success the overlay appears only when asignResourceFromHasIcon recognised hasIcon; on
     * failure onImageNoAvailable hides the image.
     */
    protected void imageLoaded(boolean success, String hasIcon) {
        if (success) {
            if (imageIcon != null) {
                if (asignResourceFromHasIcon(imageIcon, hasIcon)) {
                    imageIcon.setVisibility(View.VISIBLE);
                }
            }
            image.setVisibility(View.VISIBLE);
        } else {
            onImageNoAvailable();
        }
    }

    /**
     * For video, album or graphic it sets the matching drawable and returns true. Any other value,
     * including null, and a null view leave the drawable unchanged and return false, so
     * imageLoaded keeps the icon hidden. The match is exact and case-sensitive.
     */
    public boolean asignResourceFromHasIcon(ImageView imageIcon, String hasIcon) {
        if (imageIcon != null) {

            if (TextUtils.equals(hasIcon, DEFAULT_HASICON_VIDEO)) {
                imageIcon.setImageResource(getPlayIconResource());
                return true;

            } else if (TextUtils.equals(hasIcon, DEFAULT_HASICON_ALBUM)) {
                imageIcon.setImageResource(getAlbumIconResource());
                return true;

            } else if (TextUtils.equals(hasIcon, DEFAULT_HASICON_GRAPHIC)) {
                imageIcon.setImageResource(getGraphicIconResource());
                return true;
            }
        }

        return false;
    }

    /**
     * Binds the item as a row of a block (carousel) and reports taps on it to listener; the
     * click listener is reset on every bind so a recycled row reports its current item.
     */
    public void onBind(int position, CMSItem item, OnUEBlockItemClickListener listener) {
        onBind(position, item, null, null);
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onUEBlockItemClick(item);
            }
        });
    }

    /** Icon shown over the image of a video item; subclasses give their own. */
    public int getPlayIconResource() {
        return R.drawable.ic_round_play;
    }

    /** Icon shown over the image of an album item. */
    public int getAlbumIconResource() {
        return R.drawable.ic_gallery;
    }

    /** Icon shown over the image of a graphic item. */
    public int getGraphicIconResource() {
        return R.drawable.ic_grafico;
    }

    @Override
    public boolean hasToPreload() {
        return true;
    }

    @Override
    public void recycleHolder() {

    }

    /**
     * Does nothing here; subclasses override it to react to the favourite icon.
     */
    protected void onFavIconClicked(CMSItem item) {
        // Hook for subclasses
    }

    /**
     * Does nothing unless hasToResizeTextSize allows it. For example, a title inflated at 42 px
     * with an increment that spToPx turns into 6 px becomes 48 px, and a later call with 0
     * restores 42 px.
     */
    public void resizeTexts(int fontSizeIncrement) {
        if (hasToResizeTextSize()) {
            resizeTextView(title, initialTextFontSizeTitle, fontSizeIncrement);
            resizeTextView(section, initialTextFontSizeSection, fontSizeIncrement);
        }
    }

    protected void resizeTextView(TextView textView, float initialTextFontSize, int fontSizeIncrement) {
        if (textView != null) {
            // COMPLEX_UNIT_PX is used because the stored starting sizes are pixel values from
            // getTextSize.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize + Utils.spToPx(getContext(), fontSizeIncrement));
        }
    }

    /**
     * These default sizes, height 0 and width 300, are what loadImage doubles before passing them
     * to the image loader.
     */
    protected int getHeightImageSize() {
        return 0;
    }

    protected int getWidthImageSize() {
        return 300;
    }
}
