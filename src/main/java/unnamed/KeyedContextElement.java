/*
 * Base class for a context element identified by a fixed key. fold applies the operation once, to
 * the initial value and this element. get, minusKey and plus pass this element to
 * ClientFactoryBase helpers.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class KeyedContextElement implements ContextElement2 {
    private final ContextKey key;

    public KeyedContextElement(ContextKey key) {
        this.key = key;
    }

    @Override // unnamed.ContextElement2
    public final Object fold(Function2 operation, Object initial) {
        // A single element has nothing else to visit, so the fold is one call.
        return operation.invoke(initial, this);
    }

    @Override // unnamed.ContextElement2
    public <E extends ContextElement2> E get(ContextKey key) {
        return (E) ClientFactoryBase.elementFor(this, key);
    }

    @Override // unnamed.ContextElement2
    public final ContextKey getKey() {
        return this.key;
    }

    @Override // unnamed.ContextElement2
    public ElementContext minusKey(ContextKey key) {
        return ClientFactoryBase.minusKeyOf(this, key);
    }

    @Override // unnamed.ContextElement2, unnamed.ElementContext
    public final ElementContext plus(ElementContext context) {
        return ClientFactoryBase.plusContext(this, context);
    }
}
