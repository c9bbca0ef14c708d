/*
 * Empty interface that only extends BaseMarker, adding no members.
 */
package unnamed;

public interface MarkerInterface extends BaseMarker {
}
