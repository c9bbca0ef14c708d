/*
 * Shows an interview's title in a detail cell as legacy HTML. The constructor stores the title's
 * layout text size. Each bind hides the label for an empty title; otherwise it sets the text, adds
 * the reader's modifier to the stored size when resizing is on, and shows the label. recycleHolder
 * clears the text.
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
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaTitle;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Title cell of an interview of a detail.
 */
public class EntrevistaTitleCellViewHolder extends UEViewHolder {

    protected TextView mEntrevistaTitle;
    protected float initialEntrevistaTitleFontSize;

    public EntrevistaTitleCellViewHolder(View itemView) {
        super(itemView);
        mEntrevistaTitle = itemView.findViewById(R.id.noticia_detail_entrevista_title_cell_title);
        if (mEntrevistaTitle != null) {
            // The size is read before any bind resizes the label, so it stays the layout base for
            // every later bind.
            initialEntrevistaTitleFontSize = mEntrevistaTitle.getTextSize();
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderEntrevistaTitleCell(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_entrevista_title, parent, false);
        return new EntrevistaTitleCellViewHolder(view);
    }

    /** An empty title hides the label. */
    public void onBindViewHolderEntrevistaTitleCell(CMSCell element) {
        // When the label is missing or the cell is of another type, the bind changes nothing, not
        // even visibility.
        if (mEntrevistaTitle == null || !(element instanceof ElementEntrevistaTitle)) {
            return;
        }
        String title = ((ElementEntrevistaTitle) element).getTitle();
        // A null or empty title hides the label; the next non-empty title makes it visible again.
        if (TextUtils.isEmpty(title)) {
            mEntrevistaTitle.setVisibility(View.GONE);
            return;
        }
        mEntrevistaTitle.setText(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY));
        if (hasToResizeTextSize()) {
            // Starting from the stored base keeps the size stable: 60 px plus 6 px from spToPx
            // gives 66 px on every bind, not 72 on the second.
            mEntrevistaTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialEntrevistaTitleFontSize + Utils.spToPx(getContext(), getTextSizeMod()));
        }
        mEntrevistaTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void recycleHolder() {
        if (mEntrevistaTitle != null) {
            // Only the text is cleared here; visibility is left for the next bind to set.
            mEntrevistaTitle.setText(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
