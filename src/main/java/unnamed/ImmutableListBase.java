/*
 * Base for immutable lists whose change operations return new lists instead of altering this one.
 * Membership queries are built on indexOf, and iteration is built on listIterator(int). appendAll
 * copies through a builder from toBuilder, adds the elements and builds the result.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase extends BaseList {
    public abstract ImmutableListBase append(Object element);
    public abstract ImmutableListBase replaceAt(int index, Object element);
    public abstract ImmutableListBase removeAt(int index);
    public abstract ImmutableListBase insertAt(int index, Object element);
    public abstract ImmutableListBuilder toBuilder();
    public abstract ImmutableListBase removeAllMatching(ElementPredicate predicate);

    public ImmutableListBase() {
        super(0);
    }

    @Override
    public final boolean contains(Object element) {
        // Relies on indexOf returning -1 for an absent element.
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        // An empty collection is always contained, even when this list is empty.
        if (collection.isEmpty()) {
            return true;
        }
        // Stops at the first element not found, so the cost is one indexOf per element up to that
        // point.
        for (Object item : collection) {
            if (!contains(item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Bounds are passed to SubListView without being checked here.
        return new SubListView(this, fromIndex, toIndex);
    }

    /**
     * The result comes from the builder, not from this list.
     */
    public ImmutableListBase appendAll(Collection<?> elements) {
        ImmutableListBuilder builder = toBuilder();
        builder.addAll(elements);
        return builder.build();
    }
}
