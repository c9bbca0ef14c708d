/*
 * Shows the title of a data sheet in one label rendered from HTML, and can enlarge it by the
 * reader's text size step. The constructor records the label's layout text size, so each bind
 * sizes from that base and not from a size an earlier bind set.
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
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFichaTitle;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Title cell of a data sheet (ficha) of a detail.
 */
public class FichaTitleCellViewHolder extends UEViewHolder {

    protected TextView mFichaTitle;
    /**
     * Pixel size read once from the layout; every resize adds to this base, so repeated binds do
     * not make the text grow.
     */
    protected float initialFichaTitleFontSize;

    public FichaTitleCellViewHolder(View itemView) {
        super(itemView);
        mFichaTitle = itemView.findViewById(R.id.noticia_detail_ficha_cell_title);
        if (mFichaTitle != null) {
            initialFichaTitleFontSize = mFichaTitle.getTextSize();
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderFichaTitleCell(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_ficha_title, parent, false);
        return new FichaTitleCellViewHolder(view);
    }

    /** An empty title hides the label. */
    public void onBindViewHolderFichaTitleCell(CMSCell element) {
        // A cell of another type, or a layout without the label, leaves the view untouched.
        if (mFichaTitle == null || !(element instanceof ElementFichaTitle)) {
            return;
        }
        String title = ((ElementFichaTitle) element).getTitle();
        if (TextUtils.isEmpty(title)) {
            // Hidden and given no new text; the VISIBLE set further down shows it again on the
            // next bind that has a title.
            mFichaTitle.setVisibility(View.GONE);
            return;
        }
        mFichaTitle.setText(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY));
        if (hasToResizeTextSize()) {
            // A null label has already returned above, so the base here was read from the layout;
            // for example, a 60 px base plus a step that converts to 6 px gives 66 px.
            mFichaTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialFichaTitleFontSize + Utils.spToPx(getContext(), getTextSizeMod()));
        }
        mFichaTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void recycleHolder() {
        if (mFichaTitle != null) {
            // Only the text is cleared; the visibility stays as the last bind left it, and the
            // next bind sets it again.
            mFichaTitle.setText(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
