/*
 * Builds a ranking's rows on each bind. The constructor measures the text size of one spare row,
 * and the bind inflates getItemLayout() once per non-empty text, numbers it and scales its text
 * from that measured size. The container is the only state kept between binds, and recycleHolder
 * also empties it, so rows never pile up when the holder is reused.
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
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRanking;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Ranking cell of a detail: one numbered row (getItemLayout) per entry of the ranking, in order.
 * Subclasses give their own row layout.
 */
public class RankingCellViewHolder extends UEViewHolder {

    protected ViewGroup mRankingContainer;
    /**
     * Pixel text size of a freshly inflated row, or 0 when the container or the row's text view is
     * missing; 0 turns off resizing in the bind.
     */
    protected float initialItemTextFontSize;

    public RankingCellViewHolder(View itemView) {
        super(itemView);
        mRankingContainer = itemView.findViewById(R.id.noticia_detail_ranking_cell_container);
        if (mRankingContainer != null) {
            // getItemLayout() is called here, during construction, so an override must return its
            // layout without needing fields that its own subclass constructor sets.
            View row = LayoutInflater.from(mRankingContainer.getContext()).inflate(getItemLayout(), mRankingContainer, false);
            View text = row.findViewById(R.id.noticia_detail_ranking_cell_item_text);
            initialItemTextFontSize = text instanceof TextView ? ((TextView) text).getTextSize() : 0;
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderRankingCell(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_ranking, parent, false);
        return new RankingCellViewHolder(view);
    }

    /** The layout of each row. */
    public int getItemLayout() {
        return R.layout.ue_cell_ranking_item;
    }

    /** Rows are numbered from 1. The rows of an earlier bind are removed first. */
    public void onBindViewHolderRankingCell(CMSCell item) {
        if (mRankingContainer == null || !(item instanceof ElementRanking)) {
            return;
        }
        mRankingContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mRankingContainer.getContext());
        // The number only advances for rows actually added: the texts "A", "", "B" give rows 1 and
        // 2, not 1 and 3.
        int number = 1;
        for (String text : ((ElementRanking) item).getTexts()) {
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            View row = inflater.inflate(getItemLayout(), mRankingContainer, false);
            TextView numberView = row.findViewById(R.id.noticia_detail_ranking_cell_item_number);
            if (numberView != null) {
                numberView.setText(String.valueOf(number));
            }
            TextView textView = row.findViewById(R.id.noticia_detail_ranking_cell_item_text);
            if (textView != null) {
                Utils.customSetText(getContext(), text, textView);
                // Needed for links inside the text to react to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                if (initialItemTextFontSize > 0 && hasToResizeTextSize()) {
                    // Always computed from the spare row's size, not the current one, so repeated
                    // binds don't grow the text: a 48 px base and a step that spToPx turns into 6
                    // px give 54 px each time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialItemTextFontSize + Utils.spToPx(getContext(), getTextSizeMod()));
                }
            }
            mRankingContainer.addView(row);
            number++;
        }
    }

    @Override
    public void recycleHolder() {
        if (mRankingContainer != null) {
            mRankingContainer.removeAllViews();
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
