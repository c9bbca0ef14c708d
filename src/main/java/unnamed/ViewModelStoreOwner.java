/*
 * Exposes the ViewModelStore an owner keeps its view models in.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
