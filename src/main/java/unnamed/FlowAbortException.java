/*
 * Signals that a flow was aborted because no more elements are needed, and keeps the emitter that
 * aborted it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    /**
     * Transient, so the emitter is left out of serialization.
     */
    public final transient Object owner;

    public FlowAbortException(Object flowEmitter) {
        super("Flow was aborted, no more elements needed");
        owner = flowEmitter;
    }

    // Control-flow exception: no stack trace is kept.
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
