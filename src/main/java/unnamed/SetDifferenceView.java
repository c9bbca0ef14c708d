/*
 * Read-only lazy view of the elements of bigger that are absent from smaller; both sets are held
 * by reference, so later changes show through. Size walks bigger and probes smaller on each call,
 * e.g. {1,2,3} minus {2,4} gives 2. The minimum size subtracts smaller's size from bigger's lower
 * bound and clamps at 0, the maximum is bigger's size, and the view is empty exactly when smaller
 * contains all of bigger.
 */
package unnamed;

import java.util.Set;

public final class SetDifferenceView extends AbstractImmutableSet {
    public final Set bigger;
    public final Set smaller;

    public SetDifferenceView(Set set, Set set2) {
        this.bigger = set;
        this.smaller = set2;
    }

    @Override
    public u0g iterator() {
        return new DifferenceIterator(this.bigger, this.smaller);
    }

    @Override
    public int getMaxSize() {
        return AbstractImmutableSet.sizeOf(this.bigger);
    }

    @Override
    public boolean contains(Object obj) {
        return this.bigger.contains(obj) && !this.smaller.contains(obj);
    }

    @Override
    public int getMinSize() {
        return Math.max(0, (this.bigger instanceof AbstractImmutableSet ? ((AbstractImmutableSet) this.bigger).getMinSize() : this.bigger.size()) - AbstractImmutableSet.sizeOf(this.smaller));
    }

    @Override
    public boolean isEmpty() {
        return this.smaller.containsAll(this.bigger);
    }

    @Override
    public int size() {
        int i = 0;
        for (Object element : this.bigger) {
            if (!this.smaller.contains(element)) {
                i++;
            }
        }
        return i;
    }
}
