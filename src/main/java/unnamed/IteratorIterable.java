/*
 * Wraps one Iterator as an IteratorProvider, returning that same instance on every iterator()
 * call.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorIterable implements IteratorProvider {
    public final Iterator source;

    public IteratorIterable(Iterator iterator) {
        this.source = iterator;
    }

    @Override
    public Iterator iterator() {
        return source;
    }
}
