/*
 * Implements Placeholder while declaring no members of its own.
 */
package unnamed;

public final class PlaceholderImpl implements Placeholder {
}
