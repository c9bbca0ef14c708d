/*
 * A set base class that overrides bulk removal to choose the cheaper loop. If the argument is a
 * Set larger than this set, it walks this set's own iterator and drops members the argument
 * contains. Otherwise it removes the argument's elements one by one. A GuavaCollection argument is
 * replaced by its elementSet() before the choice is made.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class RemovableSet extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        // Throws NullPointerException on a null argument before any element is touched.
        collection.getClass();
        if (collection instanceof GuavaCollection) {
            collection = ((GuavaCollection) collection).elementSet();
        }
        // For example, this set has 3 elements and the argument is a Set of 10, so the iterator
        // path below runs; a List argument always takes this loop.
        if (!(collection instanceof Set) || collection.size() <= size()) {
            boolean zRemove = false;
            for (Object obj : collection) {
                // The |= keeps the result true once any call removes an element.
                zRemove |= remove(obj);
            }
            return zRemove;
        }
        boolean zRemove2 = false;
        Iterator it = iterator();
        while (it.hasNext()) {
            if (collection.contains(it.next())) {
                // Relies on this set's iterator supporting remove.
                it.remove();
                zRemove2 = true;
            }
        }
        return zRemove2;
    }

    @Override
    public boolean retainAll(Collection collection) {
        // Same null check as removeAll, then the inherited behavior.
        collection.getClass();
        return super.retainAll(collection);
    }
}
