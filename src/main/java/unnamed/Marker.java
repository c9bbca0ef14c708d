package unnamed;

/**
 * Type of the marker keys (EmptyMarker) that visitors put in their maps; it declares no members.
 */
public interface Marker {
}
