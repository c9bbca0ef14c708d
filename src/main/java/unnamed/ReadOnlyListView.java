/*
 * A read-only list over a BackingList that stores a reference to it rather than a copy, so every
 * query sees the backing list's current contents.
 */
package unnamed;

public final class ReadOnlyListView extends ImmutableArrayList {
    public final BackingList list;

    public ReadOnlyListView(BackingList list) {
        this.list = list;
    }

    @Override
    public final boolean contains(Object o) {
        return getList().contains(o);
    }

    @Override
    public final Object get(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean isEmpty() {
        return getList().isEmpty();
    }

    public final AbstractCollectionBase getList() {
        return this.list;
    }

    @Override
    public final int size() {
        // The size comes straight from the backing list's elements field rather than through
        // getList().
        return this.list.elements.size();
    }
}
