package unnamed;

/**
 * What SourceOrFallback holds instead of a primary result.
 */
public interface Fallback {
}
