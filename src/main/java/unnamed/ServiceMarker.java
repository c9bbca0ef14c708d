/*
 * Declares no members beyond those inherited from ViewGroupProvider.
 */
package unnamed;

public interface ServiceMarker extends ViewGroupProvider {
}
