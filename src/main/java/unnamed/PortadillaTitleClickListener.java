package unnamed;

import android.view.View;

/**
 * Click on the title of a portadilla row: opens the item like a row click, never silently.
 */
public final class PortadillaTitleClickListener implements View.OnClickListener {
    public final PortadillaItemHolder holder;
    public final int position;
    public final NewsItem item;
    public final ItemClickListener2 listener;

    public PortadillaTitleClickListener(PortadillaItemHolder holder, int position, NewsItem item, ItemClickListener2 listener) {
        this.holder = holder;
        this.position = position;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.holder.handleClick(this.position, this.item, this.listener, false);
    }
}
