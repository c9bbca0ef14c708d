/*
 * Adds no members; it only names a subtype of MarkerBase.
 */
package unnamed;

public interface ReadOnlyMarker extends MarkerBase {
}
