/*
 * Keyed element container that can be folded, looked up by key, reduced by a key, or merged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ElementContext {

    Object fold(Function2 operation, Object initial);

    ContextElement2 get(ContextKey key);

    ElementContext minusKey(ContextKey key);

    ElementContext plus(ElementContext context);
}
