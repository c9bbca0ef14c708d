/*
 * Pairs the view group given to PlayerSurface with the AdUiCallback supplied alongside it.
 */
package unnamed;

import android.view.ViewGroup;

public final class GroupViewHolder extends PlayerSurface implements Bindable {
    public final AdUiCallback viewState;

    public GroupViewHolder(ViewGroup group, AdUiCallback viewState) {
        super(group);
        this.viewState = viewState;
    }
}
