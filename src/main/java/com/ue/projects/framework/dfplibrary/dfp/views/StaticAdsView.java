/*
 * Shows a fixed-size web ad. loadAd checks the item, builds a WebView inside this RelativeLayout
 * when none exists, loads the item's ad unit id as the page URL, and opens the item's ad URL in
 * another activity when the ad is tapped. The WebViewClient set in createNewWebAdView sets the
 * isLoaded flag and calls the optional listener. isLoaded turns true only after a page finishes,
 * and turns false again on a load error or on destroy. After destroy, the next loadAd builds a new
 * WebView.
 */
package com.ue.projects.framework.dfplibrary.dfp.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;

public class StaticAdsView extends RelativeLayout implements BannerView {

    /**
     * Error code passed to the listener each time the WebView reports a load error.
     */
    public static final int ERROR_WEB_VIEW = -1;
    /**
     * Where a tap leads. The touch listener reads this field at tap time, so a later loadAd
     * changes where taps go.
     */
    private String urlDestino;
    private boolean isLoaded = false;

    public StaticAdsView(Context context) {
        super(context);
    }


    public StaticAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public StaticAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * mWebView: it is used to load static ads in in-app web view
     */
    private WebView mWebView;

    /**
     * mListener: it is used to notify the load events of the ads
     */
    private OnBannerViewListener mListener;

    /**
     * loadAd: it is used to show ad on panel
     *
     * @param isJSEnabled:is JavaScript enabled or not
     */
    @Override
    public void loadAd(UEAdItem item, boolean activeRemoteAPK, boolean isJSEnabled) throws IllegalStateException {
        // A null item or ad unit id fails before any view work, so no WebView is created for an
        // unusable item.
        if (item == null || item.getAdUnitId() == null)
            throw new IllegalStateException("AdUnitId not set");
        urlDestino = item.getUrlAds();
        if (TextUtils.isEmpty(urlDestino)) throw new IllegalStateException("url_destino from static_no_dfp not set");
        String adUnitId = item.getAdUnitId();
        if (mWebView == null) {
            createNewWebAdView();
        }
        if (mWebView != null) {
            // The ad unit id is used as the page URL. A WebView already showing that URL is not
            // reloaded, so repeated calls with the same item keep the current page.
            if (!adUnitId.equals(mWebView.getUrl())) {
                mWebView.loadUrl(adUnitId);
            }
            mWebView.setOnTouchListener((v, event) -> {
                // Only the finger-up event opens the destination and is consumed. Every other
                // event returns false, so the WebView still receives it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlDestino)));
                    return true;
                }
                return false;
            });
        }
    }

    private void createNewWebAdView() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Destroying and removing any earlier WebView leaves at most one child in this layout.
        if (mWebView != null) {
            mWebView.destroy();
        }
        removeAllViews();
        mWebView = new WebView(context);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // Content capture is turned off for the ad page where the platform API exists: Q for the
        // session call and R for the importance flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mWebView.setContentCaptureSession(null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mWebView.setImportantForContentCapture(IMPORTANT_FOR_CONTENT_CAPTURE_NO);
        }
        mWebView.getSettings().setGeolocationEnabled(false);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        isLoaded = false;
        addView(mWebView);
        // This must run after addView, because the layout params it edits are the ones the parent
        // assigned when the WebView was added.
        setViewParams();
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                isLoaded = false;
                if (mListener != null) {
                    mListener.onBannerViewAdFailedToLoad(ERROR_WEB_VIEW);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isLoaded = true;
                if (mListener != null) {
                    mListener.onBannerViewAdLoaded();
                }
            }
        });
    }

    private void setViewParams() {
        final ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof LayoutParams) {
            final LayoutParams layoutParamsCasted = (LayoutParams) layoutParams;
            // Fixed 320x50 dp banner size. At 480 dpi this comes to 960x150 px.
            layoutParamsCasted.width = StaticAdsView.convertDpToPixel(320, getContext());
            layoutParamsCasted.height = StaticAdsView.convertDpToPixel(50, getContext());
            layoutParamsCasted.addRule(CENTER_HORIZONTAL);
            layoutParamsCasted.alignWithParent = true;
        }
    }

    /**
     * pause:method doesnt have functionality is used for pausing the static ad view.
     */
    @Override
    public void pause() {
    }

    /**
     * resume:method doesnt have functionality is used for resuming the static ad view.
     */
    @Override
    public void resume() {
    }

    /**
     * destroy:method is used for destroy the static ad view.
     */
    @Override
    public void destroy() {
        // State is only cleared when a WebView exists. The view stays in the layout, and the next
        // createNewWebAdView removes it through removeAllViews.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
            isLoaded = false;
        }
    }

    /**
     * isLoaded:method is used to see the static ad is loaded successfully or not
     *
     * @return loadStatus
     */
    @Override
    public boolean isLoaded() {
        return isLoaded;
    }


    /**
     * Scales dp by densityDpi/160 and rounds to whole pixels. For example, 50 dp at 420 dpi is
     * 131.25, which is returned as 131.
     */
    public static int convertDpToPixel(float dp, Context context) {
        float px = dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }


    @Override
    public void setOnBannerViewListener(OnBannerViewListener listener) {
        mListener = listener;
    }
}
