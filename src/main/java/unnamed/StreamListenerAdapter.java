/*
 * Stream listener whose only active callback is onEvent, which counts each event on the owner and
 * hands a DispatchTask for the node to the executor; the other callbacks do nothing. It keeps a
 * status and the context that was current at construction.
 */
package unnamed;

import io.grpc.Status;

import java.util.concurrent.Executor;
import io.reactivex.disposables.Disposable;

public final class StreamListenerAdapter extends EventSink2 {
    public final CallCounter owner;
    public final Status status;
    public final Executor executor;
    public final ScopedContext context;

    public StreamListenerAdapter(CallCounter owner, Status status, Executor executor) {
        this.owner = owner;
        this.status = status;
        this.executor = executor;
        context = ScopedContext.current();
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void onStatus(int n) {
    }

    @Override
    public final void onMessage(Object obj) {
    }

    @Override
    public final void onEvent(AbstractNode node, Disposable disposable) {
        // The count rises before the task is queued, so it already includes events whose task has
        // not run yet.
        this.owner.count.incrementAndGet();
        DispatchTask task = new DispatchTask(2, this, node);
        executor.execute(task);
    }

    @Override
    public final void reportError(String s, Throwable e) {
    }
}
