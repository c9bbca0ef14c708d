/*
 * Delivers the close of a gRPC client call to its listener as a write task on the call's executor.
 * performOperation wraps notifyClose in tracing calls. notifyClose detaches the cancellation
 * listener and picks the close status and trailers. It then calls the listener's onClose and
 * finally counts the outcome in the call's success or failure counter.
 */
package unnamed;

import io.grpc.Status;

import java.util.logging.Level;

public final class ClientCallCloseTask extends WriteTask {
    public final MultiPurposeHandler owner;
    public final Status status;
    /**
     * Trailers passed to onClose, but only when the handler holds no close status of its own.
     */
    public final Disposable trailers;

    public ClientCallCloseTask(MultiPurposeHandler multiPurposeHandler, Status status, Disposable disposable) {
        this.owner = multiPurposeHandler;
        this.status = status;
        this.trailers = disposable;
        super(1, ((ClientCallImpl) multiPurposeHandler.call).executor);
    }

    @Override
    public final void performOperation() {
        // startTask runs before the try, so the finally block only runs for a task that was
        // actually started.
        Tracing.startTask();
        try {
            Tracing.link();
            notifyClose();
        } finally {
            Tracing.scope.getClass();
        }
    }

    public final void notifyClose() {
        MultiPurposeHandler multiPurposeHandler = this.owner;
        ClientCallImpl clientCallImpl = (ClientCallImpl) multiPurposeHandler.call;
        // Detaching first stops later cancellation of the context from reaching a call that is
        // already closing.
        clientCallImpl.cancellationListener.detach();
        Status closeStatus = (Status) multiPurposeHandler.closeStatus;
        Disposable closeTrailers;
        // A close status already stored on the handler wins over the one given to this task, and
        // it is paired with fresh empty trailers instead of this.trailers.
        if (closeStatus != null) {
            closeTrailers = new Disposable();
        } else {
            closeStatus = this.status;
            closeTrailers = this.trailers;
        }
        try {
            AbstractNode listener = (AbstractNode) multiPurposeHandler.listener;
            try {
                listener.onClose(closeStatus, closeTrailers);
            } catch (RuntimeException e) {
                ClientCallImpl.logger.log(Level.WARNING, "Exception thrown by onClose() in ClientCall", e);
            }
        } finally {
            // Inside finally, so the call is counted even when onClose throws something that is
            // not a RuntimeException.
            ActiveResources activeResources = clientCallImpl.callStats;
            if (closeStatus.isOk()) {
                ((Counter) activeResources.successes).increment();
            } else {
                ((Counter) activeResources.failures).increment();
            }
        }
    }
}
