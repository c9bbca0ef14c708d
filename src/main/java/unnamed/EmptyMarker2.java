/*
 * A final class that implements MarkerInterface2 and adds no members.
 */
package unnamed;

public final class EmptyMarker2 implements MarkerInterface2 {
}
