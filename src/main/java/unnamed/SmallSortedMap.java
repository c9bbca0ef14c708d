/*
 * Sorted map that keeps up to 16 of its smallest keys in a sorted list searched by binary search,
 * and any larger keys in an overflow map that becomes a TreeMap once written. A put inserts into
 * the list and, when the list is full, pushes the list's largest entry to the overflow. Removing
 * from the list pulls the smallest overflow entry back in, so every list key stays below every
 * overflow key. Every mutator first calls ensureMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap
{
    public static final int EMPTY_INDEX = 0;
    /**
     * Once true, every mutator throws UnsupportedOperationException.
     */
    public boolean isImmutable;
    /**
     * Created on the first entrySet call and reused afterwards.
     */
    public volatile MapEntrySetView entrySetCache;
    public List entryList;
    /**
     * Set to the descending view of whichever TreeMap getOverflowMap installs.
     */
    public Map descendingOverflowMap;
    public Map overflowMap;

    /**
     * Returns the key's list index, or -(insertion point + 1) when the key is absent. Example with
     * keys [2,5,9]: key 10 beats the last key and returns -4 at once. Key 6 tries mid 1 (6>5, low
     * becomes 2), then mid 2 (6<9, high becomes 1), and returns -3, meaning insert at index 2.
     */
    public final int indexOfKey(Comparable comparable)
    {
        int i = entryList.size() - 1;
        if (i >= 0)
        {
            // fast path: compare against the last (largest) key first
            int cmp = comparable.compareTo(((MapEntry2)entryList.get(i)).key);
            if (cmp > 0)
                return -(entryList.size() + 1);
            if (cmp == 0)
                return i;
        }
        i = 0;
        int j = entryList.size() - 1;
        while (i <= j) 
        {
            // (i + j) / 2 cannot overflow, since the list never holds more than 16 entries.
            int k = (i + j) / 2;
            int l = comparable.compareTo(((MapEntry2)entryList.get(k)).key);
            if (l < 0)
                j = k - 1;
            else
            if (l > 0)
                i = k + 1;
            else
                return k;
        }
        return -(i + 1);
    }

    public final void ensureMutable()
    {
        if (isImmutable)
            throw new UnsupportedOperationException();
    }

    public final Map.Entry getArrayEntryAt(int i)
    {
        return (Map.Entry)entryList.get(i);
    }

    public final void clear()
    {
        ensureMutable();
        if (!entryList.isEmpty())
            entryList.clear();
        if (!overflowMap.isEmpty())
            overflowMap.clear();
    }

    public final boolean containsKey(Object obj)
    {
        // Keys must be Comparable; any other key fails this cast with ClassCastException, as it
        // does in get and remove.
        obj = (Comparable)obj;
        return indexOfKey(((Comparable) (obj))) >= 0 || overflowMap.containsKey(obj);
    }

    public final Set getOverflowEntrySet()
    {
        Set set;
        if (overflowMap.isEmpty())
            set = Collections.EMPTY_SET;
        else
            set = overflowMap.entrySet();
        return set;
    }

    public final SortedMap getOverflowMap()
    {
        ensureMutable();
        // An empty map that is not a TreeMap, such as the shared one from emptyMap, is replaced so
        // it can be written. A non-empty overflow map is returned as it is.
        if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap))
        {
            TreeMap treemap = new TreeMap();
            overflowMap = treemap;
            descendingOverflowMap = treemap.descendingMap();
        }
        return (SortedMap)overflowMap;
    }

    public final Set entrySet()
    {
        if (entrySetCache == null)
            entrySetCache = new MapEntrySetView(this, 1);
        return entrySetCache;
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // Maps of other types fall back to AbstractMap's entry-by-entry comparison.
        if (!(obj instanceof SmallSortedMap))
            return super.equals(obj);
        obj = (SmallSortedMap)obj;
        int i = size();
        if (i == ((SmallSortedMap) (obj)).size())
        {
            int j = entryList.size();
            // When the entries are split differently between list and overflow, the maps are
            // compared as plain entry sets.
            if (j != ((SmallSortedMap) (obj)).entryList.size())
                return entrySet().equals(((SmallSortedMap) (obj)).entrySet());
            // With equal list sizes and both lists sorted by key, the entries can be compared
            // position by position.
            for (int k = 0; k < j;)
                if (!getArrayEntryAt(k).equals(((SmallSortedMap) (obj)).getArrayEntryAt(k)))
                    return false;
                else
                    k++;

            // When the list holds every entry, both overflow maps are empty and nothing is left to
            // compare.
            if (j == i)
                return true;
            else
                return overflowMap.equals(((SmallSortedMap) (obj)).overflowMap);
        } else
        {
            return false;
        }
    }

    public final Object putInternal(Comparable comparable, Object obj)
    {
        ensureMutable();
        int i = indexOfKey(comparable);
        // An existing key only has its value replaced, and the old value is returned.
        if (i >= 0)
            return ((MapEntry2)entryList.get(i)).setValue(obj);
        ensureMutable();
        // Replaces the immutable empty list from emptyMap with a growable one before the first
        // insert.
        if (entryList.isEmpty() && !(entryList instanceof ArrayList))
            entryList = new ArrayList(16);
        i = -(i + 1);
        // An insertion point past the 16 list slots means the key is larger than every list key,
        // so it goes to the overflow map.
        if (i >= 16)
            return getOverflowMap().put(comparable, obj);
        if (entryList.size() == 16)
        {
            // the array is full: move its last entry to the overflow map
            MapEntry2 removed = (MapEntry2)entryList.remove(15);
            getOverflowMap().put(removed.key, removed.value);
        }
        // A new key returns null, as Map.put does when there was no previous mapping.
        entryList.add(i, new MapEntry2(this, comparable, obj));
        return null;
    }

    public final Object get(Object obj)
    {
        obj = (Comparable)obj;
        int i = indexOfKey(((Comparable) (obj)));
        if (i >= 0)
            return ((MapEntry2)entryList.get(i)).value;
        else
            return overflowMap.get(obj);
    }

    /**
     * Sums the list entries' hashes and adds the overflow map's hash only when that map has
     * entries.
     */
    public final int hashCode()
    {
        int i = 0;
        int j = 0;
        for (; i < entryList.size(); i++)
            j += ((MapEntry2)entryList.get(i)).hashCode();

        if (overflowMap.size() > 0)
            return j + overflowMap.hashCode();
        else
            return j;
    }

    public final Object put(Object obj, Object obj1)
    {
        return putInternal((Comparable)obj, obj1);
    }

    public final Object remove(Object obj)
    {
        ensureMutable();
        obj = (Comparable)obj;
        int i = indexOfKey(((Comparable) (obj)));
        if (i >= 0)
            return removeArrayEntryAt(i);
        if (overflowMap.isEmpty())
            return null;
        else
            return overflowMap.remove(obj);
    }

    public final Object removeArrayEntryAt(int i)
    {
        ensureMutable();
        Object obj = ((MapEntry2)entryList.remove(i)).value;
        if (!overflowMap.isEmpty())
        {
            // move the first overflow entry back into the array
            Iterator iterator = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry)iterator.next();
            entryList.add(new MapEntry2(this, (Comparable)entry.getKey(), entry.getValue()));
            // Removing through the iterator drops the moved entry from the TreeMap after it has
            // been copied.
            iterator.remove();
        }
        return obj;
    }

    public final int size()
    {
        return entryList.size() + overflowMap.size();
    }

    /**
     * The map shares Collections.EMPTY_LIST and EMPTY_MAP until the first put or getOverflowMap
     * call swaps in writable collections.
     */
    public static SmallSortedMap emptyMap()
    {
        SmallSortedMap map = new SmallSortedMap();
        map.entryList = Collections.EMPTY_LIST;
        map.descendingOverflowMap = map.overflowMap = Collections.EMPTY_MAP;
        return map;
    }
}
