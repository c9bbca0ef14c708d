/*
 * Computes a size as the delegate's base size plus its extra size for the same BitReader, and is
 * dynamic exactly when the delegate is.
 */
package unnamed;

public final class SumProvider
        extends IntValueProvider {
    public final BitSizeSpec delegate;

    public SumProvider(final BitSizeSpec delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Integer computeSum(final BitReader bitReader) {
        // Java evaluates left to right, so baseSize runs before extraSize, which matters if either
        // reads from bitReader.
        return this.delegate.baseSize(bitReader) + this.delegate.extraSize(bitReader);
    }

    @Override
    public final boolean isDynamic() {
        return this.delegate.isDynamic();
    }
}
