/*
 * Error callback that cancels a future. For a CodedCancellationException it first stops the worker
 * with that exception's code.
 */
package unnamed;


import kotlin.Unit;
public final class CancelOnErrorHandler implements kotlin.jvm.functions.Function1 {
    public final ListenableFuture2 future;
    public final StoppableWorker service;

    public CancelOnErrorHandler(StoppableWorker service, ListenableFuture2 future) {
        this.service = service;
        this.future = future;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable error = (Throwable) value;
        if (error instanceof CodedCancellationException) {
            this.service.stop(((CodedCancellationException) error).code);
        }
        // Cancellation happens for every error, whether or not it carried a code.
        this.future.cancel(false);
        return Unit.INSTANCE;
    }
}
