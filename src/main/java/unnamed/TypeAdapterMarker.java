/*
 * A marker interface that adds no members to TypeAdapterBase.
 */
package unnamed;

public interface TypeAdapterMarker extends TypeAdapterBase {
}
