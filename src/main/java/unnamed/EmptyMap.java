/*
 * A map that is always empty and cannot be filled: lookups give null, false or an empty shared
 * collection, size is 0, and remove and clear do nothing. put, putAll and setAt, the calls that
 * would add an entry, throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class EmptyMap implements IndexedMap {
    @Override
    public final void clear() {
    }

    @Override
    public final boolean containsKey(Object obj) {
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return false;
    }

    @Override
    public final Set entrySet() {
        // Collections.EMPTY_SET and EMPTY_LIST are shared immutable instances, so callers cannot
        // add through them either.
        return Collections.EMPTY_SET;
    }

    @Override
    public final Object get(int i) {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterable values2() {
        return Collections.EMPTY_SET;
    }

    @Override
    public final Set keySet() {
        return Collections.EMPTY_SET;
    }

    @Override
    public final Object put(Object key, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int i) {
        // Returns null for any index, as no entry exists.
        return null;
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Object setAt(int i, Object obj) {
        throw new UnsupportedOperationException("put");
    }

    @Override
    public final Collection values() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final Object get(Object obj) {
        return null;
    }

    @Override
    public final Object remove(Object obj) {
        return null;
    }
}
