/*
 * Node that pairs a Runnable with an Executor and is chained through the mutable next field; EMPTY
 * is one shared node holding two nulls.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionListener {
    public static final ExecutionListener EMPTY = new ExecutionListener(null, null);
    public final Executor executor;
    public ExecutionListener next;
    public final Runnable runnable;

    public ExecutionListener(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
