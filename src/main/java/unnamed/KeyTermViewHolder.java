/*
 * Holds a list cell with a title view and a subtitle view, each of which may be missing, and
 * records their sizes from the layout. On bind it fills both with HTML text sized as the layout
 * size plus an extra offset. An empty title hides the whole item view, while an empty subtitle
 * hides only the subtitle. clear empties only the title.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public class KeyTermViewHolder extends BaseViewHolder4 {
    /**
     * Static, so every construction overwrites the value for all instances. It holds pixels from
     * getTextSize and is the base that bind adds the offset to.
     */
    public static float titleTextSize;
    public static float subtitleTextSize;
    public final TextView subtitleView;
    public final TextView titleView;

    public KeyTermViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.noticia_detail_claves_cell_title);
        this.subtitleView = (TextView) itemView.findViewById(R.id.noticia_detail_claves_cell_subtitle);

        if (this.titleView != null) {
            titleTextSize = this.titleView.getTextSize();
        }
        if (this.subtitleView != null) {
            subtitleTextSize = this.subtitleView.getTextSize();
        }

    }

    public void bind(CMSCell item) {
        // The cell must be a ListStartElement, or the cast throws ClassCastException.
        ListStartElement listStartElement = (ListStartElement)item;
        if(this.titleView != null) {
            // Spaces are stripped before the emptiness test, so a title made only of spaces hides
            // both the title and the item view.
            if (listStartElement.title == null || TextUtils.isEmpty(listStartElement.title.replace(" ", ""))) {
                this.titleView.setVisibility(View.GONE);
                itemView.setVisibility(View.GONE);
            }
            else {
                titleView.setText(Html.fromHtml(listStartElement.title));
                // textSizeMod goes through spToPx and is added to the pixel base. COMPLEX_UNIT_PX
                // makes sure the sum is not scaled a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize + Utils.spToPx(titleView.getContext(), textSizeMod));
                titleView.setVisibility(View.VISIBLE);
                // The item view is made visible again because a recycled holder may have been
                // hidden by an earlier bind.
                itemView.setVisibility(View.VISIBLE);
            }
        }
        if(subtitleView != null) {
            // Unlike the title, a subtitle of only spaces is still shown. Only null or an empty
            // string hides it.
            if (!TextUtils.isEmpty(listStartElement.subtitle)) {
                subtitleView.setText(Html.fromHtml(listStartElement.subtitle));
                subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize + Utils.spToPx(subtitleView.getContext(), textSizeMod));
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void clear() {
        if(titleView != null) {
            // The subtitle keeps its text until the next bind.
            titleView.clearComposingText();
            titleView.setText(null);
        }
    }
}
