package unnamed;

import android.view.View;

/**
 * Tap on a row of an "ultima hora" widget: reports the same click event as the "most read" rows
 * (module type "noticia:ultima hora" with the section) and opens the list of rendered items at the
 * row. position counts from 1.
 */
public final class LatestNewsClickListener implements View.OnClickListener {
    public final HomeWidgetCell cell;
    public final NewsItem article;
    public final String defaultSection;
    public final int position;
    public final ItemActionListener listener;
    public final ContentList list;

    public LatestNewsClickListener(HomeWidgetCell cell, NewsItem article, String defaultSection, int position,
                                   ItemActionListener listener, ContentList list) {
        this.cell = cell;
        this.article = article;
        this.defaultSection = defaultSection;
        this.position = position;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        MostReadClickListener.trackClick("noticia:ultima hora ", article, defaultSection, position);
        if (listener != null) {
            listener.onItemClick(list, position - 1, cell.itemView);
        }
    }
}
