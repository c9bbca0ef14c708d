/*
 * Shows the title and subtitle of a keys section, each parsed as HTML into its own label. The bind
 * ignores any cell that is not an ElementClavesTitle. Each label is handled on its own, so a
 * missing view or an empty text for one never affects the other. No text resizing is applied.
 * recycleHolder clears both texts but leaves visibility for the next bind to set.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClavesTitle;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;

/**
 * Title cell of the keys (claves) of a detail: a title and a subtitle.
 */
public class ClavesTitleCellViewHolder extends UEViewHolder {

    protected TextView mTitle;
    protected TextView mSubtitle;

    public ClavesTitleCellViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.noticia_detail_claves_cell_title);
        mSubtitle = itemView.findViewById(R.id.noticia_detail_claves_cell_subtitle);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderClavesTitleCell(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_claves_title, parent, false);
        return new ClavesTitleCellViewHolder(view);
    }

    /**
     * An empty title or subtitle hides its label.
     */
    public void onBindViewHolder(CMSCell item) {
        if (!(item instanceof ElementClavesTitle)) {
            return;
        }
        // Both labels are set on every bind, so visibility left over from an earlier item is
        // always overwritten.
        setLabel(mTitle, ((ElementClavesTitle) item).getTitle());
        setLabel(mSubtitle, ((ElementClavesTitle) item).getSubtitle());
    }

    private void setLabel(TextView label, String text) {
        // The label is null when the layout has no view with that id.
        if (label == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
        } else {
            // The text is set only when it is not empty; a hidden label keeps its old text until
            // recycleHolder clears it.
            label.setText(Html.fromHtml(text));
            label.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void recycleHolder() {
        if (mTitle != null) {
            mTitle.setText(null);
        }
        if (mSubtitle != null) {
            mSubtitle.setText(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
