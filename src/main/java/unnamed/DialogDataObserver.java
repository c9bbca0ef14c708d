/*
 * Keeps a popup in step with its data. A change re-shows the popup only while it is already
 * showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class DialogDataObserver extends DataSetObserver {
    public final PopupOwner owner;

    public DialogDataObserver(PopupOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        PopupOwner owner = this.owner;
        if (owner.popup.isShowing()) {
            owner.show();
        }

    }

    @Override
    public final void onInvalidated() {
        this.owner.dismiss();
    }
}
