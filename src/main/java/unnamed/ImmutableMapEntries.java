/*
 * Presents a map's entries as an immutable collection. Its size is the given count, not the array
 * length. Copying and list iteration both go through asList, which is an EntriesAsList over this
 * object.
 */
package unnamed;

import java.util.Map;

public final class ImmutableMapEntries extends ConfigExtras {

    public final transient ReusableStaticNodeBase map;
    public final transient Object[] entries;
    public final transient int count;

    public ImmutableMapEntries(ReusableStaticNodeBase map, Object[] entries, int count) {
        this.map = map;
        this.entries = entries;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        return asList().copyIntoArray(offset, array);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Membership is checked against the backing map, not the entries array. An entry whose
            // value is null is never reported as contained.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isPartialView() {
        // Reports true, marking this as a view over other data.
        return true;
    }

    @Override
    public final IteratorBase listIterator2() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final ImmutableList createAsList() {
        return new EntriesAsList(this);
    }
}
