/*
 * Main-thread handler for pending-result messages, built on a given Looper and a mode passed to
 * MainHandler2. For what = 1, a Pair whose first element is set leads to Finalizer.finish. For
 * what = 2, Status.k is passed to the BasePendingResult in message.obj. Any other code is logged
 * through Log.wtf with a fresh Exception for the stack trace.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultHandler extends MainHandler2 {

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        BasePendingResult pendingResult;
        switch (what) {
            case 1:
                Pair pair = (Pair) message.obj;
                if (pair.first != null) {
                    Finalizer.finish();
                    return;
                }
                StatusResult result = (StatusResult) pair.second;
                // Always fails with a NullPointerException, which is rethrown unchanged.
                try {
                    throw null;
                } catch (RuntimeException e) {
                    Object pendingResultState = BasePendingResult.j;
                    throw e;
                }
            case 2:
                pendingResult = (BasePendingResult) message.obj;
                pendingResult.c(Status.k);
                return;
            default:
                // The capacity is the digit count of what plus 34, the length of the fixed text,
                // so what = 7 reserves 35 characters and the builder never grows.
                StringBuilder sb = new StringBuilder(String.valueOf(what).length() + 34);
                sb.append("Don't know how to handle message: ");
                sb.append(what);
                Log.wtf("BasePendingResult", sb.toString(), new Exception());
        }
    }

    public PendingResultHandler(Looper looper, int mode) {
        super(looper, mode);
    }
}
