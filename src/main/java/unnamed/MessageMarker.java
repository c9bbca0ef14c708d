/*
 * A marker interface extending MarkerBase, with no members of its own.
 */
package unnamed;

public abstract interface MessageMarker extends MarkerBase {
}
