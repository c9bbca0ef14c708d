package unnamed;

/**
 * Index checks shared by the array and collection helpers (ArrayUtilsKt extends it).
 */
public abstract class IndexChecks {

    /**
     * Returns index when it is a valid position in a list, string or array of the given size,
     * that is 0 to size inclusive; otherwise throws IndexOutOfBoundsException.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("index (" + index + ") must not be negative");
        }
        if (index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must not be greater than size (" + size + ")");
        }
        return index;
    }
}
