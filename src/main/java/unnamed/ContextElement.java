/*
 * A context element that carries a key and a value. fold passes the element itself to the
 * operation once. get, plus and minusKey are delegated to shared helpers in ClientFactoryBase,
 * which receive this element.
 */
package unnamed;


import kotlin.jvm.functions.Function2;
public final class ContextElement implements ContextElement2
  {

     @Override
     public final ContextKey getKey() {
        return this.key;
     }

     @Override
     public final Object fold(Function2 operation, Object initial) {
        // A single element, so fold(op, init) is simply op(init, this).
        return operation.invoke(initial, this);
     }

     @Override
     public final ContextElement2 get(ContextKey key) {
        return ClientFactoryBase.getElement(this, key);
     }


     @Override
     public final ElementContext plus(ElementContext context) {
        return ClientFactoryBase.plusContext(this, context);
     }


     @Override
     public final ElementContext minusKey(ContextKey key) {
        return ClientFactoryBase.minusElement(this, key);
     }

    public final ContextKey key;
    public final ContextValue value;

    public ContextElement(ContextKey key, ContextValue value) {
        super();
        this.key = key;
        this.value = value;
     }
}
