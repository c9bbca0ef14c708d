/*
 * Entry-set view over one of two backing maps chosen by kind: kind 0 wraps an ArrayCollection and
 * kind 1 a SmallSortedMap. For kind 1, add, clear, contains and remove write through to the sorted
 * map, matching entries by key lookup and value equality. For other kinds these calls fall to the
 * AbstractSet defaults, which run on the iterator. size and iterator treat kind 0 as
 * ArrayCollection and any other kind as SmallSortedMap.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySetView
		extends AbstractSet {
	/**
	 * The source must be the type the kind expects, or the casts in size and iterator throw
	 * ClassCastException.
	 */
	public final int kind;
	public final AbstractMap source;

	public MapEntrySetView(
			AbstractMap res,
			int kind) {
		super();
		this.kind = kind;
		source = res;
	}

	@Override
	public boolean add(final Object o) {
        switch (kind) {
            default:
                // AbstractCollection's add throws UnsupportedOperationException, so views whose
                // kind is not 1 reject additions.
                return super.add(o);
            case 1: {
                final Map.Entry entry = (Map.Entry) o;
                // Adds only when no equal entry exists; a present key with a different value is
                // overwritten by putInternal, and the call still returns true.
                if (!contains(entry)) {
                    ((SmallSortedMap) source).putInternal((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            }
        }
    }

	@Override
	public void clear() {
        switch (kind) {
            default:
                super.clear();
                break;
            case 1: {
                ((SmallSortedMap) source).clear();
                break;
            }
        }
    }

	@Override
	public boolean contains(final Object o) {
        switch (kind) {
            default:
                return super.contains(o);
            case 1: {
                final Map.Entry entry = (Map.Entry) o;
                final Object value = ((SmallSortedMap) source).get(entry.getKey());
                final Object value2 = entry.getValue();
                // Values match when they are the same reference or equal, so two null values also
                // match.
                return value == value2 || (value != null && value.equals(value2));
            }
        }
    }

	@Override
	public Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new EntryIterator2((ArrayCollection) this.source);
            default:
                return new MapEntryIterator4((SmallSortedMap) this.source);
        }
    }

	@Override
	public boolean remove(final Object o) {
        switch (kind) {
            default:
                return super.remove(o);
            case 1: {
                final Map.Entry entry = (Map.Entry) o;
                // Removes only when both key and value match, as Set.remove requires for map
                // entries.
                if (contains(entry)) {
                    ((SmallSortedMap) source).remove(entry.getKey());
                    return true;
                }
                return false;
            }
        }
    }

	@Override
	public final int size() {
        switch (kind) {
            case 0:
                return ((ArrayCollection) source).size;
            default:
                return ((SmallSortedMap) source).size();
        }
    }
}
