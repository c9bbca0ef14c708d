/*
 * Shows one interview question and its answer in a detail cell. Each bind clears the container,
 * inflates a fresh row from getItemLayout, fills the question and answer labels, and adds the row;
 * recycleHolder clears the container again. Texts are trimmed and parsed as legacy HTML. The size
 * modifier is added to the freshly inflated label's own size, so no base size is stored in a
 * field.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntrevistaPreguntaRespuesta;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Interview cell of a detail: a row (getItemLayout) with a question and its answer. Subclasses
 * give their own row layout.
 */
public class EntrevistaCellViewHolder extends UEViewHolder {

    protected ViewGroup mEntrevistaContainer;

    public EntrevistaCellViewHolder(View itemView) {
        super(itemView);
        mEntrevistaContainer = itemView.findViewById(R.id.noticia_detail_entrevista_cell_container);
    }

    public static RecyclerView.ViewHolder onCreateViewHolderEntrevistaCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_entrevista, parent, false);
        return new EntrevistaCellViewHolder(view);
    }

    /** The layout of the question and answer row. */
    public int getItemLayout() {
        return R.layout.ue_cell_entrevista_item;
    }

    /** The row of an earlier bind is removed first; an empty question or answer hides its label. */
    public void onBindViewHolderEntrevistaCell(int position, CMSCell item) {
        // These returns come before removeAllViews, so a cell of another type leaves the previous
        // row shown.
        if (mEntrevistaContainer == null || !(item instanceof ElementEntrevistaPreguntaRespuesta)) {
            return;
        }
        ElementEntrevistaPreguntaRespuesta entrevista = (ElementEntrevistaPreguntaRespuesta) item;
        mEntrevistaContainer.removeAllViews();
        View row = LayoutInflater.from(mEntrevistaContainer.getContext()).inflate(getItemLayout(), mEntrevistaContainer, false);
        setLabel(row.findViewById(R.id.noticia_detail_entrevista_cell_item_question_text), entrevista.getQuestion());
        setLabel(row.findViewById(R.id.noticia_detail_entrevista_cell_item_answer_text), entrevista.getAnswer());
        mEntrevistaContainer.addView(row);
    }

    private void setLabel(View view, String text) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView label = (TextView) view;
        // Whitespace-only text such as " \n " also hides the label, and the first isEmpty check
        // keeps trim from being called on null.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            label.setVisibility(View.GONE);
            return;
        }
        // For example, a label that is 42 px in the layout, with spToPx returning 6, becomes 48
        // px; the next bind inflates a new 42 px label, so it is again 48.
        if (hasToResizeTextSize()) {
            // The row is inflated anew on every bind, so its size is the layout's.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTextSize() + Utils.spToPx(getContext(), getTextSizeMod()));
        }
        // The trimmed text that passed the emptiness check is the text that gets parsed and shown.
        label.setText(HtmlCompat.fromHtml(text.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        label.setVisibility(View.VISIBLE);
    }

    @Override
    public void recycleHolder() {
        if (mEntrevistaContainer != null) {
            mEntrevistaContainer.removeAllViews();
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
