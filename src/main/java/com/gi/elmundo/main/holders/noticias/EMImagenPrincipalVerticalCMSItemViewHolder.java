/*
 * Extends the base vertical main-image holder with a section-specific layout and caption. The
 * factory picks one of two layouts by Utils.isYodonaSection(sectionId) and stores the section id.
 * The bind step checks that id again to decide whether to merge the author into the title.
 */
package com.gi.elmundo.main.holders.noticias;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ImagenPrincipalVerticalViewHolder;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;

public class EMImagenPrincipalVerticalCMSItemViewHolder extends ImagenPrincipalVerticalViewHolder {

    /**
     * Section this holder was created for, set by onCreate.
     */
    private String mSectionId;

    private EMImagenPrincipalVerticalCMSItemViewHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderImagenPrincipalVertical(ViewGroup parent, String sectionId) {
        EMImagenPrincipalVerticalCMSItemViewHolder holder;

        if (Utils.isYodonaSection(sectionId)) {
            holder = new EMImagenPrincipalVerticalCMSItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_image_principal_vertical_yodona, parent, false));
        } else {
            holder = new EMImagenPrincipalVerticalCMSItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_image_principal_vertical, parent, false));
        }
        // This is stored after construction, so it is still null inside the constructor; only the
        // bind step reads it.
        holder.mSectionId = sectionId;
        return holder;
    }

    @Override
    public void onBindViewHolderImagenPrincipalVertical(CMSCell cmsCell, final UECMSItemDetailFragment.OnCMSHolderActionListener cmsHolderActionListener) {
        // The base bind runs first, so the text written below overwrites what it set.
        super.onBindViewHolderImagenPrincipalVertical(cmsCell, cmsHolderActionListener);

        // This applies only in that section, and only when both the title and author views exist
        // in the inflated layout. The cast below assumes the cell is a MultimediaImage.
        if (Utils.isYodonaSection(mSectionId) && (getTitle() != null && getAuthor() != null)) {

            MultimediaImage multimediaImage = (MultimediaImage) cmsCell;

            // Title "A" and author "B" give "A. B". A null author leaves just the title; a null
            // title is written out as the text "null".
            String titulo = String.valueOf(multimediaImage.getTitle());
            if (multimediaImage.getAuthor() != null) {
                titulo = titulo + ". " + multimediaImage.getAuthor();
            }
            getTitle().setText(titulo);
            // The author already appears in the title text, so its own view is hidden.
            getAuthor().setVisibility(View.GONE);
        }

    }


}
