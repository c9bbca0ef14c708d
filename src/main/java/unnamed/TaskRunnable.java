package unnamed;

import android.app.Application;
import android.os.Bundle;

import com.cyratra.android.tblweb.TBLWebViewManager;

import io.grpc.Status;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import org.json.JSONObject;

/**
 * Runnable whose kind selects one of several small tasks on its two stored objects. Kinds 2 and 10
 * throw a failure on the running thread, and kind 7 passes a string to a connector's client. Kind
 * 9 transfers a finished Future's outcome into a coroutine continuation, and any other kind does
 * nothing.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. The meaning of first and second differs by kind, since they hold
     * that branch's arguments.
     */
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
            case 10:
                // Posted to the main thread by the image stats handler for a message it does not
                // know, so the failure surfaces there.
                throw new AssertionError("Unhandled stats message." + ((android.os.Message) obj2).what);
            case 2:
                // The exception comes from second, so this kind must be built with the object in
                // that slot.
                RuntimeException crash = (RuntimeException) obj;
                throw new RuntimeException("Transformation circle crashed with exception.", crash);
            case 7:
                com.cyratra.androidinternal.MonitorManager requestDispatcher = ((MonitorConnector) obj2).sdkClient;
                String message = (String) obj;
                requestDispatcher.getClass();
                // Message 124 with the placement id under PLACEMENT_ID_BUNDLE_KEY.
                requestDispatcher.sendApiClicked(message);
                return;
            case 9:
                Future pendingFuture = (Future) obj2;
                CancellableContinuationImpl completionNode = (CancellableContinuationImpl) obj;
                // A cancelled Future cancels the continuation without calling get, which would
                // throw CancellationException.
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
                            // Records the interruption and retries get, so the result is not lost.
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
                    cause.getClass();
                    // The failure passed on is the underlying cause, not the ExecutionException
                    // wrapper.
                    completionNode.resumeWith(ResultKt.createFailure(cause));
                    return;
                }
                completionNode.resumeWith(result);
                return;
        }
    }

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.first = obj;
        this.second = null;
    }

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Stores the arguments in reverse order, obj into second and obj2 into first. The boolean is
     * ignored and only tells this constructor apart from the two-object one.
     */
    public TaskRunnable(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }
}
