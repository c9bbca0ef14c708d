package unnamed;

/**
 * A WebView prefetch request that failed on the network (ObfuscatedPrefetchCallbackHelper: any failure type but 1);
 * the project's copy of androidx.webkit PrefetchNetworkException, which the served webkit does not have.
 */
public class PrefetchFailure extends PrefetchRejection {
    public PrefetchFailure(String message) {
        super(message);
    }
}
