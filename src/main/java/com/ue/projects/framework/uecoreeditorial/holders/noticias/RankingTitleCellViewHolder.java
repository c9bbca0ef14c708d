/*
 * Shows a ranking's title as HTML, at a size rebuilt on each bind from a base that the constructor
 * reads. The base is a static shared by every instance, so the last holder constructed sets it for
 * all of them.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRankingTitle;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Title cell of a ranking in a detail.
 */
public class RankingTitleCellViewHolder extends UEViewHolder {

    protected TextView mRankingTitle;

    /**
     * Static: the size of the layout, to which the size step of the reader is added on each bind.
     */
    public static float initialRankingTitleFontSize;

    public RankingTitleCellViewHolder(View itemView) {
        super(itemView);
        mRankingTitle = itemView.findViewById(R.id.noticia_detail_ranking_cell_title);
        if (mRankingTitle != null) {
            // Overwrites the shared base on every construction; all holders then read whichever
            // value was stored last.
            initialRankingTitleFontSize = mRankingTitle.getTextSize();
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderRankingTitleCell(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.noticia_detail_ranking_title_cell, parent, false);
        return new RankingTitleCellViewHolder(view);
    }

    /**
     * An empty title hides the label.
     */
    public void onBindViewHolderRankingTitleCell(CMSCell item) {
        if (mRankingTitle == null || !(item instanceof ElementRankingTitle)) {
            return;
        }
        String title = ((ElementRankingTitle) item).getTitle();
        if (!TextUtils.isEmpty(title)) {
            mRankingTitle.setText(Html.fromHtml(title));
            // Unlike the ranking rows, there is no hasToResizeTextSize check here: the size is
            // reset on every bind that has a title, as the base plus the px that spToPx returns
            // for the step.
            mRankingTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialRankingTitleFontSize + Utils.spToPx(mRankingTitle.getContext(), getTextSizeMod()));
            mRankingTitle.setVisibility(View.VISIBLE);
        } else {
            // The size and text from an earlier bind stay; only the visibility changes, and the
            // next non-empty title sets both again.
            mRankingTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycleHolder() {
        if (mRankingTitle != null) {
            mRankingTitle.clearComposingText();
            // Visibility is not reset here; the next bind decides it.
            mRankingTitle.setText(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
