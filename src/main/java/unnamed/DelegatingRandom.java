/*
 * RandomSource whose methods hold no state and mostly forward each call, with its bound argument,
 * to the shared RandomSource.defaultRandom. Results therefore come from the same generator that
 * defaultRandom users draw from, and creating extra instances does not make a separate random
 * sequence. Any range rules come from defaultRandom, since no argument is checked here.
 */
package unnamed;

import java.io.Serializable;

public final class DelegatingRandom extends RandomSource implements Serializable
{
    @Override
    public final int nextIntBounded(final int n) {
        return RandomSource.defaultRandom.nextIntBounded(n);
    }
    
    @Override
    public final double nextDoubleUnit() {
        return RandomSource.defaultRandom.nextDoubleUnit();
    }
    
    @Override
    public final double nextDoubleValue() {
        return RandomSource.defaultRandom.nextDoubleValue();
    }
    
    @Override
    public final int nextInt() {
        return RandomSource.defaultRandom.nextInt();
    }
    
    @Override
    public final int nextIntUpTo(final int n) {
        return RandomSource.defaultRandom.nextIntUpTo(n);
    }
    
    @Override
    public final long nextLong() {
        return RandomSource.defaultRandom.nextLong();
    }
    
    @Override
    public final long nextLongBounded(final long n) {
        return RandomSource.defaultRandom.nextLongBounded(n);
    }
    
    @Override
    public final double nextGaussianValue() {
        throw null;
    }
    
    @Override
    public final long nextLongUpTo(final long n) {
        throw null;
    }

    public DelegatingRandom() {
        super(0);
    }
}
