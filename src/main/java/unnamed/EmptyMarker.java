/*
 * A stateless Marker with one shared instance and no members of its own.
 */
package unnamed;


public final class EmptyMarker implements Marker {

    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
