package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final NewsListAdapter owner;
    public final int position;

    public ItemClickListener(NewsListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onItemClick((NewsItem) this.owner.items.get(this.position));
    }
}
