/*
 * Collection helpers: adding all of an Iterable, and removing from the front or back of a list,
 * where an empty list either goes to Log2.reportNoElement or gives null.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class ListUtilsKt {

    public static void addAllTo(Collection collection, Iterable elements) {
        // A Collection goes through one addAll call; any other Iterable is walked element by
        // element.
        if (elements instanceof Collection) {
            collection.addAll((Collection) elements);
            return;
        }
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            collection.add(it.next());
        }
    }

    /**
     * Removes the head of an ArrayDeque; on an empty deque it only reports and removes nothing.
     */
    public static void removeFirstFrom(kotlin.collections.ArrayDeque list) {
        if (!list.isEmpty()) {
            list.removeAt(0);
        } else {
            Log2.reportNoElement("List is empty.");
        }

    }

    public static Object removeLast(List list) {
        if (!list.isEmpty()) {
            // Removes at the last index and returns the removed element.
            return list.remove(CommonUtils2.lastIndex(list));
        }
        Log2.reportNoElement("List is empty.");
        return null;
    }

    public static Object removeLastOrNull(List list) {
        if (list.isEmpty()) {
            return null;
        }
        return list.remove(CommonUtils2.lastIndex(list));
    }

}
