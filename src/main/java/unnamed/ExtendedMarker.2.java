/*
 * Marker interface adding nothing to BaseMarker, so implementers are BaseMarkers.
 */
package unnamed;

public interface ExtendedMarker extends BaseMarker {

}
