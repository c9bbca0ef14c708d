/*
 * Mapper2 that accepts no input: apply casts its argument to BitReader and then always throws
 * UnsupportedOperationException, and isDynamic reports false.
 */
package unnamed;

public final class UnsupportedFunction implements Mapper2 {
    @Override // unnamed.Mapper2
    public final Object apply(Object obj) {
        BitReader bitReader = (BitReader) obj;
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.Mapper2
    public final boolean isDynamic() {
        return false;
    }
}
