/*
 * Dialog click handler that sets the owner's k flag to false on any press, whatever button index
 * is passed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final ads_mobile_sdk.ll0 owner;

    public DialogClickListener(ads_mobile_sdk.ll0 owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ads_mobile_sdk.ll0 target = this.owner;
        target.k.set(false);
    }
}
