package unnamed;

import android.view.View;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Tap on the title of a list cell (GraphicWebViewHolder): opens the cell's news item through the
 * list's listener with the cell position, as the framework's web-graph cell does. kind 0 is the
 * only kind built (the title tap).
 */
public final class TitleClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final ItemClickListener2 listener;
    public final NewsItem item;

    public TitleClickListener(int position, int kind, ItemClickListener2 listener, NewsItem item) {
        this.position = position;
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Utils.preventMultiClick(v);
        // Without a listener the tap only runs the multi-click guard.
        if (this.listener != null) {
            this.listener.onItemSelected(this.position, this.item, v);
        }
    }
}
