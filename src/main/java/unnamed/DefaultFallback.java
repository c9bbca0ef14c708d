package unnamed;

/**
 * The Fallback used when no other is given; SourceOrFallback's three-argument constructor takes
 * it.
 */
public final class DefaultFallback implements Fallback {
    public static final DefaultFallback INSTANCE = new DefaultFallback();
}
