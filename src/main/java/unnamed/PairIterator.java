/*
 * Iterates a flat array of keys and values stored alternately, wrapping each pair in a MapEntry
 * tied to the backing map.
 */
package unnamed;

public final class PairIterator extends ArrayIteratorBase {
    public final BackingMap map;

    public PairIterator(BackingMap backingMap) {
        this.map = backingMap;
    }

    @Override
    public final Object next() {
        // Keys and values are stored alternately, so advance by two.
        int i = this.index;
        this.index = i + 2;
        Object[] objArr = this.array;
        // Index 4 yields the pair in slots 4 and 5 and moves the index to 6; a missing value slot
        // throws ArrayIndexOutOfBoundsException.
        Object obj = objArr[i];
        Object obj2 = objArr[i + 1];
        BackingMap backingMap = this.map;
        return new MapEntry(backingMap, obj, obj2);
    }
}
