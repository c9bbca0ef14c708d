/*
 * Marker interface that adds no members beyond BaseCallback.
 */
package unnamed;

public interface CallbackMarker extends BaseCallback
{
}
