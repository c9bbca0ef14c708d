package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dismissal of the invalid-user dialog (UERegistroManager.showInvalidUserDialog): logs the user
 * out, then closes the activity that showed the dialog with result 0 (cancelled).
 */
public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final UERegistroManager manager;
    public final Context context;

    public DialogDismissListener2(UERegistroManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.manager.logout(this.context);
        Activity activity = (Activity) this.context;
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
