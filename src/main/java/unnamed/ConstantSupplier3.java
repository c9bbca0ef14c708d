/*
 * Every get call returns the same shared DefaultValueHolder.VALUE object.
 */
package unnamed;

public final class ConstantSupplier3 implements Provider7 {
    @Override
    public final Object get() {
        return DefaultValueHolder.VALUE;
    }
}
