/*
 * Inflates a news-detail cell and shows the cell's label text in the inherited summary TextView.
 * create builds the holder from a parent view, and bind fills it. The text is rendered through the
 * editorial helper when the context is an Activity and as parsed HTML otherwise, then sized and
 * given the link colour of the item's section.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.gi.elmundo.main.util.Inflate;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.util.TypedValue;

public final class EntradillaViewHolder extends SummaryViewHolder {
    public EntradillaViewHolder(View view) {
        super(view);
    }

    public static final EntradillaViewHolder create(ViewGroup viewGroup) {
        View inflate = Inflate.inflate(viewGroup.getContext(), R.layout.noticia_detail_entradilla_cell, viewGroup);
        return new EntradillaViewHolder(inflate);
    }

    public final void bind(CMSCell listItem, NewsItem newsItem) {
        // getClass() is called only so that a null listItem fails here with a
        // NullPointerException.
        listItem.getClass();
        // The cast assumes every cell bound here is a PrioritizedLabel. Any other cell type throws
        // ClassCastException.
        String text = ((PrioritizedLabel) listItem).label;
        TextView textView = this.summaryView;
        // When the layout has no summary view, bind sets nothing.
        if (textView != null) {
            if (getContext() instanceof Activity) {
                Context context = getContext();
                context.getClass();
                Utils.customSetText((Activity) context, text, textView, null);
            } else {
                textView.setText(Html.fromHtml(text));
            }
            // The size is in pixels: the shared base size plus the shared modifier, which is
            // converted from sp to px first.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SummaryViewHolder.textSize + Utils.spToPx(getContext(), BaseViewHolder4.textSizeMod));
            textView.setLinkTextColor(getContext().getColor(com.gi.elmundo.main.configuration.MenuConfiguration.getColorLinkBySection(newsItem.getSectionId())));
        }
    }
}
