/*
 * Runs one attempt of a call on behalf of an outer future. It snapshots the current attempt
 * settings under the future's lock and applies their RPC timeout when the request has none. It
 * then installs a pending attempt and, unless the outer future is already done, executes through
 * the session and transport and installs the response. Any throwable is unwrapped and installed as
 * a failed attempt instead of escaping, and call always returns null. future must be assigned
 * before call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    /**
     * Volatile and not final: it is assigned after construction and read by whichever thread runs
     * call.
     */
    public volatile ExternalFuture future;
    public final NumberParser session;
    public final Transport transport;
    public final CallContext request;

    public ResultCallable(final NumberParser session, final Transport transport, final CallContext request) {
        this.session = session;
        this.transport = transport;
        // Fails fast with a NullPointerException when request is null.
        request.getClass();
        this.request = request;
    }

    @Override
    public Object call() {
        CallContext context;
        try {
            context = this.request;
            final CallContext request = context;
            final ExternalFuture future1 = this.future;
            TimedAttemptSettings settings;
            // Settings are read under the future's lock so the read sees them as set under that
            // lock.
            synchronized (future1.lock) {
                settings = future1.attemptSettings;
            }
            final org.threeten.bp.Duration durations = settings.rpcTimeout;
            // A zero duration means no per-attempt timeout. A timeout already present on the
            // request is kept.
            if (!durations.isZero() && request.timeout == null) {
                context = request.withTimeout(durations);
            }
            // A pending attempt is installed first. If the outer future is already done, the
            // method returns without sending anything.
            this.future.setAttemptFuture(new PendingFuture());
            final boolean b = this.future.isDone();
            if (b) {
                return null;
            }
            final CallTracer tracer = context.getTracer();
            final ExternalFuture future2 = this.future;
            TimedAttemptSettings settings2;
            synchronized (future2.lock) {
                settings2 = future2.attemptSettings;
            }
            final int attemptCount = settings2.attemptCount;
            tracer.getClass();
            final ResponseFuture response = this.session.execute(this.transport, context);
            this.future.setAttemptFuture(response);
            return null;
        }
        catch (final Throwable t) {
            final Throwable error = t;
            final ExternalFuture future3 = this.future;
            // The unwrapped cause, not the wrapper, becomes the failure of the attempt future.
            final Throwable cause = Exceptions.unwrap(error);
            future3.setAttemptFuture(new FailedFuture(cause));
            return null;
        }
    }
}
