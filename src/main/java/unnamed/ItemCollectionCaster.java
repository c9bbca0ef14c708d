/*
 * Casts its argument to ItemCollection. Null passes through, and any other type throws
 * ClassCastException.
 */
package unnamed;

public final class ItemCollectionCaster implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        return (ItemCollection) obj;
    }
}
