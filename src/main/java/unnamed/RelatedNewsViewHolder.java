package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Related news cell of an article (ArticleFragment, ue_cell_related_news): a title over one news
 * row per related item. The detail builds and binds the rows and sets the views when it creates
 * the holder; a tap on a row opens its link through the detail (as the framework's
 * RelatedNewsViewHolder does through its related news interface).
 */
public class RelatedNewsViewHolder extends BaseViewHolder4 implements ItemClickListener2 {

    public TextView titleView;
    public LinearLayout itemsContainer;
    /** Title size in pixels read from the layout; each bind adds the text-size step to it. */
    public float baseTextSize;
    /** The detail that opens the links of the rows. */
    public ArticleFragment listener;

    public RelatedNewsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void clear() {
        if (itemsContainer != null) {
            itemsContainer.removeAllViews();
        }
    }

    /** A tap on a related item opens its link. */
    @Override
    public void onItemSelected(int position, NewsItem item, View view) {
        if (listener != null && item != null) {
            listener.onRelatedItemClick(item.getLink());
        }
    }

    @Override
    public void openSectionLink(String url, String title) {
        if (listener != null) {
            listener.onRelatedItemClick(url);
        }
    }
}
