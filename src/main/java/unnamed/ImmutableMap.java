/*
 * Base for read-only maps. Subclasses supply the entry set, key set, values, get and
 * isPartialView, and this class builds the other Map queries on top of them. put, putAll, remove
 * and clear throw UnsupportedOperationException. copyOf reuses an existing unsorted, non-partial
 * instance and otherwise copies entries through an ImmutableMapBuilder; of builds a one-pair
 * ChannelMap. equals and hashCode go through entrySet, so an instance equals any Map holding the
 * same entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMap implements Map, Serializable {
    public static ChannelMap of(Serializable serializable, Object obj) {
        // checkEntry validates the pair before it is stored as a two-element array with a count of
        // 1.
        MapHelper.checkEntry(obj, serializable);
        return ChannelMap.create(1, new Object[]{obj, serializable}, null);
    }

    public static ImmutableMap copyOf(Map map) {
        // An immutable map that is also sorted is still copied, and so is one that reports itself
        // as a partial view.
        if ((map instanceof ImmutableMap) && !(map instanceof SortedMap)) {
            ImmutableMap immutableMap = (ImmutableMap) map;
            if (!immutableMap.isPartialView()) {
                return immutableMap;
            }
        }
        Iterable<Map.Entry> iterable = map.entrySet();
        boolean isCollection = iterable instanceof Collection;
        // 4 is the starting capacity used when the entry set is not a Collection and its size is
        // unknown.
        int i = 4;
        if (isCollection) {
            i = ((Collection) iterable).size();
        }
        ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder(i);
        if (isCollection) {
            int size = ((Collection) iterable).size();
            Object[] entries = immutableMapBuilder.entries;
            int length = entries.length;
            // The builder keeps keys and values in alternate slots, so n entries need 2n slots.
            // For example, 5 entries need 10 slots, and the array grows only when it is shorter
            // than that.
            int required = size + size;
            if (required > length) {
                immutableMapBuilder.entries = Arrays.copyOf(entries, ArrayCapacities.growCapacity(length, required));
            }
        }
        for (Map.Entry entry : iterable) {
            immutableMapBuilder.put(entry.getKey(), entry.getValue());
        }
        return immutableMapBuilder.build();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key stored with a null value would read as absent here, so this depends on get
        // returning null only for missing keys.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return createValues().contains(obj);
    }

    @Override
    public abstract ImmutableSetBase entrySet();

    public abstract ImmutableSetBase createKeySet();

    public abstract ImmutableCollection createValues();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        return entrySet().equals(((Map) obj).entrySet());
    }

    @Override
    public abstract Object get(Object obj);

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        Object value = get(obj);
        // As in containsKey, a stored null value would be indistinguishable from a missing key, so
        // defaultValue would be returned.
        return value != null ? value : defaultValue;
    }

    @Override
    public final int hashCode() {
        return ColorUtils.hashOf(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    public abstract boolean isPartialView();

    @Override
    public Set keySet() {
        return createKeySet();
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = size();
        MapHelper.checkNonNegative(size, "size");
        // Reserves about 8 chars per entry, computed in long and capped at 2^30 so a huge size
        // cannot overflow the int capacity. For example, 10 entries reserve 80 chars.
        StringBuilder sb = new StringBuilder((int) Math.min(((long) size) * 8, 1073741824));
        sb.append('{');
        boolean first = true;
        for (Iterator iterator = entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Inserts the separator before every entry except the first, giving output such as
            // {a=1, b=2}, or {} for an empty map.
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public Collection values() {
        return createValues();
    }
}
