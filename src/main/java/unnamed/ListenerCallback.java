package unnamed;

/**
 * The callback WebViewProviderFactory.registerListener hands to the WebView provider with a
 * ListenerConfig; NoOpListener2 is the one that ignores the outcome.
 */
public interface ListenerCallback {
}
