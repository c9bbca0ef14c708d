// Stand-in for io.didomi.sdk.nm, a shrunk class of the Didomi consent SDK (its web view bridge), which no registry serves.
package io.didomi.sdk;

import android.webkit.WebView;

/**
 * Called members only: the static handlers that the app's merged click and focus callbacks reach. The stand-in
 * SDK shows none of its own screens, so these handlers are never reached with a live screen and change nothing.
 */
public class nm {

    public static void b(WebView webView, String bridgeObject) {
    }
}
