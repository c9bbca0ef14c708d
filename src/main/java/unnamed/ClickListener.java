/*
 * Forwards a click on a list row to the fragment's onItemClick, passing the row view and a fixed
 * position, after preventMultiClick has been applied to the clicked view.
 */
package unnamed;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final CmsListFragment2 callback;
    public final CmsListItemViewHolder holder;
    public final int position;

    public ClickListener(int i, CmsListItemViewHolder cmsListItemViewHolder, NewsItem newsItem, CmsListFragment2 cmsListFragment2) {
        this.holder = cmsListItemViewHolder;
        this.callback = cmsListFragment2;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(view);
        // Uses the position captured when the listener was made, not the holder's current
        // position.
        this.callback.onItemClick(this.holder.itemView, this.position);
    }
}
