/*
 * Shows the title of a glossary in one HTML-rendered label, optionally enlarged by the reader's
 * size step. The constructor records the label's layout text size, so every bind computes the size
 * from that base and repeated binds do not make the text grow.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementGlosarioTitle;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Title cell of a glossary of a detail.
 */
public class GlosarioTitleCellViewHolder extends UEViewHolder {

    protected TextView mGlosarioTitle;
    /**
     * Pixel size taken once from the layout; it stays 0 only when the label is missing, and in
     * that case every bind returns early.
     */
    protected float initialGlosarioTitleFontSize;

    public GlosarioTitleCellViewHolder(View itemView) {
        super(itemView);
        mGlosarioTitle = itemView.findViewById(R.id.noticia_detail_glosario_title_cell_title);
        if (mGlosarioTitle != null) {
            initialGlosarioTitleFontSize = mGlosarioTitle.getTextSize();
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderGlosarioTitleCell(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_glosario_title, parent, false);
        return new GlosarioTitleCellViewHolder(view);
    }

    /** An empty title hides the label. */
    public void onBindViewHolderGlosarioTitleCell(CMSCell element) {
        // A wrong cell type or a missing label leaves the view as it is.
        if (mGlosarioTitle == null || !(element instanceof ElementGlosarioTitle)) {
            return;
        }
        String title = ((ElementGlosarioTitle) element).getTitle();
        if (TextUtils.isEmpty(title)) {
            // The label is hidden and keeps its old text; a later bind with a title makes it
            // visible again.
            mGlosarioTitle.setVisibility(View.GONE);
            return;
        }
        mGlosarioTitle.setText(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY));
        if (hasToResizeTextSize()) {
            // Resized from the stored base: for example, 54 px plus a step that converts to 6 px
            // gives 60 px.
            mGlosarioTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialGlosarioTitleFontSize + Utils.spToPx(getContext(), getTextSizeMod()));
        }
        mGlosarioTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void recycleHolder() {
        if (mGlosarioTitle != null) {
            // Only the text is cleared; the visibility is set again by the next bind.
            mGlosarioTitle.setText(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
