package unnamed;

/**
 * Adds no members to Marker2.
 */
public interface ExtendedMarker2 extends Marker2 {
}
