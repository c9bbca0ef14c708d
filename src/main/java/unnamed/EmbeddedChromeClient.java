package unnamed;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of an embedded web section: a page may use geolocation only when it asks from the
 * same origin (scheme, host and port) as the page loaded in the web view; the grant is not kept.
 */
public final class EmbeddedChromeClient extends WebChromeClient {
    public final WebView webView;

    public EmbeddedChromeClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, isSameOrigin(origin, this.webView.getUrl()), false);
    }

    public static boolean isSameOrigin(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        Uri a = Uri.parse(first);
        Uri b = Uri.parse(second);
        return a.getScheme() != null && a.getHost() != null
                && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }
}
