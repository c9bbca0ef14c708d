/*
 * Shows a wrapped map with any null key hidden. containsKey and get reject a null key, entrySet
 * and keySet are filtered views, and size subtracts one when the wrapped map holds a null key.
 * isEmpty also treats a map whose only key is null as empty. containsValue and hashCode work from
 * the filtered entry set, so a value stored under the null key is never seen through them.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullKeyFilteredMap extends ForwardingMap {
	public final Map map;

	public NullKeyFilteredMap(Map map) {
		this.map = map;
	}

	@Override
	public final Object delegate() {
		return this.map;
	}

	@Override
	public final boolean containsKey(Object key) {
		boolean contains;
		// A null key always reports absent, even when the wrapped map has one.
		if(key!=null && super.containsKey(key)) {
			contains = true;
		} else {
			contains = false;
		}

		return contains;
	}

	@Override
	public final boolean containsValue(Object value) {
		Iterator iterator = this.entrySet().iterator();
		// The iterator walks only entries with non-null keys, and its elements are compared with
		// the given value.
		TransformingIterator values = new ValueIteratorImpl(iterator);
		if(value == null) {
			while(values.hasNext()) {
				if(values.next()==null) {
					return true;
				}
			}
		} else {
			do {
				if(!values.hasNext()) {
					return false;
				}
			} while(!value.equals(values.next()));

			return true;
		}

		return false;
	}

	@Override
	public final Set entrySet() {
		return CollectionViews.filter(super.entrySet(), new NonNullKeyPredicate());
	}

	@Override
	public final boolean equals(Object other) {
		if(other != null && RegistroUtils.mapEquals(other, this)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final Object get(Object key) {
		List value = null;
		if(key!=null) {
			// Stored values must be Lists, or this cast throws ClassCastException.
			value = (List)super.get(key);
		}

		return value;
	}

	@Override
	public final int hashCode() {
		return CollectionViews.hashOf(this.entrySet());
	}

	@Override
	public final boolean isEmpty() {
		boolean empty = super.isEmpty();
		boolean result = true;
		// A wrapped map of size 1 whose only key is null counts as empty.
		if(!empty && (super.size()!=1 || !super.containsKey((Object)null))) {
			result = false;
		}

		return result;
	}

	@Override
	public final Set keySet() {
		return CollectionViews.filter(super.keySet(), new KeyFilter());
	}

	@Override
	public final int size() {
		int size = super.size();
		byte nullKeys;
		// For example, a wrapped size of 3 that includes a null key gives 2.
		if(super.containsKey((Object)null)) {
			nullKeys = 1;
		} else {
			nullKeys = 0;
		}

		return size - nullKeys;
	}

	@Override
	public final Map unwrapMap() {
		return this.map;
	}

}
