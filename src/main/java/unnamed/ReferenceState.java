/*
 * A mutable record: a weak reference, an active flag set at construction, and a count starting at
 * zero.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ReferenceState {
    public boolean active;
    public int count;
    public final WeakReference ref;

    public ReferenceState(WeakReference weakReference, boolean active) {
        this.ref = weakReference;
        this.count = 0;
        this.active = active;
    }
}
