/*
 * Wraps a source of iterators so that each element is passed through a function only when it is
 * read. Each call to iterator() opens a new iterator on the source and forwards hasNext to it.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * A lazy sequence that applies transformer to each element of source as it is iterated.
 */
public final class MappedSequence implements IteratorProvider {
    public final IteratorProvider source;
    public final Function1 transformer;

    public MappedSequence(IteratorProvider source, Function1 transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        // Every pass gets its own source iterator, so iterating twice runs the transformer again
        // on each element.
        final Iterator iterator = this.source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                // Results are not cached.
                return transformer.invoke(iterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
