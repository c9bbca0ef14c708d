/*
 * Finishes the RegistroActivity when a dialog is dismissed, but only if the listener was built
 * with finishOnDismiss set; otherwise dismissal does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener
{
    public final RegistroActivity activity;
    public final boolean finishOnDismiss;

    public FinishOnDismissListener(final RegistroActivity activity, final boolean finishOnDismiss) {
        this.activity = activity;
        this.finishOnDismiss = finishOnDismiss;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        // The flag is fixed at construction, so a given listener either always or never finishes
        // the activity.
        if (this.finishOnDismiss) {
            this.activity.finish();
        }
    }
}
