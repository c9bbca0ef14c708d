/*
 * Adds nothing to GameViewHolder; it passes the adapter, card view and view type straight to it.
 */
package unnamed;

import android.view.View;

public final class ViewScopedHolder extends GameViewHolder {
    public ViewScopedHolder(GameListAdapter owner, View card, int viewType) {
        super(owner, card, viewType);
    }
}
