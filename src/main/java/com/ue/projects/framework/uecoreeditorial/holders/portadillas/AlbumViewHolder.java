/*
 * Binds a CMS item to an album row of a list. The static onCreate inflates the row layout, and the
 * constructor looks up the row's views, any of which may be null when the layout lacks it, so
 * every later step checks its view first. onBind then fills the title, section label, first byline
 * and thumbnail, and routes row taps to the listener and favourite-icon taps to onFavIconClicked.
 * The thumbnail is fetched through the image loader held by UECoreManager, and the loader's
 * callbacks decide whether the image and its overlay icon end up shown.
 */
package com.ue.projects.framework.uecoreeditorial.holders.portadillas;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.interfaces.AsyncLoadInterface;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public class AlbumViewHolder extends UEPortadillaViewHolder {

    protected TextView title;
    protected ImageView image;
    protected TextView section;
    protected ImageView favIcon;
    protected TextView author;
    protected ImageView imageIcon;
    /**
     * Passed to Utils.getUrlImage when the thumbnail URL is built; it starts false and nothing in
     * this class changes it.
     */
    protected boolean mHeader;


    public AlbumViewHolder(View iv) {
        super(iv);
        this.title = iv.findViewById(R.id.ue_cms_list_item_title);
        this.image = iv.findViewById(R.id.ue_cms_list_item_image);
        this.section = iv.findViewById(R.id.ue_cms_list_item_section);
        this.author = iv.findViewById(R.id.ue_cms_list_item_author);
        this.imageIcon = iv.findViewById(R.id.ue_cms_list_item_image_icon);
        this.favIcon = iv.findViewById(R.id.ue_cms_list_item_image_fav);

    }

    public static AlbumViewHolder onCreate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cms_list_album_item, parent, false);
        return new AlbumViewHolder(view);
    }

    /**
     * Section, byline and image are hidden when the item has no data for them, so a recycled row
     * does not keep showing the previous item's values in those views.
     */
    public void onBind(int position, CMSItem item, ViewOutlineProvider customProvider, UECMSListInteractionListener listener) {

        // With a null listener no click handler is attached; otherwise Utils.preventMultiClick
        // runs before the tap is reported with the position, the item and the row view.
        if (listener != null) {
            itemView.setOnClickListener((v) -> {
                Utils.preventMultiClick(v);
                listener.onNewsClick(position, item, itemView);
            });
        }

        if (item != null) {

            if (imageIcon != null) {
                // The icon drawable is set now but kept GONE until the thumbnail loads; only
                // onSuccess reveals it, so a row whose image is missing or fails to load shows no
                // icon.
                imageIcon.setImageResource(getAlbumIconResource());
                imageIcon.setVisibility(View.GONE);
            }

            if (title != null && !TextUtils.isEmpty(item.getTitulo())) {
                title.setText(item.getTitulo());
            }
            if (section != null) {
                if (item.getCintillo() != null) {
                    section.setText(item.getCintillo());
                    section.setVisibility(View.VISIBLE);

                } else {
                    section.setVisibility(View.GONE);
                }
            }
            if (author != null) {

                // Only the first signature is used, and its name is rendered with Html.fromHtml so
                // markup in it is interpreted; a null or empty list, or a blank first name, hides
                // the author view.
                if (item.getFirmas() != null && item.getFirmas().size() > 0) {

                    if (!TextUtils.isEmpty(item.getFirmas().get(0).getName())) {
                        author.setVisibility(View.VISIBLE);
                        author.setText(Html.fromHtml(item.getFirmas().get(0).getName()));
                    } else {
                        author.setVisibility(View.GONE);
                    }
                } else {
                    author.setVisibility(View.GONE);
                }
            }

            if (image != null) {

                // Only a MultimediaImage thumbnail is loaded; a null thumbnail or any other
                // multimedia type hides the image.
                if (item.getThumbnail() != null && (item.getThumbnail() instanceof MultimediaImage)) {

                    image.setVisibility(View.VISIBLE);

                    if (customProvider != null) {
                        image.setOutlineProvider(customProvider);
                        image.setClipToOutline(true);
                    }

                    // The URL depends on the item's aspect ratio, mHeader, and whether the
                    // device_is_tablet boolean resource is true for the current configuration.
                    String imageCDNUrl = Utils.getUrlImage((MultimediaImage) item.getThumbnail(), item.getThumbARatio(), mHeader, getContext().getResources().getBoolean(R.bool.device_is_tablet));
                    UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), imageCDNUrl, image, 300, new AsyncLoadInterface() {

                        @Override
                        public void onSuccess() {
                            if (imageIcon != null) {
                                imageIcon.setVisibility(View.VISIBLE);
                            }
                            image.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            image.setVisibility(View.GONE);
                        }
                    });
                } else {
                    image.setVisibility(View.GONE);
                }
            }

            // When the layout has a fav icon it is always shown for an album, and its tap goes to
            // onFavIconClicked with the bound item.
            if(favIcon != null) {
                favIcon.setVisibility(View.VISIBLE);
                favIcon.setOnClickListener((view)-> onFavIconClicked(item));
            }
        }
    }

    /**
     * Does nothing here; subclasses override it to react to the favourite icon.
     */
    protected void onFavIconClicked(CMSItem item) {
        // Hook for subclasses
    }

    @Override
    public boolean hasToPreload() {
        return true;
    }

    @Override
    public void recycleHolder() {

    }

    /** Icon shown over the album's image; subclasses give their own. */
    public int getAlbumIconResource() {
        return R.drawable.ic_gallery;
    }
}
