/*
 * Wraps a ClientStream. Until started is set, each call is stored as a runnable in
 * pendingRunnables; after that, calls reach the delegate at once. halfClose and request read the
 * volatile flag first and call the delegate directly when already started.
 */
package unnamed;

import io.grpc.Status;

import java.util.ArrayList;
import java.util.List;

public final class QueueingClientStream implements ClientStream {
    public final ClientStream delegate;
    public List pendingRunnables = new ArrayList();
    /**
     * Volatile so the unlocked reads in halfClose and request see a change made by another thread.
     */
    public volatile boolean started;

    public QueueingClientStream(ClientStream clientStream) {
        this.delegate = clientStream;
    }

    @Override
    public final void closeStream(Status status, PerLabel perLabel, Disposable metadata) {
        runOrQueue(new StreamCallRunnable(this, status, perLabel, metadata, 0));
    }

    @Override
    public final void halfClose() {
        if (this.started) {
            this.delegate.halfClose();
        } else {
            runOrQueue(new TaskRunnable5(5, this));
        }
    }

    @Override
    public final void request(ImageCallback numMessages) {
        if (this.started) {
            this.delegate.request(numMessages);
        } else {
            runOrQueue(new PostAnimationRunnable(3, this, numMessages));
        }
    }

    @Override
    public final void setHeaders(Disposable headers) {
        runOrQueue(new CompletionRunnable(4, this, headers));
    }

    /**
     * The check and the queueing share the lock; a runnable that is not queued runs after the lock
     * is released, so delegate calls never hold this monitor.
     */
    public final void runOrQueue(Runnable runnable) {
        synchronized (this) {
            if (!this.started) {
                this.pendingRunnables.add(runnable);
                return;
            }
        }
        runnable.run();
    }
}
