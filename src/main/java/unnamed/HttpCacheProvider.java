package unnamed;

/**
 * An HTTP client holder whose cache is set up on creation (HttpDownloader).
 */
public interface HttpCacheProvider {
}
