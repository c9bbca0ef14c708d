/*
 * Shows a subheading given as HTML in one TextView, and on every bind sizes it from the layout
 * base plus the reader's size step. The links are made tappable once, in the constructor, since
 * the movement method stays on the view across binds, and recycleHolder clears the text.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementLadillo;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Ladillo cell of a detail: a subheading between paragraphs, given as HTML.
 */
public class LadilloCellViewHolder extends UEViewHolder {

    /**
     * May be null when the layout lacks the view; every method checks for it.
     */
    protected TextView ladillo;

    /**
     * Static: the size of the layout, to which the size step of the reader is added on each bind.
     */
    public static float initialTextFontSize;

    public LadilloCellViewHolder(View itemView) {
        super(itemView);
        ladillo = itemView.findViewById(R.id.ue_noticia_ladillo_text_item);
        if (ladillo != null) {
            ladillo.setMovementMethod(LinkMovementMethod.getInstance());
            // The base is static, so each new holder overwrites the value shared by all instances
            // with the size from its own layout.
            initialTextFontSize = ladillo.getTextSize();
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderLadilloCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_ladillo, parent, false);
        return new LadilloCellViewHolder(view);
    }

    /**
     * Only ElementLadillo cells with a text are drawn.
     */
    public void onBindViewHolderLadilloCell(int position, CMSCell cell) {
        // A cell of another type, or with an empty text, skips the bind and leaves whatever text
        // the view holds; recycleHolder empties it.
        if (ladillo != null && cell instanceof ElementLadillo && !TextUtils.isEmpty(((ElementLadillo) cell).getTexto())) {
            Utils.customSetText(ladillo.getContext(), ((ElementLadillo) cell).getTexto(), ladillo);
            // Set on every bind from the static base: base pixels plus Utils.spToPx of
            // getTextSizeMod(); with 51 px and a step that converts to 3 px the text is 54 px.
            ladillo.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize + Utils.spToPx(ladillo.getContext(), getTextSizeMod()));
        }
    }

    @Override
    public void recycleHolder() {
        if (ladillo != null) {
            // Clears any input-method composing span before the text is dropped.
            ladillo.clearComposingText();
            ladillo.setText(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
