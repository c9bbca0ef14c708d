package unnamed;

import android.view.View;

/**
 * Tap on an entry of a flex widget: its link goes to the list's listener (no tag). kind is kept as
 * the builder gives it (4 for the flex entries).
 */
public final class LinkClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemClickListener2 listener;
    public final String url;

    public LinkClickListener(int kind, ItemClickListener2 listener, String url) {
        this.kind = kind;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onFlexWidgetItemClick(url, null);
        }
    }
}
