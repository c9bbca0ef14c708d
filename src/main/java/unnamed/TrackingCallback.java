/*
 * Interface extending BaseCallback that declares no members of its own.
 */
package unnamed;

public interface TrackingCallback extends BaseCallback {
}
