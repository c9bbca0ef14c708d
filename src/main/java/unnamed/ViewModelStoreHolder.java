/*
 * Each instance keeps ViewModelStores.SHARED as read at construction and returns it from
 * getViewModelStore.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreHolder implements ViewModelStoreOwner {

    public final ViewModelStore store = ViewModelStores.SHARED;

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.store;
    }
}
