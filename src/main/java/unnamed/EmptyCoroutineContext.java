/*
 * A shared context with no elements: lookups find nothing, removing a key or folding changes
 * nothing, and adding another context returns that context unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.io.Serializable;

/**
 * An empty coroutine context.
 */
public final class EmptyCoroutineContext implements ElementContext, Serializable {
    /**
     * The single instance callers share.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public ContextElement2 get(ContextKey key) {
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public ElementContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public Object fold(Function2 operation, Object initial) {
        // The operation is never called, so a fold over an empty context yields the initial value
        // as given.
        return initial;
    }

    @Override
    public ElementContext plus(ElementContext context) {
        // Returning the argument makes the empty context a neutral element when combining
        // contexts.
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
