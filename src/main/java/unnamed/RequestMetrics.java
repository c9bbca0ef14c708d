package unnamed;

/**
 * Default options an image request falls back to for what it does not set itself (the request's
 * defaults). Nothing reads individual options yet; requests compare and hash them as a whole.
 */
public final class RequestMetrics {
}
