/*
 * Abstract base for types that are both map entries and Comparable; it declares no members of its
 * own.
 */
package unnamed;

import java.util.Map;

public abstract class ComparableMapEntry implements Map.Entry, Comparable {

}
