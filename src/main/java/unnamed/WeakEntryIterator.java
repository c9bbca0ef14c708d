/*
 * Iterates over map entries whose keys are weak references and yields only entries whose referent
 * is still alive, each wrapped in a DelegatingEntry2 together with that referent. It reads one
 * entry ahead: advance finds the next live key and stores it with its entry, so hasNext only
 * checks that stored value. Removal is always refused.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class WeakEntryIterator implements Iterator {
    public final Iterator entries;
    public Map.Entry currentEntry = null;
    public Object nextValue = null;

    public WeakEntryIterator(WeakScopeCleaner weakScopeCleaner, Iterator it) {
        this.entries = it;
        // Running advance here means the first live entry is ready before hasNext is first called.
        advance();
    }

    public final void advance() {
        while (this.entries.hasNext()) {
            this.currentEntry = (Map.Entry) this.entries.next();
            Object obj = ((WeakKeyReference) this.currentEntry.getKey()).get();
            this.nextValue = obj;
            // Entries whose referent has been cleared are skipped but not removed from the
            // underlying map.
            if (obj != null) {
                return;
            }
        }
        // Clearing both fields on exhaustion makes hasNext return false from then on.
        this.currentEntry = null;
        this.nextValue = null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextValue != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object obj = this.nextValue;
        if (obj != null) {
            try {
                // The entry is built before the finally block advances, so it holds this referent
                // strongly even after the fields move on.
                return new DelegatingEntry2(obj, this.currentEntry);
            } finally {
                advance();
            }
        }
        // throwNoSuchElement is expected to throw; null is returned only if it returns normally.
        Assertions.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
