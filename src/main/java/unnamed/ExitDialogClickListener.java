/*
 * Handles a click on the owner's dialog. It always dismisses the dialog. When the owner still has
 * an activity, it clears that activity's record of a showing dialog and finishes the activity if
 * the owner's settings ask for that.
 */
package unnamed;

import android.content.DialogInterface;

import com.gi.elmundo.main.activities.MainContainerActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final DialogOwner presenter;

    public ExitDialogClickListener(DialogOwner dialogOwner) {
        this.presenter = dialogOwner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        DialogOwner dialogOwner = this.presenter;
        MainContainerActivity mainContainerActivity = dialogOwner.activity;
        if (mainContainerActivity != null) {
            DialogSettings settings = dialogOwner.settings;
            // Both fields are reset before a possible finish, so the activity no longer counts
            // this dialog as shown.
            mainContainerActivity.isDialogShowing = false;
            mainContainerActivity.shownDialog = null;
            if (settings.finishOnClick) {
                mainContainerActivity.finish();
            }
        }
    }
}
