/*
 * Marks an ad event listener type; it adds no methods of its own.
 */
package unnamed;

public interface TaggedEventMarker extends AdEventListener {
}
