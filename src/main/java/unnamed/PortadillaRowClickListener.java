package unnamed;

import android.view.View;

import com.gi.elmundo.main.utils.Utils;

/**
 * Click on a whole portadilla row: blocks repeated taps, then opens the item; video items open
 * silently (the click goes to the listener even on a filtered row).
 */
public final class PortadillaRowClickListener implements View.OnClickListener {
    public final PortadillaItemHolder holder;
    public final int position;
    public final NewsItem item;
    public final ItemClickListener2 listener;

    public PortadillaRowClickListener(PortadillaItemHolder holder, int position, NewsItem item, ItemClickListener2 listener) {
        this.holder = holder;
        this.position = position;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        Utils.preventMultiClick(view);
        this.holder.handleClick(this.position, this.item, this.listener, "video".equals(this.item.getType()));
    }
}
