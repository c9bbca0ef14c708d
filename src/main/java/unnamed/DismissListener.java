/*
 * Dialog dismiss listener whose action is chosen by the kind code given at construction, with the
 * target cast to the type that kind expects. Kind 0 passes the dismiss on to a DialogFragment.
 * Kind 1 and every other kind log the user out through UERegistroManager on the target's
 * registration activity, set RESULT_CANCELED and finish that activity.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import android.app.Activity;

public final class DismissListener implements DialogInterface.OnDismissListener
{
    /**
     * Selects the branch in onDismiss; kinds other than 0 and 1 all take the default branch.
     */
    public final int kind;
    /**
     * Type depends on kind: a DialogFragment for 0, a BajaTokenTask for 1 and a BaseRegistroTask
     * for any other kind; a mismatch fails the cast in onDismiss.
     */
    public final Object target;

    public DismissListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            // Any kind other than 0 or 1 logs out, sets a cancelled result on the registration
            // activity and finishes it.
            default: {
                final UERegistroManager instance = UERegistroManager.getInstance();
                final RegistroActivity a2 = ((BaseRegistroTask)target).activity;
                instance.logout(a2);
                a2.setResult(Activity.RESULT_CANCELED);
                a2.finish();
                break;
            }
            // Same logout, cancel and finish steps as the default branch, but the activity is read
            // from a BajaTokenTask target.
            case 1: {
                final UERegistroManager instance2 = UERegistroManager.getInstance();
                final RegistroActivity a3 = ((BajaTokenTask)target).activity;
                instance2.logout(a3);
                a3.setResult(Activity.RESULT_CANCELED);
                a3.finish();
                break;
            }
            case 0: {
                final DialogFragment i = (DialogFragment)target;
                // Forwards the dismiss only when the fragment still has its dialog; otherwise nothing happens.
                if (i.getDialog() != null) {
                    i.onDismiss(i.getDialog());
                    return;
                }
                break;
            }
        }
    }
}
