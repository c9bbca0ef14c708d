/*
 * Wraps an ElementContext as a CoroutineScope2. getCoroutineContext returns the same object
 * unchanged, and toString shows it for debugging output.
 */
package unnamed;

public final class CoroutineScopeImpl implements CoroutineScope2 {
    public final ElementContext coroutineContext;

    public CoroutineScopeImpl(ElementContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }

    @Override
    public final ElementContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
