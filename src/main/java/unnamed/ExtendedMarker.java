/*
 * Adds no members to MarkerBase; it only gives implementers a distinct type.
 */
package unnamed;

public interface ExtendedMarker extends MarkerBase {
}
