package unnamed;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client of the WebView of a WebBannerView: a finished page marks the banner loaded and a page
 * error marks it not loaded, each told to the banner's listener (as the named StaticAdsView does).
 * Whichever callback comes last decides loaded.
 */
public final class AdWebViewClient extends WebViewClient {
    public static final int ERROR_WEB_VIEW = -1;

    public final WebBannerView banner;

    public AdWebViewClient(WebBannerView banner) {
        this.banner = banner;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        WebBannerView banner = this.banner;
        banner.loaded = false;
        BannerEventListener listener = banner.eventListener;
        if (listener != null) {
            listener.onAdFailed(ERROR_WEB_VIEW);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebBannerView banner = this.banner;
        banner.loaded = true;
        BannerEventListener listener = banner.eventListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
