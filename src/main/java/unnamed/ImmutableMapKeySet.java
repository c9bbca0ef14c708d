/*
 * A read-only key view over a ChannelMap whose elements and order come from a prepared list slice.
 * Membership asks the map, while iteration, array copy and asList all go to the slice.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableCollection2 {
    public final transient ImmutableListSlice list;
    public final transient ChannelMap map;

    public ImmutableMapKeySet(ChannelMap map, ImmutableListSlice list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final boolean contains(Object object) {
        // A key counts as present only when the map returns a non-null value for it.
        return this.map.get(object) != null;
    }

    @Override
    public final UnmodifiableListIterator2 listIterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int copyIntoArray(Object[] destination) {
        return list.copyIntoArray(destination);
    }

    @Override
    public final ImmutableListBase2 asList() {
        return this.list;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size;
    }

}
