/*
 * Marker type with no members of its own, extending MarkerInterface.
 */
package unnamed;

public interface MarkerInterface3 extends MarkerInterface {}
