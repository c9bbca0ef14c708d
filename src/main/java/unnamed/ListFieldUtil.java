/*
 * Returns the repeated field stored at a raw offset in an object, first replacing an immutable one
 * with a mutable copy written back to that offset.
 */
package unnamed;

public final class ListFieldUtil {
    public static RepeatedField mutableListAt(long offset, Object target) {
        RepeatedField list = (RepeatedField) UnsafeAccess.getObject(offset, target);
        if (((ArrayRepeatedField) list).mutable) {
            return list;
        }
        ArrayRepeatedField arrayList = (ArrayRepeatedField) list;
        int size = arrayList.size;
        // The new capacity is double the size, or 10 when empty; a size of 4 gives 8.
        RepeatedField newList = arrayList.withCapacity(size == 0 ? 10 : size * 2);
        UnsafeAccess.putObject(offset, target, newList);
        return newList;
    }
}
