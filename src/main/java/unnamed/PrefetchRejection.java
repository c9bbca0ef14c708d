package unnamed;

/**
 * A WebView prefetch request that was refused (ObfuscatedPrefetchCallbackHelper: failure type 1, or a duplicate
 * request); the project's copy of androidx.webkit PrefetchException, which the served webkit does not have.
 */
public class PrefetchRejection extends Exception {
    public PrefetchRejection(String message) {
        super(message);
    }
}
