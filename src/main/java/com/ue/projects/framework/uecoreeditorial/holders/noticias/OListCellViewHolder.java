/*
 * Renders a numbered list cell by building one row per text inside a container at bind time. The
 * constructor inflates a throwaway row to read the base pixel size of the row text. Each bind
 * clears the container, numbers the texts from 1 and sets every row's text through
 * Utils.customSetText with the size step and tappable links. recycleHolder removes the rows.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementOList;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Numbered list cell of a detail: one numbered row (ue_cell_olist_item) per text of the list.
 */
public class OListCellViewHolder extends UEViewHolder {

    /**
     * Null when the layout lacks it; in that case no base size is read and every bind returns
     * early.
     */
    protected LinearLayout container;
    protected float initialTextFontSize;

    public OListCellViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.noticia_detail_olist_cell_container);
        if (container != null) {
            // A spare row is inflated only to read the base text size of the rows.
            View cellView = LayoutInflater.from(container.getContext()).inflate(R.layout.ue_cell_olist_item, container, false);
            TextView itemText = cellView.findViewById(R.id.noticia_detail_olist_cell_item_text);
            if (itemText != null) {
                // Stays 0 when the row has no text view with this id, and then the resize below
                // uses only the converted step.
                initialTextFontSize = itemText.getTextSize();
            }
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderOListCell(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_olist, parent, false);
        return new OListCellViewHolder(view);
    }

    /**
     * The rows of an earlier bind are removed first.
     */
    public void onBindViewHolderOListCell(int position, CMSCell item) {
        if (container == null || !(item instanceof ElementOList)) {
            return;
        }
        // Cleared first, because a recycled holder still holds the rows of its previous list.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Numbering restarts at 1 on each bind and counts every text, empty ones included, so the
        // third text gets "3.".
        int number = 1;
        // getTexts() must be non-null for an ElementOList, because the for-each loop throws on a
        // null list.
        for (String text : ((ElementOList) item).getTexts()) {
            View cellView = inflater.inflate(R.layout.ue_cell_olist_item, container, false);
            TextView numberView = cellView.findViewById(R.id.noticia_detail_olist_cell_item_number);
            if (numberView != null) {
                numberView.setText(number + ".");
            }
            // Incremented even when the number view is missing, so each number stays matched to
            // the position of its text.
            number++;
            TextView textView = cellView.findViewById(R.id.noticia_detail_olist_cell_item_text);
            if (textView != null) {
                Utils.customSetText(textView.getContext(), text, textView);
                // Always resized: base pixels plus Utils.spToPx of getTextSizeMod(); for example,
                // 42 px plus a step that converts to 6 px gives 48 px.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize + Utils.spToPx(textView.getContext(), getTextSizeMod()));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            container.addView(cellView);
        }
    }

    @Override
    public void recycleHolder() {
        if (container != null) {
            // Removes the rows so the old list does not stay attached while the holder waits for
            // reuse.
            container.removeAllViews();
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
