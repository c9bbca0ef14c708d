/*
 * Binds a glossary title cell by parsing its HTML title into the inherited mGlosarioTitle view.
 * The view is hidden when the parsed text is empty, and the font can be enlarged by the shared
 * text-size modifier.
 */
package com.gi.elmundo.main.holders.noticias;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementGlosarioTitle;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.GlosarioTitleCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public class GlosarioTitleCMSItemViewHolder extends GlosarioTitleCellViewHolder {

    private GlosarioTitleCMSItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static GlosarioTitleCMSItemViewHolder onCreateViewHolderGlosarioTitleCell(ViewGroup parent) {
        return new GlosarioTitleCMSItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.noticia_detail_glosario_title_cell, parent, false));
    }

    @Override
    public void onBindViewHolderGlosarioTitleCell(CMSCell cmsCell) {
        ElementGlosarioTitle elementGlosarioTitle = (ElementGlosarioTitle) cmsCell;

        if (mGlosarioTitle != null) {
            // The title is parsed twice, once for the emptiness test and once for display. A title
            // that is only markup parses to empty text and hides the view.
            if (!TextUtils.isEmpty(Html.fromHtml(elementGlosarioTitle.getTitle()))) {
                mGlosarioTitle.setText(Html.fromHtml(elementGlosarioTitle.getTitle()));
                if (hasToResizeTextSize()) {
                    // The size starts from the initial value each time, not the current one, so
                    // rebinding never adds the modifier twice. For example, 48 px plus a 2 sp
                    // modifier at scale 2 gives 52 px.
                    mGlosarioTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialGlosarioTitleFontSize + Utils.spToPx(mGlosarioTitle.getContext(), UEViewHolder.getTextSizeMod()));
                }
                mGlosarioTitle.setVisibility(View.VISIBLE);
            } else {
                mGlosarioTitle.setVisibility(View.GONE);
            }
        }
    }
}
