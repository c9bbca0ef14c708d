/*
 * Renders a data sheet cell as a vertical stack of rows that are built at bind time inside one
 * container view. The constructor inflates a throwaway row only to record the base pixel size of
 * the row text. Each bind clears the container, then inflates one row per index up to the longer
 * of the subtitle and text lists, filling the title and the text from HTML. recycleHolder empties
 * the container, so a reused holder starts without rows.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementFicha;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Data sheet (ficha) cell of a detail: one row (getItemLayout) per subtitle and text of the sheet.
 * Subclasses give their own row layout.
 */
public class FichaCellViewHolder extends UEViewHolder {

    /**
     * Found by id in the item view; when it is null, no base size is recorded and every bind
     * returns at once.
     */
    protected ViewGroup mFichaContainer;
    /** Text size of the row text in the row layout. */
    protected float initialItemTextFontSize;

    public FichaCellViewHolder(View itemView) {
        super(itemView);
        mFichaContainer = itemView.findViewById(R.id.noticia_detail_ficha_cell_container);
        if (mFichaContainer != null) {
            // The row is inflated without attaching and then dropped. getItemLayout runs here,
            // during construction, so a subclass override must not rely on its own fields, which
            // are not yet set.
            View row = LayoutInflater.from(mFichaContainer.getContext()).inflate(getItemLayout(), mFichaContainer, false);
            View text = row.findViewById(R.id.noticia_detail_ficha_cell_item_text);
            if (text instanceof TextView) {
                // getTextSize is in pixels; the size stays 0 when the row has no TextView with
                // this id, and a 0 later turns resizing off.
                initialItemTextFontSize = ((TextView) text).getTextSize();
            }
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderFichaCell(ViewGroup parent) {
        // Inflated without attaching, since RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_ficha, parent, false);
        return new FichaCellViewHolder(view);
    }

    public ViewGroup getmFichaContainer() {
        return mFichaContainer;
    }

    public float getInitialItemTextFontSize() {
        return initialItemTextFontSize;
    }

    /** The layout of each row. */
    public int getItemLayout() {
        return R.layout.ue_cell_ficha_item;
    }

    /**
     * One row per entry of the longer of subtitles and texts; a missing or empty subtitle hides
     * the row's title. The rows of an earlier bind are removed first.
     */
    public void onBindViewHolderFichaCell(CMSCell element) {
        if (mFichaContainer == null || !(element instanceof ElementFicha)) {
            return;
        }
        ElementFicha ficha = (ElementFicha) element;
        // Cleared before building, because a reused holder still holds the rows of the previous
        // sheet.
        mFichaContainer.removeAllViews();
        // A null list counts as empty, so 3 subtitles and null texts give 3 rows with no text.
        int subtitlesSize = ficha.getSubtitles() != null ? ficha.getSubtitles().size() : 0;
        int textsSize = ficha.getTexts() != null ? ficha.getTexts().size() : 0;
        LayoutInflater inflater = LayoutInflater.from(mFichaContainer.getContext());
        // Example: 2 subtitles and 3 texts give 3 rows; the third row gets a null subtitle, so its
        // title is hidden.
        for (int i = 0; i < Math.max(subtitlesSize, textsSize); i++) {
            String subtitle = i < subtitlesSize ? ficha.getSubtitles().get(i) : null;
            String text = i < textsSize ? ficha.getTexts().get(i) : null;
            View row = inflater.inflate(getItemLayout(), mFichaContainer, false);
            TextView titleView = row.findViewById(R.id.noticia_detail_ficha_cell_item_title_text);
            TextView textView = row.findViewById(R.id.noticia_detail_ficha_cell_item_text);
            if (titleView != null) {
                if (TextUtils.isEmpty(subtitle)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(HtmlCompat.fromHtml(subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    // LinkMovementMethod makes the links in the HTML tappable.
                    titleView.setMovementMethod(LinkMovementMethod.getInstance());
                    titleView.setVisibility(View.VISIBLE);
                }
            }
            // A missing or empty text leaves the text view as the row layout inflated it.
            if (textView != null && !TextUtils.isEmpty(text)) {
                textView.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // Sizes are set in pixels as the base size plus Utils.spToPx of getTextSizeMod();
                // with a 42 px base and a step that converts to 6 px, the text becomes 48 px. A
                // base of 0 means no size was read, so the layout size is kept.
                if (initialItemTextFontSize > 0 && hasToResizeTextSize()) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialItemTextFontSize + Utils.spToPx(getContext(), getTextSizeMod()));
                }
            }
            mFichaContainer.addView(row);
        }
    }

    @Override
    public void recycleHolder() {
        if (mFichaContainer != null) {
            // Drops every row, so no views of the old sheet stay attached while the holder waits
            // for reuse.
            mFichaContainer.removeAllViews();
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
