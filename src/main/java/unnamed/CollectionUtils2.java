package unnamed;

import java.util.List;

/**
 * Index mapping of a reversed view over a list, and a membership test for id lists.
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** Index in the backing list of the view's element at index; 0 maps to the last. */
    public static int toElementIndex(int index, List<?> list) {
        int lastIndex = list.size() - 1;
        if (index >= 0 && index <= lastIndex) {
            return lastIndex - index;
        }
        throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
    }

    /** Index in the backing list for an insertion at the view's position; size maps to 0. */
    public static int toInsertIndex(int index, List<?> list) {
        int size = list.size();
        if (index >= 0 && index <= size) {
            return size - index;
        }
        throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0.." + size + "].");
    }

    /** True when the ids hold the given id. */
    public static boolean containsId(Iterable<?> ids, String id) {
        for (Object each : ids) {
            if (id == null ? each == null : id.equals(each)) {
                return true;
            }
        }
        return false;
    }
}
