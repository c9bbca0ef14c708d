package unnamed;

import java.util.concurrent.TimeUnit;

// On completion the sink is closed, or handed the target if there is one.
// With a timeout, a task is scheduled that completion cancels.

public final class TimeoutCloseTask implements ThemeHolder {

    public final Sink2 source;
    public final RequestBuilder6 target;
    public final ScheduledHandle timeoutFuture;
    public boolean closed;

    /**
     * The timeout is in milliseconds. Completing the task cancels the scheduled timeout.
     */
    public TimeoutCloseTask(Sink2 source, RequestBuilder6 target, long timeout) {
        this.source = source;
        this.target = target;
        timeoutFuture = ((TaskScheduler) source.scheduler()).schedule(new TaskRunnable2(6, this), timeout, TimeUnit.MILLISECONDS);
    }

    public TimeoutCloseTask(Sink2 source, RequestBuilder6 target) {
        this.source = source;
        this.target = target;
        timeoutFuture = null;
    }

    @Override
    public final void onComplete(Completion completion) {
        CompletedCall call = (CompletedCall) completion;
        ScheduledHandle f = this.timeoutFuture;
        if (f != null) {
            // Passing false lets an already-running timeout task finish without being interrupted.
            f.cancel(false);
        }
        // Only the first completion closes the sink; later ones only cancel the timer.
        if (closed) {
            return;
        }
        closed = true;
        RequestBuilder6 request = target;
        ClosableSink sink = source;
        // Without a target the sink is closed plainly.
        if (request == null) {
            sink.close();
        } else {
            sink.closeWith(request);
        }
    }
}
