package unnamed;

import android.content.DialogInterface;

import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import android.app.Activity;

public final class RegistroDismissListener2 implements DialogInterface.OnDismissListener {
    public final int variant;
    public final BaseRegistroTask task;

    public RegistroDismissListener2(BaseRegistroTask baseRegistroTask, int i) {
        this.variant = i;
        this.task = baseRegistroTask;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Variant 0 expects a PasswordEditTask and any other value expects a
        // NewsletterSubscribeTask, so a mismatched task fails the cast. Both paths log out, set
        // a cancelled result and close the activity.
        switch (this.variant) {
            case 0:
                PasswordEditTask passwordEditTask = (PasswordEditTask) this.task;
                UERegistroManager.getInstance().logout(passwordEditTask.activity);
                passwordEditTask.activity.setResult(Activity.RESULT_CANCELED);
                passwordEditTask.activity.finish();
                return;
            default:
                NewsletterSubscribeTask newsletterSubscribeTask = (NewsletterSubscribeTask) this.task;
                UERegistroManager.getInstance().logout(newsletterSubscribeTask.activity);
                newsletterSubscribeTask.activity.setResult(0);
                newsletterSubscribeTask.activity.finish();
                return;
        }
    }
}
