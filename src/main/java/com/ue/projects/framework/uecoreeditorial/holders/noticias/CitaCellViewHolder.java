/*
 * Shows a quote and its author in a detail cell. The constructor stores the layout text sizes in
 * static fields and enables link taps. Each bind hides the whole cell for an empty quote.
 * Otherwise it sets the quote through Utils.customSetText and the author as HTML, and gives each
 * the stored size plus the reader's modifier. recycleHolder clears both texts.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCitas;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Quote cell of a detail: the quote and who said it.
 */
public class CitaCellViewHolder extends UEViewHolder {

    protected TextView mTextView;
    protected TextView mAutorView;

    /**
     * Static: the sizes of the layout, to which the size step of the reader is added on each bind.
     */
    public static float initialTextFontSize;
    /**
     * Because these fields are static, each new holder overwrites them with its own layout's
     * sizes, and every holder then reads the last values written.
     */
    public static float initialAutorFontSize;

    public CitaCellViewHolder(View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.ue_noticia_cita_text);
        mAutorView = itemView.findViewById(R.id.ue_noticia_cita_autor);
        if (mTextView != null) {
            // The size is read before any bind changes it, so it is the layout value.
            initialTextFontSize = mTextView.getTextSize();
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (mAutorView != null) {
            initialAutorFontSize = mAutorView.getTextSize();
            mAutorView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderCitaCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_cita, parent, false);
        return new CitaCellViewHolder(view);
    }

    /**
     * An empty quote hides the whole cell; an empty author hides only the author line.
     */
    public void onBindCitasViewHolder(int position, CMSCell item) {
        if (mTextView == null || !(item instanceof ElementCitas)) {
            return;
        }
        ElementCitas cita = (ElementCitas) item;
        if (TextUtils.isEmpty(cita.getTexto())) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // Visibility is restored here because a recycled holder may have been hidden by an earlier
        // empty quote.
        itemView.setVisibility(View.VISIBLE);
        Utils.customSetText(mTextView.getContext(), cita.getTexto(), mTextView);
        // This resize does not check hasToResizeTextSize, so the modifier is always added; since
        // it starts from the stored base, rebinding does not make the text grow.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize + Utils.spToPx(mTextView.getContext(), getTextSizeMod()));
        if (mAutorView != null) {
            if (!TextUtils.isEmpty(cita.getAutor())) {
                mAutorView.setVisibility(View.VISIBLE);
                // The author is parsed as HTML with the single-argument Html.fromHtml, while the
                // quote goes through Utils.customSetText.
                mAutorView.setText(Html.fromHtml(cita.getAutor()));
                mAutorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialAutorFontSize + Utils.spToPx(mAutorView.getContext(), getTextSizeMod()));
            } else {
                mAutorView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void recycleHolder() {
        if (mTextView != null) {
            // Composing spans are cleared before the text is nulled, so nothing from the old quote
            // stays attached to the view.
            mTextView.clearComposingText();
            mTextView.setText(null);
        }
        if (mAutorView != null) {
            mAutorView.clearComposingText();
            mAutorView.setText(null);
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
