package unnamed;

import android.view.View;

/**
 * The two-column game row: adds no behaviour. Passes owner, card view and view type to
 * GameViewHolder.
 */
public final class TwoColumnsHolder extends GameViewHolder {
    public TwoColumnsHolder(GameListAdapter owner, View card, int viewType) {
        super(owner, card, viewType);
    }
}
