/*
 * Marker interface that adds no members to BaseSource2.
 */
package unnamed;

public interface StringSource extends BaseSource2 {
}
