package unnamed;

import java.util.Map;

/**
 * One entry of the sorted array part of a SmallSortedMap. Entries order by key; changing the value
 * goes through the owning map, so an immutable map refuses it.
 */
public final class MapEntry2 implements Comparable, Map.Entry
{
    public final Comparable key;
    public Object value;
    public final SmallSortedMap owner;

    public MapEntry2(SmallSortedMap owner, Comparable key, Object value)
    {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    public final int compareTo(Object other)
    {
        return key.compareTo(((MapEntry2)other).key);
    }

    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof Map.Entry))
            return false;
        Map.Entry entry = (Map.Entry)other;
        return equalsOrBothNull(key, entry.getKey()) && equalsOrBothNull(value, entry.getValue());
    }

    private static boolean equalsOrBothNull(Object a, Object b)
    {
        if (a == null)
            return b == null;
        return a.equals(b);
    }

    public final Object getKey()
    {
        return key;
    }

    public final Object getValue()
    {
        return value;
    }

    // Same hash as any Map.Entry with this key and value, as Map.hashCode requires.
    public final int hashCode()
    {
        int keyHash = key == null ? 0 : key.hashCode();
        int valueHash = value == null ? 0 : value.hashCode();
        return keyHash ^ valueHash;
    }

    public final Object setValue(Object newValue)
    {
        owner.ensureMutable();
        Object old = value;
        value = newValue;
        return old;
    }

    public final String toString()
    {
        return key + "=" + value;
    }
}
