/*
 * Hands an exception to the handler context currently held by an ExceptionPipeline, or handles it
 * here when that context has been removed. Any throwable raised while forwarding is logged, never
 * rethrown, and the same context is always returned to the caller.
 */
package unnamed;

public final class ExceptionForwardingContext extends ExceptionHandlerContext {
    public final ExceptionPipeline context;

    public ExceptionForwardingContext(final ExceptionPipeline cHandlerContext, final Sink2 exceptionHandler, final EventExecutor eventExecutor) {
        super(exceptionHandler, eventExecutor);
        context = cHandlerContext;
    }

    @Override
    public final Sink2 exceptionCaught2(final Throwable t) {
        // The pipeline's current context is read on each call, so a swap or removal takes effect
        // at once.
        final ExceptionHandlerContext oCContext = context.handlerContext;
        if (oCContext.removed) {
            super.exceptionCaught2(t);
            return this;
        }

        // Calling getClass() on a null handler throws, and that failure is logged by the catch
        // below like any other.
        try {
            context.handler.getClass();
            oCContext.exceptionCaught2(t);
        } catch (final Throwable th) {
            final InternalLogger2 nostrils = ExceptionPipeline.logger;

            // At DEBUG the full stack trace of the secondary failure is logged; otherwise only a
            // WARN line is written, with the original exception as the second argument.
            if (!nostrils.isDebugEnabled()) {
                if (nostrils.isWarnEnabled()) {
                    nostrils.warn("An exception '{}' [enable DEBUG level for full stacktrace] "
                                    + "was thrown by a user handler's exceptionCaught() "
                                    + "method while handling the following exception:",
                            th, t);
                }
            } else {
                nostrils.debug("An exception {}"
                                + "was thrown by a user handler's exceptionCaught() "
                                + "method while handling the following exception:",
                        Exceptions.stackTraceOf(th), t);
            }
        }
        return this;
    }
}
