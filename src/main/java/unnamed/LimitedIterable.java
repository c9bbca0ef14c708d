/*
 * Iterable over the items list, capped by a limit that is checked each time iteration starts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LimitedIterable extends SequenceIterable {
    public final ArrayList items;
    public final int limit;

    public LimitedIterable(ArrayList items, int limit) {
        this.items = items;
        this.limit = limit;
    }

    @Override
    public final Iterator iterator() {
        Iterator it = items.iterator();
        // Fails fast with NullPointerException if the iterator is null.
        it.getClass();
        int limit = this.limit;
        // A negative limit is rejected here rather than in the constructor, so a bad value
        // surfaces on the first iteration.
        Decryptor.require("limit is negative", limit >= 0);
        return new CompositeIterator(limit, it);
    }
}
