/*
 * Renders a glossary cell as a stack of term and definition rows that are built at bind time
 * inside one container. The constructor reads the base pixel sizes of both labels from a throwaway
 * row. Each bind clears the container and adds one row per index up to the longer of the two
 * lists. The shared setLabel helper fills each label, hides it when its text is empty and applies
 * the size step.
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
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementGlosario;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Glossary cell of a detail: one row (getItemLayout) per term (subtitle) and its definition
 * (text). Subclasses give their own row layout.
 */
public class GlosarioCellViewHolder extends UEViewHolder {

    protected ViewGroup mGlosarioContainer;
    /**
     * Pixel sizes of the term and definition labels in the row layout; each is 0 when the row has
     * no TextView with that id, which turns resizing off for that label.
     */
    protected float initialItemTitleFontSize;
    protected float initialItemTextFontSize;

    public GlosarioCellViewHolder(View itemView) {
        super(itemView);
        mGlosarioContainer = itemView.findViewById(R.id.noticia_detail_glosario_cell_container);
        if (mGlosarioContainer != null) {
            // getItemLayout is called during construction, so a subclass override must not depend
            // on its own fields, which are not yet initialised.
            View row = LayoutInflater.from(mGlosarioContainer.getContext()).inflate(getItemLayout(), mGlosarioContainer, false);
            View title = row.findViewById(R.id.noticia_detail_glosario_cell_title);
            View text = row.findViewById(R.id.noticia_detail_glosario_cell_text);
            initialItemTitleFontSize = title instanceof TextView ? ((TextView) title).getTextSize() : 0;
            initialItemTextFontSize = text instanceof TextView ? ((TextView) text).getTextSize() : 0;
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderGlosarioCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_glosario, parent, false);
        return new GlosarioCellViewHolder(view);
    }

    /** The layout of each row. */
    public int getItemLayout() {
        return R.layout.ue_cell_glosario_item;
    }

    /**
     * One row per entry of the longer of terms and definitions. The rows of an earlier bind are
     * removed first.
     */
    public void onBindViewHolderGlosarioCell(int position, CMSCell item) {
        if (mGlosarioContainer == null || !(item instanceof ElementGlosario)) {
            return;
        }
        ElementGlosario glosario = (ElementGlosario) item;
        // Cleared first, because a recycled holder may still hold the rows of another glossary.
        mGlosarioContainer.removeAllViews();
        int termsSize = glosario.getSubtitles() != null ? glosario.getSubtitles().size() : 0;
        int definitionsSize = glosario.getTexts() != null ? glosario.getTexts().size() : 0;
        LayoutInflater inflater = LayoutInflater.from(mGlosarioContainer.getContext());
        // Example: 3 terms and 1 definition give 3 rows; in rows 2 and 3 the definition is hidden.
        for (int i = 0; i < Math.max(termsSize, definitionsSize); i++) {
            View row = inflater.inflate(getItemLayout(), mGlosarioContainer, false);
            // An index past the end of a list passes null, which setLabel turns into a hidden
            // label.
            setLabel(row.findViewById(R.id.noticia_detail_glosario_cell_title),
                    i < termsSize ? glosario.getSubtitles().get(i) : null, initialItemTitleFontSize);
            setLabel(row.findViewById(R.id.noticia_detail_glosario_cell_text),
                    i < definitionsSize ? glosario.getTexts().get(i) : null, initialItemTextFontSize);
            mGlosarioContainer.addView(row);
        }
    }

    /** An empty text hides its label. */
    private void setLabel(View view, String text, float initialSize) {
        // findViewById may return null or a view that is not a TextView; both cases skip the
        // label.
        if (!(view instanceof TextView)) {
            return;
        }
        TextView label = (TextView) view;
        // Setting both GONE and VISIBLE makes the result independent of the visibility the row
        // layout declares.
        if (TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
            return;
        }
        Utils.customSetText(getContext(), text, label);
        label.setMovementMethod(LinkMovementMethod.getInstance());
        // The size is the base pixels plus Utils.spToPx of getTextSizeMod(); a 45 px base with a
        // step that converts to 3 px gives 48 px.
        if (initialSize > 0 && hasToResizeTextSize()) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialSize + Utils.spToPx(getContext(), getTextSizeMod()));
        }
        label.setVisibility(View.VISIBLE);
    }

    @Override
    public void recycleHolder() {
        if (mGlosarioContainer != null) {
            // Removes the rows so the old glossary does not stay attached while the holder waits
            // for reuse.
            mGlosarioContainer.removeAllViews();
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
