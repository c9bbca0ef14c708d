package unnamed;

import android.view.View;

/**
 * Tap on a news cell: hands the cell's position and item, with the tapped view, to the list's
 * listener.
 */
public final class NewsItemClickListener implements View.OnClickListener {
    public final int position;
    public final NewsItem item;
    public final ItemClickListener2 listener;

    public NewsItemClickListener(int position, NewsItem item, ItemClickListener2 listener) {
        this.position = position;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.onItemSelected(this.position, this.item, view);
        }
    }
}
