/*
 * When run, logs a stored timestamp and event name to the current session's timed sink, unless
 * that session has been cancelled.
 */
package unnamed;

public final class DelayedCallbackRunnable implements Runnable {

    public final AnalyticsCore core;

    public final long timestamp;

    public final String eventName;

    public DelayedCallbackRunnable(AnalyticsCore analyticsCore, long j, String str) {
        this.core = analyticsCore;
        this.timestamp = j;
        this.eventName = str;
    }

    @Override
    public final void run() {
        Session session = this.core.session;
        Cancellation cancellation = session.cancellation;
        // A null cancellation counts as not cancelled, so the event is logged.
        if (cancellation != null && cancellation.cancelled.get()) {
            return;
        }
        ((TimedEventSink) session.sinkHolder.sink).logEvent(this.timestamp, this.eventName);
    }
}
