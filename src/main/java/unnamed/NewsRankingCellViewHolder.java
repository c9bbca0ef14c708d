/*
 * View holder for a ranking header cell. bind shows the header's HTML title in one TextView, sized
 * from a base size plus a shared modifier, and hides the view when the title is empty. clear
 * resets the text for reuse.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.util.TypedValue;

public class NewsRankingCellViewHolder extends BaseViewHolder4 {

    /**
     * Static, so every holder shares the base pixel size read by the most recently constructed
     * holder. bind adds the modifier to this base rather than to the current size, so repeated
     * binds do not keep enlarging the text.
     */
    public static float textSizeDefault;
    public final TextView titleView;

    public NewsRankingCellViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.noticia_detail_ranking_cell_title);
        if (titleView != null) {
            textSizeDefault = titleView.getTextSize();
        }
    }

    @Override
    public final void clear() {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.clearComposingText();
            this.titleView.setText(null);
        }
    }

    /**
     * The cast requires a RankingHeader, and any other CMSCell throws ClassCastException.
     */
    public void bind(CMSCell listItem) {
        RankingHeader rankingHeader = (RankingHeader) listItem;
        TextView textView = this.titleView;
        if (textView != null) {
            if (!TextUtils.isEmpty(rankingHeader.title)) {
                textView.setText(Html.fromHtml(rankingHeader.title));
                // For example, a 40 px base plus a modifier that spToPx turns into 4 px gives 44
                // px.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDefault + Utils.spToPx(textView.getContext(), BaseViewHolder4.textSizeMod));
                textView.setVisibility(View.VISIBLE);
                return;
            }
            // GONE, so an empty title takes no space.
            textView.setVisibility(View.GONE);
        }
    }
}
