/*
 * Adapts a two-argument function into a pointer input event handler by forwarding each call to it.
 * Equality and hash code both come from the wrapped function, so two wrappers around equal
 * functions count as the same handler.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PointerInputEventHandlerWrapper implements PointerInputEventHandler, FunctionDelegating {
    public final Function2 delegate;

    public PointerInputEventHandlerWrapper(Function2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object some) {
        // Only objects that are both handlers and function-delegating can be equal, and then their
        // delegates are compared.
        if (some instanceof PointerInputEventHandler && (some instanceof FunctionDelegating)) {
            return delegate.equals(((FunctionDelegating) some).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        return delegate;
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final Object invoke(z6b p1, Continuation p2) {
        return delegate.invoke(p1, p2);
    }
}
