/*
 * Casts its argument to ItemCollection, so any other non-null type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CastToItemCollectionFunction implements Function1 {

    public final Object invoke(Object obj) {
        return (ItemCollection) obj;
    }
}
