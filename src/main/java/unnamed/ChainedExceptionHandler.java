/*
 * Coroutine error handler that first reports the throwable, along with its scope and holder,
 * through TransitionUtils. It then passes the throwable to the handler stored under KIND_TWO in
 * the holder's context, or rethrows it when there is no such handler.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ChainedExceptionHandler extends KeyedContextElement implements CoroutineErrorHandler {
    public final ScopeContextElement containerScope;
    public final ScopeHolder handlerHolder;

    public ChainedExceptionHandler(ScopeContextElement scope, ScopeHolder holder) {
        // Registers under KIND_TWO, the same key that handleException uses to find the delegate
        // handler.
        super(UtilityHub.KIND_TWO);
        this.containerScope = scope;
        this.handlerHolder = holder;
    }

    @Override
    public final void handleException(ElementContext elementContext, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        TransitionUtils.report(throwable, new ScopedAction(2, this.containerScope, this.handlerHolder));
        CoroutineErrorHandler localHandler = (CoroutineErrorHandler)this.handlerHolder.context.get(UtilityHub.KIND_TWO);
        if (localHandler != null) {
            localHandler.handleException(elementContext, throwable);
        } else {
            // sneakyThrow never returns. The throw statement only satisfies the compiler and lets
            // checked throwables escape unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
