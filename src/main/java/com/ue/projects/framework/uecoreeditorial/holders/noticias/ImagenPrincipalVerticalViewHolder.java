package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Principal image of a detail in vertical layout, with its title and author under it. A tap loads
 * the full-size version of the image first, then reports the click.
 */
public class ImagenPrincipalVerticalViewHolder extends UEViewHolder {

    /** The URL last requested for the image, so the full-size one is loaded only once. */
    public String urlToLoad;
    protected ImageView imageView;
    protected TextView title;
    protected TextView author;

    public static RecyclerView.ViewHolder onCreateViewHolderImagenPrincipalVertical(ViewGroup parent, int viewType) {
        return new ImagenPrincipalVerticalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_image_principal_vertical, parent, false));
    }

    protected ImagenPrincipalVerticalViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.ue_noticia_detail_image_principal_vertical);
        title = itemView.findViewById(R.id.ue_noticia_detail_image_principal_vertical_title_item);
        author = itemView.findViewById(R.id.ue_noticia_detail_image_principal_vertical_author_item);
    }

    /**
     * The cell must be a MultimediaImage. The title and author views are hidden when empty.
     */
    public void onBindViewHolderImagenPrincipalVertical(CMSCell cmsCell, final UECMSItemDetailFragment.OnCMSHolderActionListener listener) {
        MultimediaImage image = (MultimediaImage) cmsCell;
        if (title != null) {
            if (!TextUtils.isEmpty(image.getTitle())) {
                title.setVisibility(View.VISIBLE);
                title.setText(Html.fromHtml(image.getTitle()));
            } else {
                title.setVisibility(View.GONE);
            }
        }
        if (author != null) {
            if (!TextUtils.isEmpty(image.getAuthor())) {
                author.setVisibility(View.VISIBLE);
                author.setText(Html.fromHtml(image.getAuthor()));
            } else {
                author.setVisibility(View.GONE);
            }
        }
        if (imageView != null && !TextUtils.isEmpty(image.getUrl())) {
            urlToLoad = Utils.getPhantomImage(getContext(), image, false);
            UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(), urlToLoad, imageView,
                    new ImagenPrincipalImageLoadCallback(imageView, this, image, urlToLoad, listener));
        }
    }

    /** Reports the tap on the image to the listener, if there is one. */
    public void onClickImage(UECMSItemDetailFragment.OnCMSHolderActionListener listener, View view, MultimediaImage image) {
        if (listener != null) {
            listener.onNoticiaImageClick(view, image);
        }
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getAuthor() {
        return author;
    }

    @Override
    public void recycleHolder() {
        if (imageView != null) {
            imageView.setImageDrawable(null);
            imageView.setOnClickListener(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
