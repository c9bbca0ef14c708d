package unnamed;

import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Numbered list cell of a live narration entry (CommentHolder, ue_cell_olist): one numbered row
 * (ue_cell_olist_item) per entry of an OrderedListBlock, as the framework's OListCellViewHolder
 * does for its own list element, sized like the other article cells (UlistCellHolder).
 */
public final class OrderedListHolder extends BaseViewHolder4 {

    public final LinearLayout container;
    /** Row text size in pixels read from a spare row; each bind adds the text-size step to it. */
    public float textSize;

    public OrderedListHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.noticia_detail_olist_cell_container);
        if (container != null) {
            View cellView = LayoutInflater.from(container.getContext()).inflate(R.layout.ue_cell_olist_item, container, false);
            TextView itemText = cellView.findViewById(R.id.noticia_detail_olist_cell_item_text);
            if (itemText != null) {
                textSize = itemText.getTextSize();
            }
        }
    }

    @Override
    public final void clear() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    /** The rows of an earlier bind are removed first. */
    public final void bind(CMSCell listItem) {
        if (container == null || !(listItem instanceof BulletList)) {
            return;
        }
        container.removeAllViews();
        java.util.List items = ((BulletList) listItem).items;
        if (items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        int number = 1;
        for (Object text : items) {
            View cellView = inflater.inflate(R.layout.ue_cell_olist_item, container, false);
            TextView numberView = cellView.findViewById(R.id.noticia_detail_olist_cell_item_number);
            if (numberView != null) {
                numberView.setText(number + ".");
            }
            number++;
            TextView textView = cellView.findViewById(R.id.noticia_detail_olist_cell_item_text);
            if (textView != null) {
                Utils.customSetText(textView.getContext(), (String) text, textView);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + Utils.spToPx(textView.getContext(), textSizeMod));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            container.addView(cellView);
        }
    }
}
