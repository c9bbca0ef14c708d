package tv.melsadex.sdk.internal;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Appends a suffix to the WebView user agent when [internalConfig.displayAdsVerifier] is enabled.
 */
public final class UserAgentWebViewConfigurer implements BridgeMarker {
    public static final UserAgentWebViewConfigurer instance = new UserAgentWebViewConfigurer();

    private UserAgentWebViewConfigurer() {
    }

    /**
     * If [internalConfig.displayAdsVerifier] is true, appends the displayAdsVerifier token
     * to the WebView's current user agent.
     */
    public void appendUserAgentSuffix(WebView webView) {
        ServiceLocator sl = ServiceLocator.getInstance();
        // With no ServiceLocator instance, the user agent is left unchanged.
        if (sl == null) return;
        if (sl.internalConfig.displayAdsVerifier) {
            String userAgent = webView.getSettings().getUserAgentString();
            // The suffix is joined with no separator, and each call appends it again.
            webView.getSettings().setUserAgentString(userAgent + "Vendor/displayAdsVerifier");
        }
    }

    /**
     * WebChromeClient that supplies a small blank bitmap as the default video poster.
     */
    public static final class PosterlessChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            // A new 50x50 RGB_565 bitmap is created on every call, 2 bytes per pixel, 5000 bytes
            // in all.
            return Bitmap.createBitmap(50, 50, Bitmap.Config.RGB_565);
        }
    }

}
