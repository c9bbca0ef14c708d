/*
 * Walks two iterators in turn. Each Integer from the first is wrapped in a StringValue of its
 * decimal text, then each String from the second is wrapped as it is. With first [1, 2] and second
 * ["a"] it yields "1", "2", "a".
 */
package unnamed;

import java.util.Iterator;

public final class ConcatIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatIterator(ConcatIterable concatIterable, Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean hasNext() {
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override
    public final Object next() {
        if (this.first.hasNext()) {
            Integer i = (Integer) this.first.next();
            return new StringValue(i.toString());
        } else if (this.second.hasNext()) {
            String s = (String) this.second.next();
            return new StringValue(s);
        } else {
            // Reached only when both iterators are exhausted.
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
    }
}
