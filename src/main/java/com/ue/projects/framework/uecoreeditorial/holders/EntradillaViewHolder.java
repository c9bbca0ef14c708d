/*
 * Shows an article's lead text in a detail list. onCreateViewHolderEntradilla inflates the layout
 * and builds the holder, which finds the text view and records its size.
 * onBindViewHolderEntradilla renders the HTML, makes the links tappable and applies the shared
 * size modifier. recycleHolder clears the text.
 */
package com.ue.projects.framework.uecoreeditorial.holders;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntradilla;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Entradilla (lead) cell of a detail.
 */
public class EntradillaViewHolder extends UEViewHolder {

    protected TextView entradilla;

    /**
     * Static, so every holder resizes from the size of the layout and not from an already
     * enlarged one.
     */
    protected static float initialEntradillaFontSize;

    public EntradillaViewHolder(View itemView) {
        super(itemView);
        // The view may be absent from the layout, so every later use checks it for null.
        entradilla = itemView.findViewById(R.id.ue_cms_item_detail_entradilla);
        if (entradilla != null) {
            // Each new holder overwrites the shared base size with its layout's size, read before
            // any bind has changed it.
            initialEntradillaFontSize = entradilla.getTextSize();
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderEntradilla(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_entradilla, parent, false);
        return new EntradillaViewHolder(view);
    }

    /**
     * The cell must be an ElementEntradilla. Its text is HTML, and its links respond to taps.
     */
    public void onBindViewHolderEntradilla(int position, CMSCell cell) {
        ElementEntradilla element = (ElementEntradilla) cell;
        if (entradilla != null) {
            entradilla.setText(element.getEntradilla() != null ? Html.fromHtml(element.getEntradilla()) : null);
            // Without this movement method, links in the rendered HTML would not react to taps.
            entradilla.setMovementMethod(LinkMovementMethod.getInstance());
            if (hasToResizeTextSize()) {
                // The size in pixels is the layout size plus the modifier converted from sp. For
                // example, a 48 px base and a modifier that converts to 6 px give 54 px. A
                // modifier of 0 restores the layout size.
                entradilla.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialEntradillaFontSize + Utils.spToPx(entradilla.getContext(), getTextSizeMod()));
            }
        }
    }

    @Override
    public void recycleHolder() {
        if (entradilla != null) {
            // Only the text is cleared; the size and movement method stay until the next bind sets
            // them again.
            entradilla.setText(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        // Plain text needs no loading before it scrolls into view.
        return false;
    }
}
