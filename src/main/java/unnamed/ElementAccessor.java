/*
 * Deferred lookup: each invoke() calls getElements() on the stored collection again and returns
 * the entry at the fixed index, cast to Element.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
public final class ElementAccessor extends Lambda implements ResultSupplier {
    public final ItemCollection source;
    public final int index;

    public ElementAccessor(ItemCollection itemCollection, int i) {
        super(0);
        this.source = itemCollection;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        return (Element) this.source.getElements().get(this.index);
    }
}
