/*
 * Adapts a ResultReceiver to a task callback: whatever result code or bundle arrives, on the given
 * handler's thread, the callback's onResult is invoked with null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class CallbackResultReceiver extends ResultReceiver {
    public final com.google.android.gms.tasks.TaskCompletionSource callback;

    public CallbackResultReceiver(Handler handler, com.google.android.gms.tasks.TaskCompletionSource callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        this.callback.onResult(null);
    }
}
