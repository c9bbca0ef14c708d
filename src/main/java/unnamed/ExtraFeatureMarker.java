/*
 * Marker interface extending FeatureMarker without adding any members.
 */
package unnamed;

public interface ExtraFeatureMarker extends FeatureMarker {
}
