/*
 * Reacts to a dialog being dismissed by setting a boolean holder on the owning object back to
 * false.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ads_mobile_sdk.ll0 owner;

    public DialogDismissListener(ads_mobile_sdk.ll0 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.k.set(false);
    }
}
