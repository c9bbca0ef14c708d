package unnamed;

import android.view.View;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Tap on the title line (kicker and headline) of a YouTube cell: opens the news item through the
 * list's listener with the cell position; a CT video instead forwards the tap to the cell's
 * thumbnail, which plays it (as the named EMYoutubeCellViewHolder's title click does).
 */
public final class KickerClickListener implements View.OnClickListener {
    public final YoutubeCellViewHolder holder;
    public final ItemClickListener2 listener;
    public final NewsItem item;
    public final int position;

    public KickerClickListener(YoutubeCellViewHolder holder, ItemClickListener2 listener, NewsItem item, int position) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Utils.preventMultiClick(v);
        if (this.listener != null && !this.item.isVideoCT()) {
            this.listener.onItemSelected(this.position, this.item, v);
        } else if (this.item.isVideoCT() && this.holder.thumbnail != null) {
            this.holder.thumbnail.performClick();
        }
    }
}
