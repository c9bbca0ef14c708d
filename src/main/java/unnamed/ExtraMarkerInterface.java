package unnamed;

/**
 * Marker type with no members of its own. It only extends Marker2.
 */
public interface ExtraMarkerInterface extends Marker2 {
}
