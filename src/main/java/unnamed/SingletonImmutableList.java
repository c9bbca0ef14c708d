/*
 * Immutable collection of exactly one element: size is always 1, iteration yields that element,
 * and toString prints it in brackets.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableList extends AbstractImmutableCollection {
    public final transient Object element;

    @Override
    public final int copyToArray(Object[] array) {
        // The caller must pass an array with room at index 0; the returned 1 is the number of
        // slots written.
        array[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership goes through the element's own equals, so the element must not be null.
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new UnmodifiableIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + ']';
    }

    public SingletonImmutableList(Object obj) {
        this.element = obj;
    }

    @Override
    public final ImmutableList2 toImmutableList() {
        Object[] objArr = {this.element};
        // A single pass over the one slot: a null element is reported as "at index 0" through
        // throwNullPointer, and the method returns null instead of a list.
        for (int i = 0; i < 1; i++) {
            ListIteratorBase emptyIterator = ImmutableList2.EMPTY_ITERATOR;
            if (objArr[i] == null) {
                MultiTypeAdapter.throwNullPointer(StringBuilderHelper.prefixInt(i, "at index "));
                return null;
            }
        }
        return ImmutableList2.fromArray(1, objArr);
    }
}
