/*
 * Wraps another promise and forwards each method to it, with builder-style calls returning this
 * wrapper instead of the delegate. It also serves as a completion listener: onComplete copies a
 * finished future's outcome onto the delegate as success, cancellation or failure. Problems during
 * that copying are logged through a shared static logger unless the delegate is a SilentPromise.
 * reset rewraps a freshly reset delegate only when it is reusable.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingPromise implements RequestBuilder6, ThemeHolder {
    public static final InternalLogger2 logger = ClientFactoryBase.getInstance(ForwardingPromise.class.getName());
    public final RequestBuilder6 delegate;
    public final boolean useLogger;

    public ForwardingPromise(RequestBuilder6 delegate) {
        // Computed before the null check; instanceof is false for null, so the order does not
        // matter for null input, which requireNotNull then rejects.
        this.useLogger = !(delegate instanceof SilentPromise);
        AppUtils.requireNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final FrameContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final RequestBuilder6 withDeadline(Timing sub) {
        this.delegate.withDeadline(sub);
        return this;
    }

    @Override
    public final RequestBuilder6 withPriority(Timing sub) {
        this.delegate.withPriority(sub);
        return this;
    }

    @Override
    public final boolean cancel(boolean flags) {
        return this.delegate.cancel(flags);
    }

    @Override
    public final boolean isRunning() {
        return this.delegate.isRunning();
    }

    @Override
    public final ModifiableState withOption(ThemeHolder config) {
        // The given config is registered on the delegate through withListener, not withOption.
        this.delegate.withListener(config);
        return this;
    }

    @Override
    public final void onComplete(PromiseBase future) throws InterruptedException, ExecutionException {
        InternalLogger2 internalLogger;
        ModifiableState ap = (ModifiableState) future;
        // A null logger is passed on so the notify helpers and the warnings below skip logging for
        // SilentPromise delegates.
        if (this.useLogger) {
            internalLogger = logger;
        } else {
            internalLogger = null;
        }
        // Success forwards the value, which the Void cast means can only be null, and any other
        // outcome that is not a cancellation is treated as failure with the future's cause.
        if (ap.isSuccess()) {
            ViewUtils3.notifySuccess(this.delegate, (Void) ap.get(), internalLogger);
        } else if (ap.isCancelled()) {
            // cancel(false) returns false when the delegate has already finished. A null cause
            // then means it succeeded, otherwise it failed, and the warning distinguishes the two.
            if (!this.delegate.cancel(false) && internalLogger != null) {
                Throwable cause = this.delegate.cause();
                if (cause == null) {
                    internalLogger.warn("Failed to cancel promise because it has succeeded already: {}", this.delegate);
                } else {
                    internalLogger.warn("Failed to cancel promise because it has failed already: {}, unnotified cause:", this.delegate, cause);
                }
            }
        } else {
            ViewUtils3.notifyFailure(this.delegate, ap.cause(), internalLogger);
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // The Void cast means the result is always null; a non-null delegate value throws
        // ClassCastException.
        return (Void) this.delegate.get();
    }

    @Override
    public final boolean isFinished() {
        return this.delegate.isFinished();
    }

    @Override
    public final boolean isSuccess() {
        return this.delegate.isSuccess();
    }

    @Override
    public final boolean trySuccess(Object obj) {
        // Same Void cast: only null passes, so any other value throws ClassCastException before
        // reaching the delegate.
        Void v = (Void) obj;
        return this.delegate.trySuccess(v);
    }

    @Override
    public final boolean tryFailure(Throwable th) {
        return this.delegate.tryFailure(th);
    }

    @Override
    public final RequestBuilder6 withFailure(Throwable th) {
        this.delegate.withFailure(th);
        return this;
    }

    @Override
    public final Throwable cause() {
        return this.delegate.cause();
    }

    @Override
    public final boolean isReusable() {
        return this.delegate.isReusable();
    }

    @Override
    public final RequestBuilder6 reset() {
        // A non-reusable delegate is not reset at all; the same wrapper comes back unchanged.
        return this.delegate.isReusable() ? new ForwardingPromise(this.delegate.reset()) : this;
    }

    @Override
    public final RequestBuilder6 cancel2() {
        this.delegate.cancel2();
        return this;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return (Void) this.delegate.get(timeout, unit);
    }
}
