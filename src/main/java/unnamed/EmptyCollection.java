/*
 * An Indexable that holds nothing: every FqName lookup reports no record and returns null, isEmpty
 * is always true, and iteration yields nothing.
 */
package unnamed;

import kotlin.collections.EmptyIterator;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.Iterator;

public final class EmptyCollection implements Indexable {
    @Override
    public final boolean containsRecord(FqName descriptor) {
        return false;
    }

    @Override
    public final AnnotationDescriptor getRecord(FqName descriptor) {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        // Returns a shared empty iterator, so no iterator is allocated per call.
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }
}
