/*
 * Marker interface extending MarkerBase that declares no methods of its own.
 */
package unnamed;

public interface Annotated extends MarkerBase
{
}
