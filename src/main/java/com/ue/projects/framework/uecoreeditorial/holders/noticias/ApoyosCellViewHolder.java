/*
 * Shows a list of supporting items inside a detail cell. The factory inflates the cell layout and
 * builds the holder. The constructor finds the container and reads base text sizes from a spare
 * row. Each bind clears the container and inflates one row per item: titles are parsed as legacy
 * HTML, texts go through Utils.customSetText, and both get tappable links. recycleHolder empties
 * the container, so a later bind starts from no rows.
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
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementApoyos;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Supports (apoyos) cell of a detail: one row (getItemLayout) per supporting item, with its title
 * and its text. Subclasses give their own layouts.
 */
public class ApoyosCellViewHolder extends UEViewHolder {

    protected ViewGroup mApoyosContainer;
    protected float initialItemTitleFontSize;
    protected float initialItemTextFontSize;

    public ApoyosCellViewHolder(View itemView) {
        super(itemView);
        mApoyosContainer = itemView.findViewById(R.id.noticia_detail_apoyos_cell_container);
        if (mApoyosContainer != null) {
            // A spare row is inflated only to read the base text sizes of the rows.
            View row = LayoutInflater.from(mApoyosContainer.getContext()).inflate(getItemLayout(), mApoyosContainer, false);
            View title = row.findViewById(R.id.noticia_detail_apoyos_cell_item_title_text);
            View text = row.findViewById(R.id.noticia_detail_apoyos_cell_item_text);
            // A missing label, or one that is not a TextView, leaves the base size at 0, which
            // resize treats as "keep the layout size".
            initialItemTitleFontSize = title instanceof TextView ? ((TextView) title).getTextSize() : 0;
            initialItemTextFontSize = text instanceof TextView ? ((TextView) text).getTextSize() : 0;
        }
    }

    public static RecyclerView.ViewHolder onCreateViewHolderApoyosCell(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_apoyos, parent, false);
        return new ApoyosCellViewHolder(view);
    }

    /** The layout of each row. */
    public int getItemLayout() {
        return R.layout.ue_cell_apoyos_item;
    }

    /**
     * Rows follow the order of the supports; an empty title or text hides its label. The rows of
     * an earlier bind are removed first.
     */
    public void onBindViewHolderApoyosCell(int position, CMSCell item) {
        // These early returns come before removeAllViews, so a cell of another type or with no
        // list leaves the rows of the previous bind in place.
        if (mApoyosContainer == null || !(item instanceof ElementApoyos) || ((ElementApoyos) item).getApoyos() == null) {
            return;
        }
        mApoyosContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mApoyosContainer.getContext());
        for (CMSItem apoyo : ((ElementApoyos) item).getApoyos()) {
            // attachToRoot is false: the row gets the container's layout params but is added only
            // at the end of the loop, after its labels are filled.
            View row = inflater.inflate(getItemLayout(), mApoyosContainer, false);
            View title = row.findViewById(R.id.noticia_detail_apoyos_cell_item_title_text);
            if (title instanceof TextView) {
                TextView titleView = (TextView) title;
                if (!TextUtils.isEmpty(apoyo.getTitulo())) {
                    titleView.setText(HtmlCompat.fromHtml(apoyo.getTitulo(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    resize(titleView, initialItemTitleFontSize);
                    // Without this movement method, links parsed from the HTML would be displayed
                    // but not clickable.
                    titleView.setMovementMethod(LinkMovementMethod.getInstance());
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }
            }
            View text = row.findViewById(R.id.noticia_detail_apoyos_cell_item_text);
            if (text instanceof TextView) {
                TextView textView = (TextView) text;
                if (!TextUtils.isEmpty(apoyo.getEntradilla())) {
                    // The text goes through the shared Utils.customSetText rather than HtmlCompat,
                    // unlike the title above.
                    Utils.customSetText(getContext(), apoyo.getEntradilla(), textView);
                    resize(textView, initialItemTextFontSize);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
            mApoyosContainer.addView(row);
        }
    }

    /**
     * Every bind inflates new rows, so the size is always computed from the stored base and does
     * not grow across rebinds. For example, with a base of 48 px and spToPx returning 6, the label
     * is set to 54 px.
     */
    private void resize(TextView label, float initialSize) {
        if (initialSize > 0 && hasToResizeTextSize()) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialSize + Utils.spToPx(getContext(), getTextSizeMod()));
        }
    }

    @Override
    public void recycleHolder() {
        if (mApoyosContainer != null) {
            mApoyosContainer.removeAllViews();
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
