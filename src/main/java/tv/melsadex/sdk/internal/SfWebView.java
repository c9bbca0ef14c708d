package tv.melsadex.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import org.json.JSONException;

/**
 * The smartfeed web view widget: a FrameLayout holding the WebView that loads the widget's bridge
 * page (its URL built by WidgetUrlBuilder from the widget settings, as BridgeWidget.loadBridge does),
 * with the page's messages coming back through BridgeInterface. Clicks go to the click listener,
 * named events to the events listener, heights to the height delegate (one weak reference shared by
 * all feed widgets), and the visible slice of the web view to the page as view data.
 */
public class SfWebView extends FrameLayout {
    /** The bridge params of the last bridge message of any widget; sent with the next widget URLs. */
    public static String bridgeParams;
    /** Set once a feed widget was built in this process; nothing resets them. */
    public static boolean feedModeEnabled;
    public static boolean feedUnitEnabled;

    private static WeakReference<HeightChangeDelegate> heightDelegateWeakReference = new WeakReference<>(null);

    public final WebView webView;
    public final WeakReference<Context> contextReference;
    public final BridgeMarker webViewConfigurator = UserAgentWebViewConfigurer.instance;
    public final SfWidgetConfig bridgeSettings;
    public final int widgetIndex;
    public final WidgetUrlParams.LinkType linkType;
    public final WidgetClickListener clickListener;
    public final WebViewController webViewController;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public WidgetEventListener eventsListener;
    public String url;
    public String unitFormat;
    public Integer floorPrice;
    public String integrationType;
    /** True once the page has loaded; only then is the visible slice sent to it. */
    public boolean trackingEnabled;
    public volatile boolean destroyed;
    public int currentHeight;
    private ScrollVisibilityListener scrollListener;

    public SfWebView(Context context, String url, String widgetId, int widgetIndex, String installationKey,
            WidgetClickListener clickListener, boolean darkMode, WidgetUrlParams.LinkType linkType, String extId,
            String extSecondaryId, String obPubImp, String userId) {
        super(context);
        this.contextReference = new WeakReference<>(context);
        this.bridgeSettings = new SfWidgetConfig(url, widgetId, installationKey, userId, darkMode, extId, extSecondaryId, obPubImp);
        this.widgetIndex = widgetIndex;
        this.linkType = linkType;
        this.clickListener = clickListener;
        this.webView = new WebView(context);
        WebView view = this.webView;
        this.webViewController = new WebViewController(script -> view.evaluateJavascript(script, null));

        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                trackingEnabled = true;
            }
        });
        addView(webView);
        // The URL is built after the subclass and the caller have set the unit format, floor price
        // and integration type (they run before this post).
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            this.url = buildUrl();
            new WebViewInitializer(this).run();
        });
    }

    public static WeakReference<HeightChangeDelegate> getHeightDelegateWeakReference() {
        return heightDelegateWeakReference;
    }

    public static void setHeightDelegateWeakReference(HeightChangeDelegate delegate) {
        heightDelegateWeakReference = new WeakReference<>(delegate);
    }

    /** The view's bounds in screen coordinates. */
    public static RectF toRectF(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public final void setSfWebViewEventsListener(WidgetEventListener listener) {
        this.eventsListener = listener;
    }

    public final void setUnitFormat(String unitFormat) {
        this.unitFormat = unitFormat;
    }

    /** The widget URL from the settings, the saved endpoint and custom query params (as BridgeWidget.loadBridge). */
    public String buildUrl() {
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        SfWidgetConfig config = bridgeSettings;
        String integration = integrationType != null ? integrationType : "direct";
        WidgetUrlParams params = new WidgetUrlParams(config.url, config.widgetId, widgetIndex, config.installationKey,
                config.userId, config.darkMode, config.extId, config.extSecondaryId, config.obPubImp, bridgeParams,
                prefs.getString("OB.BridgeEndpoint", ""), prefs.getString("OB.CustomQueryParams", ""), linkType, false,
                widgetEvents(), false, null, "index.html", floorPrice, unitFormat, integration);
        return new WidgetUrlBuilder(new ScreenMetrics(context), new AppContextHolder(context), new Placeholder()).buildUrl(params);
    }

    /** Test display (InternalConfig.testMode) asks the page for test widget events. */
    private static WidgetUrlParams.WidgetEvents widgetEvents() {
        ServiceLocator locator = ServiceLocator.instance;
        return locator != null && locator.internalConfig.testMode ? WidgetUrlParams.WidgetEvents.TEST : WidgetUrlParams.WidgetEvents.ALL;
    }

    /** A recommendation click: the listener opens it. */
    public void onRecClick(Context context, String url) {
        if (clickListener != null) {
            clickListener.onRecClick(url);
        }
    }

    /** The page reported a new content height in dp (the web view is resized by WidgetResizer). */
    public void onHeightChanged(int height) throws JSONException {
        this.currentHeight = height;
    }

    /** Sends the page the part of the web view shown on screen: first and last visible row. */
    public void updateVisibleRect(IntSize visibleRange) {
        if (destroyed || !trackingEnabled) {
            return;
        }
        int first = visibleRange.width;
        int last = visibleRange.height;
        webViewController.setViewData(getMeasuredWidth(), getMeasuredHeight(), first, last - first);
    }

    public void toggleDarkMode(boolean darkMode) {
        if (!destroyed) {
            webViewController.setDarkMode(darkMode);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup group = scrollingParent();
        if (group != null) {
            ScrollVisibilityListener listener = new ScrollVisibilityListener();
            listener.groupRef = new WeakReference<>(group);
            listener.widgetRef = new WeakReference<>(this);
            scrollListener = listener;
            getViewTreeObserver().addOnScrollChangedListener(listener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            scrollListener = null;
        }
    }

    /** The nearest ancestor that scrolls vertically (the feed's list), else the topmost view group. */
    private ViewGroup scrollingParent() {
        ViewGroup last = null;
        for (ViewParent parent = getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
            ViewGroup group = (ViewGroup) parent;
            if (group.canScrollVertically(1) || group.canScrollVertically(-1)) {
                return group;
            }
            last = group;
        }
        return last;
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        webViewController.stopHeightPolling();
        webView.removeJavascriptInterface("ReactNativeWebView");
        removeView(webView);
        webView.destroy();
    }
}
