/*
 * Binds a ranking header cell to its title view. A non-empty title is rendered as HTML, sized and
 * made visible, while an empty or null title hides the view. Every access re-reads titleView and
 * checks it for null.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.util.TypedValue;

public final class HtmlTextHolder extends NewsRankingCellViewHolder {

    public HtmlTextHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(com.ue.projects.framework.uecmsparser.datatypes.CMSCell item) {
        // Casts without checking, so any cell that is not a RankingHeader throws
        // ClassCastException.
        String text = ((RankingHeader) item).title;
        if (!TextUtils.isEmpty(text)) {
            TextView textView = titleView;
            if (textView != null) {
                textView.setText(Html.fromHtml(text));
            }

            textView = titleView;
            if (textView != null) {
                // Size in pixels equals the holder's default size plus the shared textSizeMod
                // converted from sp to px for this context, so the global offset scales with
                // display density.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDefault + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(getContext(), BaseViewHolder4.textSizeMod));
            }

            textView = titleView;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

        } else {
            TextView textView = titleView;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }

        }
    }
}
