package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Wraps each entry from the delegate in a new StringEntry. hasNext and remove pass straight
 * through.
 */
public final class EntryIterator implements Iterator {

	public final Iterator delegate;

	public EntryIterator(Iterator iterator) {
		this.delegate = iterator;
	}

	@Override
	public final boolean hasNext() {
		return this.delegate.hasNext();
	}

	@Override
	public final Object next() {
		return new StringEntry((Map.Entry) this.delegate.next());
	}

	@Override
	public final void remove() {
		this.delegate.remove();
	}
}
