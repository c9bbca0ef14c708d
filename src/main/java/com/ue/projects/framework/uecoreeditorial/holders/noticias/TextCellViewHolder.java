package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Text cell of a detail: one paragraph of the body, given as HTML.
 */
public class TextCellViewHolder extends UEViewHolder {

    protected TextView text;

    /**
     * Static, so every holder (and the cells that follow the body's size) resizes from the size
     * of the layout and not from an already enlarged one.
     */
    public static float initialTextFontSize;

    public TextCellViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.ue_cms_item_detail_text);
        if (text != null) {
            initialTextFontSize = text.getTextSize();
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderTextCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_text, parent, false);
        return new TextCellViewHolder(view);
    }

    /**
     * Only ElementTexto cells are drawn; the text's links are handled by Utils.customSetText.
     */
    public void onBindViewHolderTextCell(int position, CMSCell cell) {
        if (text != null && cell instanceof ElementTexto) {
            Utils.customSetText(text.getContext(), ((ElementTexto) cell).getTexto(), text);
            if (hasToResizeTextSize()) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize + Utils.spToPx(text.getContext(), getTextSizeMod()));
            }
        }
    }

    @Override
    public void recycleHolder() {
        if (text != null) {
            text.setText(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
