/*
 * Gives a live Map.Entry view of one slot in a NodeList's parallel key and value arrays. A null
 * value slot means the entry was removed, and every accessor then throws. Null values are stored
 * as NULL_MARKER and unmasked when read.
 */
package unnamed;

import java.util.Map;

public final class HashMapEntry implements Map.Entry {
    public final NodeList table;
    public final int index;

    public HashMapEntry(NodeList table, int index) {
        this.table = table;
        this.index = index;
    }

    public final void checkValid() {
        if (this.table.values[this.index] != null) {
            return;
        }
        SwitchAdapter.throwIllegalState("The map entry has been removed");
    }

    @Override
    public final Object getKey() {
        this.checkValid();
        return this.table.keys[this.index];
    }

    @Override
    public final Object getValue() {
        this.checkValid();
        return NodeList.unmask(this.table.values[this.index]);
    }

    @Override
    public final Object setValue(Object value) {
        this.checkValid();
        NodeList table = this.table;
        Object[] values = table.values;
        int n = this.index;
        Object previous = NodeList.unmask(values[n]);
        // A null value is stored as NULL_MARKER, so the slot stays non-null and checkValid keeps
        // seeing the entry as present. The old value is returned unmasked.
        table.values[n] = value == null ? NodeList.NULL_MARKER : value;
        return previous;
    }
}
