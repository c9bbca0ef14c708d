/*
 * Wraps another PrimitiveDescriptor and keeps it as the delegate given at construction.
 */
package unnamed;

public final class DelegatingWrapper extends PrimitiveDescriptor {
    public final PrimitiveDescriptor delegate;

    public DelegatingWrapper(PrimitiveDescriptor primitiveDescriptor) {
        this.delegate = primitiveDescriptor;
    }
}
