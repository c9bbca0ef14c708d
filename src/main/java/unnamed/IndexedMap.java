/*
 * Map extended with index-based get, remove and set, plus values2.
 */
package unnamed;

import java.util.Map;

public interface IndexedMap extends Map {
    Object get(int index);

    Iterable values2();

    Object remove(int index);

    Object setAt(int index, Object obj);
}
