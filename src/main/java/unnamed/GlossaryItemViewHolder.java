/*
 * Fills the glossary cell's container with term and definition rows. bind walks the indexes of the
 * block's two lists and hands each label to setLabel, which renders the text as html with
 * clickable links or hides the label. The base text sizes are static, so the first row inflated by
 * any holder fixes them for every later bind. clear empties the container when the cell is
 * recycled.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Glossary cell of an article body (ue_cell_glosario): one row (ue_cell_glosario_item) per entry of
 * the longer of the GlossaryBlock's terms and definitions; an empty term or definition hides its
 * label. The rows of an earlier bind are removed first.
 */
public class GlossaryItemViewHolder extends BaseViewHolder4 {

    /** Row sizes in pixels read from the first inflated row; each bind adds the text-size step. */
    public static float termTextSize;
    public static float definitionTextSize;
    public final ViewGroup container;

    public GlossaryItemViewHolder(View itemView) {
        super(itemView);
        container = (ViewGroup) itemView.findViewById(R.id.noticia_detail_glosario_cell_container);
    }

    public int getItemLayout() {
        return R.layout.ue_cell_glosario_item;
    }

    @Override
    public final void clear() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * The item must be a GlossaryBlock; any other cell type throws ClassCastException. A null list
     * counts as zero entries. For example, 3 terms and 2 definitions give 3 rows, and the third
     * row hides its definition label.
     */
    public void bind(CMSCell item) {
        GlossaryBlock glossary = (GlossaryBlock) item;
        if (container == null) {
            return;
        }
        container.removeAllViews();
        int terms = glossary.terms != null ? glossary.terms.size() : 0;
        int definitions = glossary.definitions != null ? glossary.definitions.size() : 0;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (int i = 0; i < Math.max(terms, definitions); i++) {
            View row = inflater.inflate(getItemLayout(), container, false);
            TextView termView = (TextView) row.findViewById(R.id.noticia_detail_glosario_cell_title);
            TextView definitionView = (TextView) row.findViewById(R.id.noticia_detail_glosario_cell_text);
            // Read only while still zero, so the size stays the layout's base value for all
            // holders and binds.
            if (termView != null && termTextSize == 0) {
                termTextSize = termView.getTextSize();
            }
            if (definitionView != null && definitionTextSize == 0) {
                definitionTextSize = definitionView.getTextSize();
            }
            setLabel(termView, i < terms ? glossary.terms.get(i) : null, termTextSize);
            setLabel(definitionView, i < definitions ? glossary.definitions.get(i) : null, definitionTextSize);
            container.addView(row);
        }
    }

    /**
     * A missing label is left as it is. Null or empty text hides the label. The size is the base
     * plus the current step, so if spToPx gives 6 px, a 42 px base becomes 48 px.
     */
    private void setLabel(TextView label, String text, float baseSize) {
        if (label == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
            return;
        }
        label.setText(Html.fromHtml(text));
        label.setMovementMethod(LinkMovementMethod.getInstance());
        // The step is added to the cached base, not the label's current size, so binding again
        // does not make the text grow.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize + Utils.spToPx(label.getContext(), BaseViewHolder4.textSizeMod));
        label.setVisibility(View.VISIBLE);
    }
}
