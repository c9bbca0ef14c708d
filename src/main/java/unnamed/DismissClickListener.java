/*
 * Closes the dialog, then, if the owner still has an activity, clears that activity's pending
 * update check and pending menu error, and finishes the activity when the owner's menu error asks
 * for it.
 */
package unnamed;

import android.content.DialogInterface;

import com.gi.elmundo.main.activities.MainContainerActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final DialogOwner owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DialogOwner owner = this.owner;
        MainContainerActivity activity = owner.activity;
        if (activity != null) {
            MenuError menuError = owner.menuError;
            activity.pendingUpdateCheck = false;
            activity.pendingMenuError = null;

            if (menuError.finishActivity) {
                activity.finish();
            }
        }
    }

    public DismissClickListener(DialogOwner owner) {
        this.owner = owner;
    }
}
