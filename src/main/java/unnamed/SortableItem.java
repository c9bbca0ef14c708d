/*
 * Marker interface adding nothing to raw Comparable, so compareTo accepts any Object.
 */
package unnamed;

public interface SortableItem extends Comparable {
}
