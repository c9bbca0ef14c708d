package unnamed;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Result of the store's update-info request for an in-app update rule (the main screen's
 * checkVersion, called "UpdateListener" there; that name is also an unrelated task-listener
 * interface of ActionWrapper). When an update is available, the store's update flow starts:
 * immediate for a mandatory rule, flexible otherwise. The flow reports back to the activity with
 * request 1245, where declining a mandatory update closes the screen. A failed request (no store)
 * starts nothing.
 */
public final class InAppUpdateListener implements OnCompleteListener<AppUpdateInfo> {
    public static final int REQUEST_CODE_UPDATE = 1245;

    public final Activity activity;
    public final AppUpdateManager updateManager;
    public final boolean mandatory;

    public InAppUpdateListener(Activity activity, AppUpdateManager updateManager, boolean mandatory) {
        this.activity = activity;
        this.updateManager = updateManager;
        this.mandatory = mandatory;
    }

    @Override
    public final void onComplete(Task<AppUpdateInfo> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            Log.d("InAppUpdate", "update info not available", task.getException());
            return;
        }
        AppUpdateInfo info = task.getResult();
        int updateType = this.mandatory ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        // An immediate update already running (started before the app was left) is resumed.
        boolean available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                || (this.mandatory && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS);
        if (available && info.isUpdateTypeAllowed(updateType)) {
            try {
                this.updateManager.startUpdateFlowForResult(info, updateType, this.activity, REQUEST_CODE_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                Log.e("InAppUpdate", "update flow could not start", e);
            }
        }
    }
}
