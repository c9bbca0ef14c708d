/*
 * Marker interface adding no members to BaseListener.
 */
package unnamed;

public interface Listener6 extends BaseListener {
}
