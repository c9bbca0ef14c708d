package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementClaves;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Keys (claves) cell of a detail: one numbered row (getItemLayout) per subtitle and text of the
 * keys, under the keys' title. Subclasses give their own row layout.
 */
public class ClavesCellViewHolder extends UEViewHolder {

    protected ViewGroup mClavesContainer;
    /** Text sizes of the row layout, the base that the reader's size modifier is added to. */
    protected float initialItemNumberFontSize;
    protected float initialItemTitleTextFontSize;
    protected float initialItemTextFontSize;

    public ClavesCellViewHolder(View itemView) {
        super(itemView);
        mClavesContainer = itemView.findViewById(R.id.noticia_detail_claves_cell_container);
        if (mClavesContainer != null) {
            // A spare row is inflated only to read the base text sizes of the rows.
            View row = LayoutInflater.from(mClavesContainer.getContext()).inflate(getItemLayout(), mClavesContainer, false);
            initialItemNumberFontSize = textSize(row, R.id.noticia_detail_claves_cell_item_number);
            initialItemTitleTextFontSize = textSize(row, R.id.noticia_detail_claves_cell_item_title_text);
            initialItemTextFontSize = textSize(row, R.id.noticia_detail_claves_cell_item_text);
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderClavesCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_claves, parent, false);
        return new ClavesCellViewHolder(view);
    }

    /** The layout of each row. */
    public int getItemLayout() {
        return R.layout.ue_cell_claves_item;
    }

    /**
     * One row per entry of the longer of subtitles and texts; rows are numbered from number on.
     * The rows of an earlier bind are removed first.
     */
    public void onBindViewHolderClavesCell(int position, CMSCell item, int number) {
        if (mClavesContainer == null || !(item instanceof ElementClaves)) {
            return;
        }
        ElementClaves claves = (ElementClaves) item;
        mClavesContainer.removeAllViews();
        int subtitlesSize = claves.getSubtitles() != null ? claves.getSubtitles().size() : 0;
        int textsSize = claves.getTexts() != null ? claves.getTexts().size() : 0;
        int size = Math.max(subtitlesSize, textsSize);
        LayoutInflater inflater = LayoutInflater.from(mClavesContainer.getContext());
        for (int i = 0; i < size; i++) {
            View row = inflater.inflate(getItemLayout(), mClavesContainer, false);
            TextView numberView = row.findViewById(R.id.noticia_detail_claves_cell_item_number);
            if (numberView != null) {
                numberView.setText(String.valueOf(number + i));
                resize(numberView, initialItemNumberFontSize);
            }
            setLabel(row.findViewById(R.id.noticia_detail_claves_cell_title_text), i == 0 ? claves.getTitle() : null, 0);
            setLabel(row.findViewById(R.id.noticia_detail_claves_cell_item_title_text),
                    i < subtitlesSize ? claves.getSubtitles().get(i) : null, initialItemTitleTextFontSize);
            setLabel(row.findViewById(R.id.noticia_detail_claves_cell_item_text),
                    i < textsSize ? claves.getTexts().get(i) : null, initialItemTextFontSize);
            mClavesContainer.addView(row);
        }
    }

    /** An empty text hides its label. */
    private void setLabel(View view, String text, float initialSize) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView label = (TextView) view;
        if (TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
        } else {
            Utils.customSetText(getContext(), text, label);
            resize(label, initialSize);
            label.setVisibility(View.VISIBLE);
        }
    }

    private void resize(TextView label, float initialSize) {
        if (initialSize > 0 && hasToResizeTextSize()) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialSize + Utils.spToPx(getContext(), getTextSizeMod()));
        }
    }

    private static float textSize(View row, int id) {
        View view = row.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getTextSize() : 0;
    }

    @Override
    public void recycleHolder() {
        if (mClavesContainer != null) {
            mClavesContainer.removeAllViews();
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
