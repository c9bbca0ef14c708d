package unnamed;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

/**
 * No record is ever found: containsRecord is false and getRecord returns null for any descriptor.
 */
public final class EmptyCollection implements Indexable {
    @Override
    public final boolean containsRecord(ClassId descriptor) {
        return false;
    }

    @Override
    public final IndexRecord getRecord(ClassId descriptor) {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }
}
