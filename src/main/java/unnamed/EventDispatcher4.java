package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Click on a news row (NewsViewHolder2, PortadillaItemHolder2): reports the row's position and item to the list's listener,
 * as the framework's NoticiaViewHolder does (double taps are blocked first).
 */
public final class EventDispatcher4 implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final ItemClickListener2 listener;
    public final int position;
    public final NewsItem item;

    public EventDispatcher4(RecyclerView.ViewHolder holder, ItemClickListener2 listener, int position, NewsItem item) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Utils.preventMultiClick(view);
        listener.onItemSelected(position, item, holder.itemView);
    }
}
