/*
 * Context element with one static key, backed by a ScopeHost: its active state and children come
 * from the delegate. Lookup, key removal and combination are passed to ClientFactoryBase helpers.
 */
package unnamed;

import java.util.List;

public final class ScopeContextElement implements Slots, ContextElement2 {
    public static final ArrangementKind KEY = new ArrangementKind(16);
    public final ScopeHost delegate;

    public ScopeContextElement(ScopeHost scopeHost) {
        this.delegate = scopeHost;
    }

    @Override
    public final Object fold(FoldOperation operation, Object obj) {
        // Folding over a single element applies the operation once, with the accumulated value
        // first and this element second.
        return operation.invoke(obj, this);
    }

    @Override
    public final ContextElement2 get(ContextKey contextKey) {
        return ClientFactoryBase.getElement(this, contextKey);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final List children(Integer num) {
        return this.delegate.children();
    }

    @Override
    public final boolean isActive() {
        // Reads the host's field each time, so the result follows later changes to the host.
        return this.delegate.active;
    }

    @Override
    public final ElementContext minusKey(ContextKey contextKey) {
        return ClientFactoryBase.minusElementKey(this, contextKey);
    }

    @Override
    public final ElementContext plus(ElementContext elementContext) {
        return ClientFactoryBase.plusContext(this, elementContext);
    }
}
