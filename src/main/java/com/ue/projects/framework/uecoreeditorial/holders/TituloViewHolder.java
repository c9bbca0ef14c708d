package com.ue.projects.framework.uecoreeditorial.holders;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementTitulo;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Title cell of a detail: the title and, above it, the cintillo (section strap), hidden when the
 * item has none.
 */
public class TituloViewHolder extends UEViewHolder {

    protected TextView mTitleText;
    protected TextView mSectionText;

    /**
     * Static, so every holder resizes from the size of the layout and not from an already
     * enlarged one.
     */
    protected static float initialTitleFontSize;

    public TituloViewHolder(View itemView) {
        super(itemView);
        mTitleText = itemView.findViewById(R.id.ue_cms_item_detail_title);
        mSectionText = itemView.findViewById(R.id.ue_cms_item_detail_section);
        if (mTitleText != null) {
            initialTitleFontSize = mTitleText.getTextSize();
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderTitle(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_title, parent, false);
        return new TituloViewHolder(view);
    }

    /**
     * The cell must be an ElementTitulo. hasTimeStamp is for the subclasses whose title shows the
     * time of the item.
     */
    public void onBindViewHolderTitle(int position, CMSCell cell, boolean hasTimeStamp) {
        ElementTitulo titulo = (ElementTitulo) cell;
        if (mTitleText != null) {
            mTitleText.setText(titulo.titulo != null ? Html.fromHtml(titulo.titulo) : null);
            if (hasToResizeTextSize()) {
                mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTitleFontSize + Utils.spToPx(mTitleText.getContext(), getTextSizeMod()));
            }
        }
        if (mSectionText != null) {
            if (!TextUtils.isEmpty(titulo.cintillo)) {
                mSectionText.setVisibility(View.VISIBLE);
                mSectionText.setText(Html.fromHtml(titulo.cintillo));
            } else {
                mSectionText.setVisibility(View.GONE);
            }
        }
    }

    public TextView getSectionText() {
        return mSectionText;
    }

    @Override
    public void recycleHolder() {
        if (mTitleText != null) {
            mTitleText.setText(null);
        }
        if (mSectionText != null) {
            mSectionText.setText(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
