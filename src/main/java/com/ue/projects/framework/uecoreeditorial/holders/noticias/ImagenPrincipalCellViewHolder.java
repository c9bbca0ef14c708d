/*
 * Binds a main image cell. It accepts either a wrapper element that carries the image or the image
 * itself, fills the title and author labels from HTML, and asks the shared image loader for the
 * picture. recycleHolder drops the drawable, so a reused holder shows no old picture before the
 * next load finishes.
 */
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
import com.ue.projects.framework.uecoreeditorial.celltype.ElementImagenPrincipal;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Principal image cell of a detail: the main image, with its title and author under it.
 */
public class ImagenPrincipalCellViewHolder extends UEViewHolder {

    /**
     * Any of the three may be null when the layout lacks the view; each use checks for it.
     */
    protected ImageView imageView;
    protected TextView title;
    protected TextView author;

    public ImagenPrincipalCellViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.ue_noticia_detail_image_principal);
        title = itemView.findViewById(R.id.ue_noticia_detail_image_principal_title);
        author = itemView.findViewById(R.id.ue_noticia_detail_image_principal_author);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderImagenPrincipalCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_imagen_principall, parent, false);
        return new ImagenPrincipalCellViewHolder(view);
    }

    /**
     * The cell is the principal image (ElementImagenPrincipal) or the image itself. Empty title
     * or author hide their labels.
     */
    public void onBindViewHolderImagenPrincipalCell(int position, CMSCell item) {
        // Any other cell type leaves image null, and the bind then changes nothing, labels
        // included.
        MultimediaImage image = null;
        if (item instanceof ElementImagenPrincipal) {
            image = ((ElementImagenPrincipal) item).getImagen();
        } else if (item instanceof MultimediaImage) {
            image = (MultimediaImage) item;
        }
        if (image == null) {
            return;
        }
        // The labels are filled before the image view check, so they show even when the layout has
        // no image view.
        setLabel(title, image.getTitle());
        setLabel(author, image.getAuthor());
        // The check is on the raw url, but the loader receives the url that Utils.getPhantomImage
        // builds from the image.
        if (imageView != null && !TextUtils.isEmpty(image.getUrl())) {
            UECoreManager.Companion.getInstance().getImageLoaderInterface().loadImage(getContext(),
                    Utils.getPhantomImage(getContext(), image, false), imageView);
        }
    }

    /**
     * A null label is skipped, an empty text hides the label, and any other text is shown and
     * makes the label visible again, undoing a GONE from an earlier bind.
     */
    private static void setLabel(TextView label, String text) {
        if (label == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
        } else {
            label.setText(Html.fromHtml(text));
            label.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void recycleHolder() {
        if (imageView != null) {
            // Drops the drawable so a recycled holder does not show the previous image.
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
