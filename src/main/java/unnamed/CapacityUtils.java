package unnamed;

/**
 * Initial capacities of hash maps and sets. mapCapacity, initialCapacity and capacityFor are the
 * same Kotlin sizing rule (room for the expected entries at the default load factor); constrain
 * clamps a size hint into [min, 2^30 - 1], as the compact hash map sizes its tables.
 */
public abstract class CapacityUtils {

    /** Largest table size a compact hash map uses. */
    public static final int MAX_SIZE = (1 << 30) - 1;

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static int initialCapacity(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    public static int constrain(int value, int min) {
        return com.google.common.primitives.Ints.constrainToRange(value, min, MAX_SIZE);
    }
}
