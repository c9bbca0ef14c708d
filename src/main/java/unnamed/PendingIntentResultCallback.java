/*
 * Binder callback that forwards each received Status and PendingIntent, together with the
 * TaskCompletionSource given at construction, to ColorUtils.dispatchResult.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import androidx.core.graphics.ColorUtils;

public final class PendingIntentResultCallback extends BinderBase {
    public final com.google.android.gms.tasks.TaskCompletionSource callback;

    public PendingIntentResultCallback(com.google.android.gms.tasks.TaskCompletionSource resultCallback) {
        super();
        this.callback = resultCallback;
    }

    @Override
    public final void onResult(Status status, PendingIntent pendingIntent) {
        ColorUtils.dispatchResult(status, pendingIntent, this.callback);
    }
}
