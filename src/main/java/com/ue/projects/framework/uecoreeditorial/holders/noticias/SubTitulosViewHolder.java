/*
 * Lists a cell's subtitles as stacked text rows inside one container, with dividers between rows
 * and tappable rows for subtitles that carry a link. The constructor records the base row text
 * size in a static field shared by every instance, and the bind method later offsets that size
 * when resizing is on. Bind appends one inflated row per subtitle without clearing first, so
 * recycleHolder must empty the container before the holder is bound again. The color and row
 * layout getters are hooks a subclass can override.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.SubtituloItem;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementSubTitulos;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public class SubTitulosViewHolder extends UEViewHolder {

    protected LinearLayout mSubtitleContainer;
    /**
     * Shared by all instances and rewritten on every construction. It is always measured from
     * ue_cell_subtitles_item, not from an overridden getSubtitleItemLayoutResource.
     */
    protected static float initialSubtituloTextFontSize;

    public SubTitulosViewHolder(View v) {
        super(v);
        mSubtitleContainer = v.findViewById(R.id.ue_cms_item_detail_subtitle_container);

        if (mSubtitleContainer != null) {
            // Measure the default subtitle text size from a throwaway item view
            View subtitleView =
                    LayoutInflater.from(mSubtitleContainer.getContext()).inflate(R.layout.ue_cell_subtitles_item, null);

            if (subtitleView != null) {
                TextView titleTxt = subtitleView.findViewById(R.id.ue_cms_item_detail_subtitle);
                if (titleTxt != null) {
                    initialSubtituloTextFontSize = titleTxt.getTextSize();
                }
            }
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderSubTitle(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.ue_cell_subtitle, parent, false);

        return new SubTitulosViewHolder(view);
    }

    @Override
    public boolean hasToPreload() {
        return true;
    }

    @Override
    public void recycleHolder() {
        // Required because bind only adds rows; skipping this would show the previous subtitles
        // followed by the new ones.
        if (this.mSubtitleContainer != null) {
            this.mSubtitleContainer.removeAllViews();
                                    }
                                }

    public void onBindViewHolderSubTitle(final int noticiaTheme, final CMSCell cell, final UECMSItemDetailFragment.OnCMSHolderActionListener listener) {

        // The cell must be an ElementSubTitulos or the cast throws; a null subtitle list leaves
        // the container empty.
        ElementSubTitulos elementSubTitulos = (ElementSubTitulos) cell;
        if (mSubtitleContainer != null && elementSubTitulos.getSubtitulos() != null) {

            for (int subtituloIndex = 0; subtituloIndex < elementSubTitulos.getSubtitulos().size(); subtituloIndex++) {

                // A fresh row is inflated for each subtitle with no parent, then attached to the
                // container with addView.
                View mSubtituloItem = LayoutInflater.from(mSubtitleContainer.getContext()).inflate(getSubtitleItemLayoutResource(), null);
                TextView subtituloTxt = mSubtituloItem.findViewById(R.id.ue_cms_item_detail_subtitle);

                if (subtituloTxt != null) {
                    // Lets links inside the HTML text respond to taps.
                    subtituloTxt.setMovementMethod(LinkMovementMethod.getInstance());
                    final View dividerView = mSubtituloItem.findViewById(R.id.noticia_detail_subtitulos_cell_item_divider);

                    final SubtituloItem subtituloItem = elementSubTitulos.getSubtitulos().get(subtituloIndex);

                    subtituloTxt.setText(Html.fromHtml(subtituloItem.getTitle()));

                    // The size is computed from the stored base, not from the row's current size,
                    // so it never compounds: a 40px base with a 6px offset gives 46px on every
                    // bind.
                    if (hasToResizeTextSize()) {
                        subtituloTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                initialSubtituloTextFontSize + Utils.spToPx(subtituloTxt.getContext(), getTextSizeMod())
                        );
                    }

                    mSubtitleContainer.addView(mSubtituloItem);

                    // Only the last row hides its divider, so n subtitles show n-1 dividers and a
                    // list of one shows none.
                    if (subtituloIndex == elementSubTitulos.getSubtitulos().size() - 1) {
                        dividerView.setVisibility(View.GONE);
                    } else {
                        dividerView.setVisibility(View.VISIBLE);
                    }

                    // Rows with a link take the highlight color and report that link to the
                    // listener. Other rows get the default color and no click handler.
                    if (!TextUtils.isEmpty(subtituloItem.getLink())) {
                        subtituloTxt.setTextColor(subtituloTxt.getContext().getResources().getColorStateList(getHighlightColorResource()));
                        subtituloTxt.setOnClickListener(view -> {
                            Utils.preventMultiClick(view);
                            if (listener != null) {
                                listener.onSubtituloClick(subtituloItem.getLink());
                            }
                        });
                    } else {
                        subtituloTxt.setOnClickListener(null);
                        subtituloTxt.setTextColor(
                                subtituloTxt.getContext().getResources().getColor(getDefaultColorResource()) );
                            }
                        }
                    }
                }
            }

    public LinearLayout getSubtitleContainer() {
        return mSubtitleContainer;
    }

    /**
     * These resources can be overridden. The highlight one is read as a color state list and the
     * default one as a plain color.
     */
    public int getHighlightColorResource() { return R.color.noticia_accent; }
    public int getDefaultColorResource() { return R.color.noticia_text; }
    public int getSubtitleItemLayoutResource() { return R.layout.ue_cell_subtitles_item; }
}
