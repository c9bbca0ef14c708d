package unnamed;

/**
 * Marker of feature descriptors; ExtraFeatureMarker extends it.
 */
public interface FeatureMarker {
}
