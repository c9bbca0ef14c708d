/*
 * Iterates a transforming sequence lazily: each next pulls one source element and passes it
 * through the sequence's transformer, and removal is refused.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterator2 implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final Iterator iterator;
    public final TransformingSequence sequence;

    public TransformingIterator2(TransformingSequence sequence) {
        this.sequence = sequence;
        // The source iterator is taken once here, so each wrapper walks the source a single time.
        this.iterator = sequence.source.iterator();
    }

    @Override  // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override  // java.util.Iterator
    public final Object next() {
        return this.sequence.transformer.invoke(this.iterator.next());
    }

    @Override  // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
