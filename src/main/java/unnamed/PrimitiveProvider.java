/*
 * Extends BaseProvider with one accessor that returns a PrimitiveHandle.
 */
package unnamed;

public interface PrimitiveProvider extends BaseProvider {
    PrimitiveHandle getPrimitive();
}
