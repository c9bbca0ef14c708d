/*
 * Walks an ArrayMap's two flat key/value arrays, where each entry takes two neighbouring slots,
 * key first and value next. The iterator returns itself as the Map.Entry, so getKey and getValue
 * reflect only the latest next() call. It reads firstEntries and then switches to secondEntries,
 * and it rejects removal and setValue.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ArrayMapIterator implements Map.Entry, Iterator {
    public StringUtils currentKey;
    public StringUtils currentValue;
    public int index;
    public final ArrayMap owner;
    public StringUtils[] table;

    @Override
    public final Object getKey() {
        return this.currentKey;
    }

    @Override
    public final Object getValue() {
        return this.currentValue;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.table.length;
    }

    @Override
    public final Object next() {
        if(this.hasNext()) {
            this.currentKey = this.table[this.index];
            StringUtils value = this.table[this.index + 1];
            this.currentValue = value;
            this.index += 2;
            // after the first table is exhausted, continue with the second one
            if(this.index >= this.table.length && this.table == this.owner.firstEntries) {
                this.table = this.owner.secondEntries;
                this.index = 0;
            }

            return this;
        }

        // Reached once both arrays are used up.
        PrebidSdkHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    public ArrayMapIterator(ArrayMap owner) {
        super();
        this.owner = owner;
        StringUtils[] entries = owner.firstEntries;
        // Starting on secondEntries when firstEntries is empty lets hasNext give the right answer
        // before the first next().
        this.table = entries.length == 0 ? owner.secondEntries : entries;
    }
}
