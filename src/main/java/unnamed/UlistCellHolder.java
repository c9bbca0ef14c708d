/*
 * View holder that renders a bullet list cell as one inflated row per string item inside a
 * LinearLayout container. The constructor inflates a sample row to record its default text size in
 * pixels. bindItems then inflates a row for each item, sets its text, enlarges it by textSizeMod
 * and enables link taps. clear removes all rows; without a container, bind and clear do nothing.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public final class UlistCellHolder extends BaseViewHolder4 {

    public final LinearLayout container;
    /**
     * Stays 0 if the container, sample row or its text view is missing, so rows are then sized by
     * textSizeMod alone.
     */
    public float textSize;

    public UlistCellHolder(View itemView) {
        super(itemView);

        container = itemView.findViewById(R.id.noticia_detail_ulist_cell_container);

        if (container != null) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());

            // Inflated with no parent only to read its text size; it is never added to the view.
            View cellView = inflater.inflate(R.layout.ue_cell_ulist_item, null);

            if (cellView != null) {
                TextView itemText = cellView.findViewById(R.id.noticia_detail_ulist_cell_item_text);
                if (itemText != null)
                    textSize = itemText.getTextSize();
            }
        }
    }

    @Override
    public final void clear() {

        if (container != null)
            container.removeAllViews();
    }


    public final void bindItems(CMSCell listItem) {

        // Any cell that is not a BulletList fails here with ClassCastException.
        BulletList cell = (BulletList) listItem;

        // Rows are appended, not replaced, so clear must run before rebinding or items repeat.
        if (container != null && cell.items != null) {

            for (String item : (java.util.List<String>) cell.items) {

                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                View cellView = inflater.inflate(R.layout.ue_cell_ulist_item, null);

                TextView textView = cellView != null ?
                        cellView.findViewById(R.id.noticia_detail_ulist_cell_item_text) : null;

                Utils.customSetText(textView != null ? textView.getContext() : null, item, textView);

                if (textView != null) {
                    // Example: if spToPx turns 2 sp into 6 px, a 42 px base size gives rows of 48
                    // px.
                    float aumentoTam = Utils.spToPx(getContext(), textSizeMod);
                    // Pixel units are needed because textSize came from getTextSize, which is
                    // already in pixels.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + aumentoTam);
                }

                // LinkMovementMethod makes links in the set text respond to taps.
                if (textView != null)
                    textView.setMovementMethod(LinkMovementMethod.getInstance());

                container.addView(cellView);
            }
        }
    }

}
