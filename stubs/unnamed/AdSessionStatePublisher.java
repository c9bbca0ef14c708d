// Stand-in for the Open Measurement SDK's AdSessionStatePublisher (IAB OM SDK, served by no registry): the session's WebView,
// held weakly, and its ad session id, which DelayedRunnable passes to omidBridge.setDeviceVolume. Called members only.
package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class AdSessionStatePublisher {
    public final String id;
    private final WeakReference<WebView> webViewRef;

    public AdSessionStatePublisher(WebView webView, String id) {
        this.webViewRef = new WeakReference<>(webView);
        this.id = id;
    }

    public WebView webView() {
        return webViewRef.get();
    }
}
