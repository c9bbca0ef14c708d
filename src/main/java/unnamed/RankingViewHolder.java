/*
 * Binds a ranking block from an article body into a card: an optional title and numbered rows
 * inflated into a container. Base text sizes live in static fields shared by every holder. The
 * title's size is read when a holder is built; the item's size is read from the first row ever
 * bound. Each bind draws text at base plus the user's size step, so repeated binds do not make the
 * text grow. Subclasses change only the row layout, through getItemLayout.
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
 * Ranking cell of an article body (ue_cell_ranking): the RankingBlock's title and one numbered row
 * (ue_cell_ranking_item) per non-empty entry, numbered from 1. The rows of an earlier bind are
 * removed first.
 */
public class RankingViewHolder extends BaseViewHolder4 {

    /** Sizes in pixels read from the layouts; each bind adds the text-size step to them. */
    public static float titleTextSize;
    /**
     * Stays 0 until a row with a text view is first bound; from then on every holder, subclasses
     * included, reuses that value.
     */
    public static float itemTextSize;
    public final TextView titleView;
    public final ViewGroup container;

    public RankingViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.noticia_detail_ranking_cell_title);
        container = (ViewGroup) itemView.findViewById(R.id.noticia_detail_ranking_cell_container);
        if (titleView != null) {
            // Read before any bind resizes the view, so the static field holds the layout's own
            // size.
            titleTextSize = titleView.getTextSize();
        }
    }

    /**
     * Subclasses may return another row layout, which must use the same number and text ids.
     */
    public int getItemLayout() {
        return R.layout.ue_cell_ranking_item;
    }

    @Override
    public final void clear() {
        if (titleView != null) {
            titleView.setText(null);
        }
        if (container != null) {
            container.removeAllViews();
        }
    }

    public void bind(CMSCell item) {
        RankingBlock ranking = (RankingBlock) item;
        // The step is in pixels: a 40 px base with a 4 px step draws 44 px on every bind.
        float step = Utils.spToPx(itemView.getContext(), BaseViewHolder4.textSizeMod);
        if (titleView != null) {
            if (!TextUtils.isEmpty(ranking.title)) {
                titleView.setText(Html.fromHtml(ranking.title));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize + step);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
        if (container == null) {
            return;
        }
        // Runs before the null check, so a recycled holder drops its old rows even when items is
        // null.
        container.removeAllViews();
        if (ranking.items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        int number = 1;
        for (String text : ranking.items) {
            // Skipped entries take no number: items "A", "", "B" give rows 1 and 2.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            View row = inflater.inflate(getItemLayout(), container, false);
            TextView numberView = (TextView) row.findViewById(R.id.noticia_detail_ranking_cell_item_number);
            if (numberView != null) {
                numberView.setText(String.valueOf(number));
            }
            TextView textView = (TextView) row.findViewById(R.id.noticia_detail_ranking_cell_item_text);
            if (textView != null) {
                if (itemTextSize == 0) {
                    itemTextSize = textView.getTextSize();
                }
                textView.setText(Html.fromHtml(text));
                // Makes links in the entry's HTML clickable.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize + step);
            }
            container.addView(row);
            number++;
        }
    }
}
