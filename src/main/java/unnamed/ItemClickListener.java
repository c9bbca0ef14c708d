package unnamed;

import android.view.View;

import com.gi.elmundo.main.activities.MainContainerActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final NewsListAdapter owner;
    public final int position;
    /**
     * 0 for an adapter row (owner/position); 2 for a news row of the for-you list (FrontPageAdapter),
     * which opens the item in the activity.
     */
    public int kind;
    public MainContainerActivity activity;
    public NewsItem item;
    public PortadillaItemHolder holder;

    public ItemClickListener(NewsListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public ItemClickListener(int kind, MainContainerActivity activity, NewsItem item, PortadillaItemHolder holder) {
        this.owner = null;
        this.position = -1;
        this.kind = kind;
        this.activity = activity;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 2) {
            // As the app's for-you rows do: the item opens with its link, a missing link as "",
            // scaled up from the row's view.
            String link = this.item.getLink();
            this.activity.openFavorite(this.item, link == null ? "" : link, this.holder.itemView);
            return;
        }
        this.owner.listener.onItemClick(this.owner.items.get(this.position));
    }
}
