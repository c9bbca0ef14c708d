/*
 * Dialog button handler that marks the prompt as having sent the user to settings and opens the
 * system notification settings page for the app. When no current activity is available, it reports
 * a false result to the prompt's static listener instead.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.beltara.hoood.BeltaraHoood;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final NotificationPromptDialog dialog;

    public NotificationSettingsClickListener(NotificationPromptDialog promptDialog, AttestationListener attestationListener) {
        this.dialog = promptDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.settingsRequested = true;
        Activity activity = BeltaraHoood.getInstance().getBeltaraAnalyticsAppState().activity;
        // Without an activity there is nothing to start the intent from; if the static listener is
        // also unset, the result is dropped.
        if (activity == null) {
            PermissionResultListener resultListener = NotificationPromptDialog.resultListener;
            if (resultListener != null) {
                ((PermissionResultHandler) resultListener).onResult(false);
                return;
            }
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // 268435456 is FLAG_ACTIVITY_NEW_TASK. The android.provider.extra.APP_PACKAGE extra serves
        // newer Android releases, while app_package and app_uid are the keys that older releases
        // read.
        intent.addFlags(268435456);
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        intent.putExtra("app_package", activity.getPackageName());
        activity.startActivity(intent);
    }
}
