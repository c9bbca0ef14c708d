/*
 * Request that opens a stream on a ChannelManager, using the request's own executor or else the
 * owner's default one. The constructor records a start time. Each runAttempt resolves the request
 * with the time elapsed since then, builds a stream task inside the parent context, and stores it
 * with setTask. If setTask returns no pending start, or scheduleRetry is called, a
 * DispatchRunnable4 with code 11 is queued on the owner's executor; otherwise a TaskRunner2 runs
 * the start on the call executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ScheduledRequest extends AbstractRequest {
    public final ChannelManager target;
    public final ScopedContext parentContext;
    public final LogSink callback;
    public final RequestConfig request;
    public final long startTimeNanos;

    public ScheduledRequest(
            ChannelManager target,
            ScopedContext parentContext,
            LogSink callback,
            RequestConfig request) {
        super(request.executor == null ? target.owner.defaultExecutor : request.executor,
                target.owner.scheduler, request.tag);
        Logger logger = ChannelOwner.LOGGER;
        this.target = target;
        this.parentContext = parentContext;
        this.callback = callback;
        this.request = request;

        // Null-checks the owner's clock, while the time itself comes from System.nanoTime.
        target.owner.clock.getClass();
        startTimeNanos = System.nanoTime();
    }

    @Override
    public final void scheduleRetry() {
        target.owner.executor.execute(
                new DispatchRunnable4(11, this));
    }

    // calculates relative base time being passed as a parameter to resolve(base)
    public final void runAttempt() {
        ChannelOwner channel = target.owner;
        ScopedContext context = parentContext;
        // The finally block detaches and restores the previous context even if resolving or stream
        // creation throws.
        final ScopedContext previous = context.attach();
        final PendingTask task;
        try {
            channel.clock.getClass();
            // For example, a request built at nanoTime 1000 and run at 5000 resolves with 4000.
            long relativeBaseTime = System.nanoTime() - startTimeNanos;
            RequestConfig localRequest = request.resolve(Placeholders.EMPTY_TAG, relativeBaseTime);
            task = target.newStreamForState(callback, localRequest);
        } finally {
            context.detach(previous);
        }

        PendingStart start = setTask(task);
        if (start == null) {
            channel.executor.execute(
                    new DispatchRunnable4(11, this));
        } else {
            Executor executor = request.executor;
            Executor callExecutor = executor == null ? channel.defaultExecutor : executor;
            callExecutor.execute(new TaskRunner2(
                    4, this, start));
        }
    }
}
