/*
 * Banner view that shows an ad by loading primaryId into a WebView it creates on first use. loadAd
 * checks the slot config, builds and configures the WebView once, sizes it to 320 by 50
 * density-scaled pixels and loads primaryId unless the WebView already shows it. destroy releases
 * the WebView and clears loaded, so the next loadAd builds a new one.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.view.View;
import android.webkit.WebSettings;

public final class WebBannerView extends RelativeLayout implements BannerAdView{
    public String url;
    public WebView webView;
    public boolean loaded;
    public BannerEventListener eventListener;
    @Override
    public final void loadAd(AdSlotConfig adSlotConfig, boolean flag, boolean flag1) {
        // A null config or a null primaryId ends in the AdUnitId not set error.
        if (adSlotConfig != null && adSlotConfig.primaryId != null) {
            url = adSlotConfig.format;
            // format must be non-empty even though the page loaded is primaryId; an empty format
            // ends in the url_destino error.
            if (!TextUtils.isEmpty(url)) {
                String str = adSlotConfig.primaryId;
                // A WebView is built only when none exists and a context is available; later calls
                // reuse the existing one.
                if (webView == null && getContext() != null) {
                    if(webView != null) {
                        webView.destroy();
                    }
                    // Clearing earlier children leaves the new WebView as the only child.
                    removeAllViews();
                    WebView webView = new WebView(getContext());
                    this.webView = webView;
                    webView.getSettings().setUseWideViewPort(true);
                    webView.getSettings().setBuiltInZoomControls(false);
                    // Content capture is turned off on Android Q and, from R, the view is also
                    // marked not important for it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        webView.setContentCaptureSession(null);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        webView.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_NO);
                    }
                    webView.getSettings().setGeolocationEnabled(false);
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    loaded = false;
                    // addView gives the WebView this layout's default layout params, which the
                    // block below resizes.
                    addView(webView);
                    ViewGroup.LayoutParams adViewGroupParams = webView.getLayoutParams();
                    if(adViewGroupParams != null && adViewGroupParams instanceof LayoutParams) {
                        // densityDpi / 160 gives the scale factor, e.g. 480 dpi gives 3.0, so the
                        // banner becomes 960 by 150 pixels.
                        float displayDensityDpi = getContext().getResources().getDisplayMetrics().densityDpi / 160.0f;
                        ((LayoutParams) adViewGroupParams).width = Math.round(displayDensityDpi * 320.0f);
                        ((LayoutParams) adViewGroupParams).height = Math.round(displayDensityDpi * 50.0f);
                        ((LayoutParams) adViewGroupParams).addRule(14);
                        ((LayoutParams) adViewGroupParams).alignWithParent = true;
                    }
                    webView.setWebViewClient(new AdWebViewClient(this));
                }
                if (webView != null) {
                    // Skips reloading when the WebView already shows primaryId, so repeated calls
                    // do not restart the page.
                    if (!str.equals(webView.getUrl())) {
                        webView.loadUrl(str);
                    }
                    // A new touch listener is set on each call, replacing the previous one.
                    webView.setOnTouchListener(new TouchListener(1, this));
                }
                return;
            }
            SwitchAdapter.throwIllegalState("url_destino from static_no_dfp not set");
            return;
        }
        SwitchAdapter.throwIllegalState("AdUnitId not set");
    }

    @Override
    public final void destroy() {
        // Only acts when a WebView exists, so repeated calls after the first do nothing.
        if (webView != null) {
            webView.destroy();
            webView = null;
            loaded = false;
        }
    }

    @Override
    public final boolean isLoaded() {
        return loaded;
    }

    @Override
    public void setOnBannerViewListener(BannerEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public WebBannerView(Context context) {
        super(context);
    }
}
