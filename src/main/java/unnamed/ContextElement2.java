package unnamed;

/**
 * An element of an ElementContext that is itself a context holding only itself, found under the
 * key getKey returns.
 */
public interface ContextElement2 extends ElementContext {

    ContextKey getKey();
}
