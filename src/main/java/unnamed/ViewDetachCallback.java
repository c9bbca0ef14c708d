/*
 * Listener that, when an item is removed, deletes it from the list mapped to the owner's root view
 * and unregisters itself from that item.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewDetachCallback extends NoOpListener {
    public final RootOwner owner;
    public final MapCollection viewMap;

    public ViewDetachCallback(RootOwner owner, MapCollection viewMap) {
        this.owner = owner;
        this.viewMap = viewMap;
    }

    @Override
    public final void onItemRemoved(AnimatorOwner item) {
        ViewGroup root = this.owner.root;
        // The map must already hold a list for this root, or the remove call throws
        // NullPointerException.
        ArrayList list = (ArrayList)this.viewMap.get(root);
        list.remove(item);
        item.removeListener(this);
    }
}
