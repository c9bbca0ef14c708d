/*
 * Connects a TaskFuture to the inherited result. A success value is set on the result, and a
 * failure is turned into a ServiceFailure and set as its exception. cancel marks this callback and
 * cancels the future with interruption.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import com.google.common.util.concurrent.Futures;

public final class TaskFutureCallback extends CallbackTask implements FutureListener {
    public final TaskOwner owner;
    /**
     * Volatile so the failure callback, possibly on another thread, sees a cancel made here.
     */
    public volatile boolean cancelled = false;
    public final TaskFuture future;

    public TaskFutureCallback(TaskOwner taskOwner, TaskFuture taskFuture) {
        this.owner = taskOwner;
        this.future = taskFuture;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        this.future.cancel(true);
    }

    @Override
    public final void onSuccess(Object obj) {
        result.set(obj);
    }

    @Override
    public final void onFailure(Throwable th) {
        // A cancellation this callback started itself is dropped, so the result is not failed by
        // it.
        if ((th instanceof CancellationException) && this.cancelled) {
            return;
        }
        ServiceContext serviceContext = this.owner.context;
        // ExecutionFailure and ExecutionAbort are translated by the owner's context from their
        // status code and trailers. A ServiceFailure passes through unchanged, and anything else
        // goes through Futures.failed with an UNKNOWN ErrorInfo.
        ServiceFailure failure = th instanceof ExecutionFailure ? serviceContext.translate(th, ((ExecutionFailure) th).status.code, ((ExecutionFailure) th).trailers) : th instanceof ExecutionAbort ? serviceContext.translate(th, ((ExecutionAbort) th).status.code, ((ExecutionAbort) th).trailers) : th instanceof ServiceFailure ? (ServiceFailure) th : Futures.failed(th, new ErrorInfo(ErrorCode.UNKNOWN), false);
        result.setException(failure);
    }
}
