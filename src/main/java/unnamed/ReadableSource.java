/*
 * Adds no members of its own beyond those of AdEventListener.
 */
package unnamed;

public interface ReadableSource extends AdEventListener {
}
