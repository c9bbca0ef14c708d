package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

/**
 * Binder callback that passes each status, its PendingIntent and the stored TaskCompletionSource
 * to StatusResultHelper.handleStatus.
 */
public final class StatusPendingIntentCallback extends BinderBase {
    public final com.google.android.gms.tasks.TaskCompletionSource callback;

    public StatusPendingIntentCallback(com.google.android.gms.tasks.TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onStatusResult(Status status, PendingIntent pendingIntent) {
        StatusResultHelper.handleStatus(status, pendingIntent, this.callback);
    }
}
