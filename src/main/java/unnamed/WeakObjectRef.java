/*
 * Weak reference to any object, so the referent can be garbage collected once nothing else reaches
 * it.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectRef extends WeakReference {
    public WeakObjectRef(Object referent) {
        super(referent);
    }
}
