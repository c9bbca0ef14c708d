package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Text cell of a live narration entry (CommentHolder, narracion_text_cell), also the cell of any
 * block the entry does not recognise: a text element's (IntegerStringHolder) text as html, sized like the other article
 * cells (as the named TextItemViewHolder does for the framework's text element). Other blocks
 * leave the cell empty.
 */
public class NarracionTextHolder extends BaseViewHolder4 {

    /** Text size in pixels read from the layout; each bind adds the text-size step to it. */
    public static float textSize;
    public final TextView textView;

    public NarracionTextHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.ue_cms_item_detail_text);
        if (textView != null) {
            textSize = textView.getTextSize();
        }
    }

    @Override
    public final void clear() {
        if (textView != null) {
            textView.setText(null);
        }
    }

    public void bind(Object item) {
        if (textView == null || !(item instanceof IntegerStringHolder)) {
            return;
        }
        Utils.customSetText(textView.getContext(), ((IntegerStringHolder) item).text, textView);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + Utils.spToPx(textView.getContext(), BaseViewHolder4.textSizeMod));
    }
}
