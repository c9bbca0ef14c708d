package unnamed;

import android.app.Application;
import android.os.Bundle;

import com.cyratra.android.tblweb.TBLWebViewManager;

import io.grpc.Status;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

/**
 * Runs one of several unrelated actions, chosen by kind. first and second hold that action's
 * operands and are cast to the expected types on every run.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = true;
        int i2 = 0;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                final PendingCall pendingCall = (PendingCall) obj2;
                final Object obj3 = obj;
                // An attached call is passed to its handler, and any throwable from the handler
                // fails the call instead of escaping run(). A call that is not attached is
                // completed directly with the value.
                if (pendingCall.isAttached()) {
                    try {
                        ((ResponseHandler2) pendingCall.getHandler()).handle(pendingCall, obj3);
                        return;
                    } catch (Throwable th) {
                        pendingCall.fail(th);
                        return;
                    }
                }
                pendingCall.complete(obj3);
                return;
            case 1:
                ((Application) obj2).unregisterActivityLifecycleCallbacks((ActivityCallbacks) obj);
                return;
            case 2:
                RuntimeException crash = (RuntimeException) obj;
                // Kind 2 always throws, keeping the stored exception as the cause.
                throw new RuntimeException("Transformation circle crashed with exception.", crash);
            case 3:
                AddressGroup addressGroup = (AddressGroup) obj2;
                HashMap hashMap = (HashMap) ((MultiTypeHandler3) obj).value;
                // remove() must return the entry registered for this very group. If the key is
                // absent, remove() returns null and the dereference throws before checkState runs.
                if (((GroupEntry) hashMap.remove(addressGroup.getKey())).group != addressGroup) {
                    z = false;
                }
                com.google.common.base.Preconditions.checkState(z, "Inconsistent state");
                // dispose() runs only after the consistency check has passed.
                addressGroup.dispose();
                return;
            case 5:
                ((PlayerHolder) obj).apply((PlayerCommand) obj2);
                return;
            case 6:
                ErrorListener errorListener = ((StreamCall) obj).errorListener;
                Status status = (Status) obj2;
                errorListener.reportError(status.getDescription(), status.getCause());
                return;
            case 7:
                com.cyratra.androidinternal.MonitorManager requestDispatcher = ((MonitorConnector) obj2).sdkClient;
                String message = (String) obj;
                requestDispatcher.getClass();
                // Message 124 with the placement id under PLACEMENT_ID_BUNDLE_KEY.
                requestDispatcher.sendApiClicked(message);
                return;
            case 8:
                TBLWebViewManager.n((TBLWebViewManager) obj, (JSONObject) obj2);
                return;
            case 9:
                PendingFuture pendingFuture = (PendingFuture) obj2;
                CompletionNode completionNode = (CompletionNode) obj;
                // A cancelled future cancels the node without calling get(), so nothing blocks.
                if (pendingFuture.isCancelled()) {
                    completionNode.cancel(null);
                    return;
                }
                Object result = null;
                ExecutionException failure = null;
                // Keeps waiting through interruptions and restores the interrupt flag afterwards
                try {
                    while (true) {
                        try {
                            result = pendingFuture.get();
                            break;
                        } catch (InterruptedException unused) {
                            // i2 is reused here as an "interrupted" flag, which the finally block
                            // below checks.
                            i2 = 1;
                        }
                    }
                } catch (ExecutionException executionFailure) {
                    failure = executionFailure;
                } finally {
                    if (i2 != 0) {
                        Thread.currentThread().interrupt();
                    }
                }
                if (failure != null) {
                    Throwable cause = failure.getCause();
                    // getClass() throws NullPointerException for a null cause, so Failure never
                    // wraps null.
                    cause.getClass();
                    completionNode.resumeWith(new Failure(cause));
                    return;
                }
                completionNode.resumeWith(result);
                return;
            case 10:
                Status status2 = (Status) obj2;
                LdsWatcher ldsWatcher = (LdsWatcher) obj;
                // A status is reported only while the watcher is not cancelled and its owner is
                // not stopped. Otherwise it is dropped.
                if (!ldsWatcher.cancelled) {
                    ServerWrapper serverWrapper = ldsWatcher.owner;
                    if (!serverWrapper.stopped) {
                        serverWrapper.listener.handleStatus(Status.UNAVAILABLE.withCause(status2.getCause()).withDescription("Unable to load LDS " + ldsWatcher.resourceName + ". xDS server returned: " + status2.getCode() + ": " + status2.getDescription()));
                        return;
                    }
                    return;
                }
                return;
            default:
                UploadStream uploadStream = (UploadStream) obj2;
                Worker2 worker2 = (Worker2) obj;
                try {
                    worker2.execute();
                    return;
                } catch (Throwable th2) {
                    // Any throwable from execute() is reported to the upload stream rather than
                    // thrown from run().
                    uploadStream.fail(new ServiceError("System error", th2));
                    return;
                }
        }
    }

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * This overload stores its arguments swapped, obj into second and obj2 into first, and ignores
     * z.
     */
    public TaskRunnable(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }
}
