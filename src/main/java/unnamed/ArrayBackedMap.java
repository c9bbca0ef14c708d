/*
 * Map built on an Object array and a size count; size, isEmpty, equals and hashCode read the first
 * size slots, and entrySet returns a view created once and then cached. Key lookups, put and
 * remove send null keys through failUnsupported or ensureMutable and other keys through KeyErrors,
 * and none of them writes to the array; clear, putAll and remove call ensureMutable before
 * anything else.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayBackedMap extends AbstractMap {
	public volatile EntrySetView entrySetCache;
	/**
	 * When true, ensureMutable calls MutabilityErrors.throwUnsupported; it starts false.
	 */
	public boolean isMutable = false;
	public Object[] entries = null;
	public int size = 0;
	public static final int EMPTY_INDEX = 0;

	@Override
	public final void clear() {
		ensureMutable();
		if (this.size != EMPTY_INDEX) {
			this.entries = null;
			this.size = EMPTY_INDEX;
		}
	}

	@Override
	public final boolean containsKey(Object key) {
		if (key == null) {
			failUnsupported();
		} else {
			KeyErrors.rejectKey();
		}
		return false;
	}

	public final void failUnsupported() {
		// For a non-empty map this passes the middle slot to rejectValue, e.g. size 5 gives
		// lastIndex 4 and slot 2, then throws NullPointerException; an empty map returns normally.
		int lastIndex = this.size - 1;
		if (lastIndex >= EMPTY_INDEX) {
			ErrorLogger2.rejectValue(this.entries[lastIndex >>> 1]);
			throw null;
		}
	}

	public final void ensureMutable() {
		if (!this.isMutable) {
			return;
		}
		MutabilityErrors.throwUnsupported();
	}

	public final void ensureCapacity(int capacity) {
		Object[] current = this.entries;
		if (current != null && current.length != EMPTY_INDEX) {
			if (capacity > current.length) {
				// Grows by half: length 16 and a request for 20 give 24, the larger of the two,
				// capped at 2147483639; a request no larger than the length keeps the array, and a
				// null or empty array is replaced by one of at least 16 slots.
				int grown = current.length;
				grown += grown >> 1;
				capacity = grown - capacity >= 0 ? grown : capacity;
				capacity = capacity - 2147483639 > 0 ? 2147483639 : capacity;
				this.entries = Arrays.copyOf(current, capacity);
			}
		} else {
			this.entries = new Object[Math.max(16, capacity)];
		}
	}

	public final ComparableMapEntry firstEntry() {
		// An empty map throws ArrayIndexOutOfBoundsException for index 0; otherwise slot 0 goes to
		// rejectValue and null is returned.
		if (this.size >= 1) {
			ErrorLogger2.rejectValue(this.entries[0]);
			return null;
		} else {
			throw new ArrayIndexOutOfBoundsException(EMPTY_INDEX);
		}
	}

	@Override
	public final Set entrySet() {
		if (this.entrySetCache == null) {
			this.entrySetCache = new EntrySetView(3, this);
		}
		return this.entrySetCache;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof ArrayBackedMap)) {
				return super.equals(other);
			} else {
				// Two instances match only when their sizes agree and each of the first size slots
				// is equal position by position.
				ArrayBackedMap otherMap = (ArrayBackedMap) other;
				int size = this.size;
				if (size != otherMap.size) {
					return false;
				} else {
					Object[] entries = this.entries;
					Object[] otherEntries = otherMap.entries;
					for (int index = EMPTY_INDEX; index < size; index++) {
						if (!entries[index].equals(otherEntries[index])) {
							return false;
						}
					}
					return true;
				}
			}
		} else {
			return true;
		}
	}

	@Override
	public final Object get(Object key) {
		if (key == null) {
			failUnsupported();
		} else {
			KeyErrors.rejectKey();
		}
		return null;
	}

	@Override
	public final int hashCode() {
		int size = this.size;
		int hash = EMPTY_INDEX;
		for (int index = EMPTY_INDEX; index < size; index++) {
			hash += this.entries[index].hashCode();
		}
		return hash;
	}

	@Override
	public final boolean isEmpty() {
		return this.size == EMPTY_INDEX;
	}

	@Override
	public final void putAll(Map map) {
		ensureMutable();
		boolean sameType = map instanceof ArrayBackedMap;
		int size = this.size;
		if (sameType) {
			ArrayBackedMap otherMap = (ArrayBackedMap) map;
			ensureCapacity(size + otherMap.size);
			int currentSize = this.size;
			// Without overflow this holds whenever the source is non-empty, so any non-empty
			// instance ends in the exception built from its first slot.
			if (currentSize < otherMap.size + currentSize) {
				throw EntryErrors.rejectDuplicateKey(otherMap.entries[EMPTY_INDEX]);
			}
		} else {
			ensureCapacity(map.size() + size);
			Iterator iterator = map.entrySet().iterator();
			if (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				// Only the first entry is examined: a null key reads the value, runs ensureMutable
				// and then throws NullPointerException, any other key goes to rejectKey; an empty
				// map changes nothing beyond capacity.
				if (entry.getKey() == null) {
					entry.getValue();
					ensureMutable();
					throw null;
				}
				KeyErrors.rejectKey();
				return;
			}
		}
	}

	@Override
	public final Object put(Object key, Object value) {
		if (key == null) {
			ensureMutable();
			throw null;
		} else {
			throw new ClassCastException();
		}
	}

	@Override
	public final Object remove(Object key) {
		ensureMutable();
		if (key == null) {
			failUnsupported();
		} else {
			KeyErrors.rejectKey();
		}
		return null;
	}

	@Override
	public final int size() {
		return this.size;
	}
}
