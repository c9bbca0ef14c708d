package unnamed;

/**
 * Entry filter whose answer is fixed at construction; matches returns the same boolean for every
 * entry.
 */
public final class LruCacheStrategy extends DensityUtils {
    public final boolean result;

    public LruCacheStrategy(final boolean result) {
        this.result = result;
    }

    @Override
    public final boolean matches(final CandidateEntry entry) {
        return this.result;
    }
}
