/*
 * Dialog click handler that, for any button pressed, calls showRemindPassword on the activity of
 * the owning RegistroTask.
 */
package unnamed;

import android.content.DialogInterface;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final RegistroTask owner;

    public DialogConfirmListener(RegistroTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RegistroTask owner = this.owner;
        RegistroActivity loginActivity = owner.activity;
        loginActivity.showRemindPassword();
    }
}
