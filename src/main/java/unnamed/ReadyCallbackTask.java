/*
 * Runs on the stream's executor and tells the call listener that the stream is ready, wrapped in
 * TaskTracer start and link calls. If a Status is already stored in extra, the ready call is
 * skipped. If onReady throws, the throwable becomes the cause of a CANCELLED status. That status
 * is stored in extra, so later runs skip onReady, and it cancels the stream listener.
 */
package unnamed;

import io.grpc.Status;

public final class ReadyCallbackTask extends WriteTask {

    public final MultiPurposeHandler transport;

    public ReadyCallbackTask(MultiPurposeHandler multiPurposeHandler) {
        super(1, ((StreamState) multiPurposeHandler.payload).executor);
        this.transport = multiPurposeHandler;
    }

    @Override
    public final void performOperation() {
        MultiPurposeHandler multiPurposeHandler = this.transport;
        TaskTracer.startTask();
        try {
            TaskTracer.linkIn();
            TaskTracer.impl.getClass();
            if (((Status) multiPurposeHandler.extra) == null) {
                try {
                    ((CallListener) multiPurposeHandler.target).onReady();
                } catch (Throwable th) {
                    Status status = Status.CANCELLED.withCause(th).withDescription("Failed to call onReady.");
                    multiPurposeHandler.extra = status;
                    ((StreamState) multiPurposeHandler.payload).listener.cancel(status);
                }
            }
        } catch (Throwable th2) {
            try {
                TaskTracer.impl.getClass();
            } catch (Throwable th3) {
                // A failure during tracer cleanup is attached as suppressed, so the original
                // throwable is the one that propagates.
                th2.addSuppressed(th3);
            }
            throw th2;
        }
        TaskTracer.impl.getClass();
    }
}
