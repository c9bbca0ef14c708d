package unnamed;

/**
 * The start-up configuration that WebViewProviderFactory.registerListener hands to the WebView
 * provider together with the callback to tell when start-up is done.
 */
public interface ListenerConfig {
}
