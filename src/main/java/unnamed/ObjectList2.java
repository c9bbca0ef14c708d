/*
 * Growable object list backed by an ArrayList. Its spread-style addAll accepts an array, a
 * collection, any other iterable or an iterator and appends the elements in their order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class ObjectList2 {
    public final ArrayList items;

    public ObjectList2() {
        this.items = new ArrayList(32);
    }

    public ObjectList2(int capacity) {
        this.items = new ArrayList(capacity);
    }

    public void add(Object obj) {
        this.items.add(obj);
    }

    /**
     * Null adds nothing, and so does an empty array. A value of any other type is reported through
     * DebugLogger and also adds nothing.
     */
    public void addAll(Object obj) {
        if (obj != null) {
            if (obj instanceof Object[]) {
                Object[] arr = (Object[]) obj;
                if (arr.length > 0) {
                    // Reserving room once avoids repeated internal growth when a large array is
                    // spread.
                    this.items.ensureCapacity(this.items.size() + arr.length);
                    Collections.addAll(this.items, arr);
                }
            } else if (obj instanceof Collection) {
                this.items.addAll((Collection) obj);
            } else if (obj instanceof Iterable) {
                for (Object item : (Iterable) obj) {
                    this.items.add(item);
                }
            } else if (obj instanceof Iterator) {
                Iterator<?> iterator = (Iterator) obj;
                while (iterator.hasNext()) {
                    this.items.add(iterator.next());
                }
            } else {
                DebugLogger.reportType(obj.getClass(), "Don't know how to spread ");
            }
        }
    }

    public void addPoint(float x, float y) {
        // Wraps the coordinates in a LineTo element and appends it like any other item.
        add(new LineTo(x, y));
    }
}
