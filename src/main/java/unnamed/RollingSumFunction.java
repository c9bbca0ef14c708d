/*
 * Two-argument function that reads a size from a LongHolder and a TextDirection, asks combiner to
 * align at offset 0 within that size, and wraps the result in a PackedIntPair.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RollingSumFunction extends LambdaBase implements Function2 {
    public final BiasAlignment combiner;

    public RollingSumFunction(BiasAlignment combiner) {
        super(2);
        this.combiner = combiner;
    }

    @Override
    public final Object invoke(Object sizeArg, Object directionArg) {
        // Arguments of any other type fail here with ClassCastException.
        long size = ((LongHolder) sizeArg).value;
        TextDirection direction = (TextDirection) directionArg;
        long offset = combiner.align(0L, size, direction);
        return new PackedIntPair(offset);
    }
}
