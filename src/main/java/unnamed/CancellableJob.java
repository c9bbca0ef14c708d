/*
 * Declares the contract of a cancellable job element: starting it, cancelling it with a cause,
 * querying its state, registering completion handlers and children, suspending until it finishes
 * and taking part in a select.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.selects.SelectClause;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

public interface CancellableJob extends ContextElement2 {
    boolean start();

    void cancelWith(CancellationException cancellationException);

    boolean isCancelled();

    boolean isCompletedJob();

    boolean isActiveJob();

    DisposableHandle invokeOnCompletion(boolean invokeImmediately, boolean onCancelling, Function1 handler);

    DisposableHandle attachChild(Function1 child);

    Object awaitResult(Continuation continuation);

    SelectClause selectJob(Job select);

    CancellationException getCancellationCause();
}
