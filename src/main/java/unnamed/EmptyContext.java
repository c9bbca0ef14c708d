/*
 * A singleton context element that serves as its own key. Lookup, key removal and combining are
 * handed to helpers in ClientFactoryBase.
 */
package unnamed;


import kotlin.jvm.functions.Function2;
public final class EmptyContext implements ContextElement2, ContextKey {
    public static final EmptyContext INSTANCE;

    static {
        EmptyContext instance = new EmptyContext();
        INSTANCE = instance;
    }

    @Override
    public final ContextElement2 get(ContextKey key) {
        return ClientFactoryBase.getElement(this, key);
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        // A single element folds by applying the operation once, to the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public final ElementContext minusKey(ContextKey key) {
        return ClientFactoryBase.withoutKey(this, key);
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        return ClientFactoryBase.plusContext(this, context);
    }

    @Override
    public final ContextKey getKey() {
        // Returning itself makes the element and its key the same object.
        return this;
    }
}
