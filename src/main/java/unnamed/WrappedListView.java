/*
 * Set view backed by a ListState whose iterators walk elementList() from index 0 and whose adapter
 * is a PairListView over this view.
 */
package unnamed;

import java.util.Iterator;

public final class WrappedListView extends BackedSetView {

    public final ListState backingList;

    public WrappedListView(ListState listView) {
        this.backingList = listView;
    }

    @Override
    public final ImmutableListIterator listIteratorStart() {
        return elementList().listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        // Plain iteration uses the same list iterator as listIteratorStart.
        return elementList().listIterator(0);
    }

    @Override
    public final ImmutableListBase2 createAdapter() {
        return new PairListView(this);
    }

    @Override
    public final ListState getBackingList() {
        return backingList;
    }
}
