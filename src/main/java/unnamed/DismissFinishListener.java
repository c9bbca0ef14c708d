/*
 * Dialog dismiss listener that ends the registration flow: mode 0 reads the activity from an
 * AvatarUploadTask, any other mode from a NickUpdateTask, and both log out and close that
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import android.app.Activity;

public final class DismissFinishListener implements DialogInterface.OnDismissListener {

    public final int mode;

    public final BaseRegistroTask target;

    /**
     * The mode must match the target's runtime class, because onDismiss casts to AvatarUploadTask
     * for 0 and to NickUpdateTask otherwise; a mismatch throws ClassCastException.
     */
    public DismissFinishListener(BaseRegistroTask target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        BaseRegistroTask baseRegistroTask = this.target;
        switch (this.mode) {
            case 0:
                RegistroActivity registroActivity = ((AvatarUploadTask) baseRegistroTask).activity;
                // Dismissing always logs out first, then finishes the activity as cancelled.
                UERegistroManager.getInstance().logout(registroActivity);
                registroActivity.setResult(Activity.RESULT_CANCELED);
                registroActivity.finish();
                break;
            default:
                RegistroActivity registroActivity2 = ((NickUpdateTask) baseRegistroTask).activity;
                UERegistroManager.getInstance().logout(registroActivity2);
                registroActivity2.setResult(Activity.RESULT_CANCELED);
                registroActivity2.finish();
                break;
        }
    }
}
