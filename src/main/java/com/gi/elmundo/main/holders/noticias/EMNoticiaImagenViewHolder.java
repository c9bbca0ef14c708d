/*
 * Adds a caption footer under the base image cell, built from the image title and author. Two
 * factories inflate different layouts around the same holder. The footer view may be absent from a
 * layout, so every use checks it for null. The constructor hides the footer, and each bind sets
 * its text and visibility afresh.
 */
package com.gi.elmundo.main.holders.noticias;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.ImagenViewHolder;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;

public class EMNoticiaImagenViewHolder extends ImagenViewHolder {

    protected TextView mFooterTextView;

    public EMNoticiaImagenViewHolder(@NonNull View itemView) {
        super(itemView);

        mFooterTextView = itemView.findViewById(R.id.ue_noticia_image_footer);
        // The footer stays hidden until a bind has text to show, and layouts without this id leave
        // the field null.
        if (mFooterTextView != null) {
            mFooterTextView.setVisibility(View.GONE);
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderImagenCell(ViewGroup parent) {
        return new EMNoticiaImagenViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_image, parent, false));
    }

    public static RecyclerView.ViewHolder onCreateViewHolderImagenCellDirecto(ViewGroup parent) {
        return new EMNoticiaImagenViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_image_directo, parent, false));
    }

    @Override
    public void onBindViewHolderImagenCell(CMSCell cmsCell, final UECMSItemDetailFragment.OnCMSHolderActionListener cmsHolderActionListener) {
        super.onBindViewHolderImagenCell(cmsCell, cmsHolderActionListener);

        // This assumes the bound cell is a MultimediaImage; any other cell type makes the cast
        // throw.
        MultimediaImage multimediaImage = (MultimediaImage) cmsCell;

        if (mFooterTextView != null) {

            // A null title becomes an empty footer, so the span builder and the emptiness checks
            // always get a string.
            String footer = "";
            if (multimediaImage.getTitle() != null) {
                footer = multimediaImage.getTitle();
            }
            mFooterTextView.setText(footer);

            if (!TextUtils.isEmpty(multimediaImage.getAuthor())) {

                // When there is an author, a span built from the title and author with two gray
                // color resources replaces the plain text set above. The footer is then shown even
                // when the title is empty.
                SpannableStringBuilder spannable = Utils.createImageFooterSpanableStringBuilder(getContext(),
                        footer,
                        multimediaImage.getAuthor(),
                        R.color.elmundo_gray_8,
                        R.color.elmundo_gray_12);

                mFooterTextView.setText(spannable);
                mFooterTextView.setVisibility(View.VISIBLE);
            } else {
                // With no author, the footer is shown only when the title is non-empty. Otherwise
                // it is hidden.
                if (!TextUtils.isEmpty(footer)) {
                    mFooterTextView.setVisibility(View.VISIBLE);
                } else {
                    mFooterTextView.setVisibility(View.GONE);
                }
            }
        }
    }
}
