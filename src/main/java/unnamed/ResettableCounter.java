/*
 * A long counter that starts at -1; reset turns a negative value into its magnitude, so -1 becomes
 * 1, and any other value into 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter extends Releasable3 {
    public static final int initialValue;
    public final AtomicLong counter = new AtomicLong(-1L);

    static {
        initialValue = 0;
        new ObjectPool(19);
    }

    @Override
    public final void reset() {
        AtomicLong counter = this.counter;
        counter.set(Math.max(-counter.get(), 0L));
    }
}
