/*
 * Base view that hosts a WebView running the widget bridge page and drives it from both the main
 * thread and a private single-thread executor. Subclasses supply the bridge callback, WebView
 * client, config, URL resolution and script injection. This class configures the WebView,
 * schedules background work, routes navigations and clicks, and keeps the height in step.
 * configureView adds the WebView as a child, and initWebView attaches the bridge and the clients.
 * The volatile destroyed flag is the shared stop signal that background submission, bridge
 * loading, click handling and height polling check before acting.
 */
package tv.melsadex.sdk.internal;

import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import tv.melsadex.sdk.utils.logger.MelsadexLog;

import unnamed.DeferredTask3;
import unnamed.DispatchTask4;
import unnamed.TaskRunnable4;
import unnamed.ResultSupplier;
import unnamed.SwitchRunnable3;
import unnamed.TaskRunner3;

/**
 * Abstract base for bridge-based widget views. Manages the WebView lifecycle,
 * JS bridge communication, navigation interception, click handling, and height management.
 */
public abstract class BridgeWidget extends FrameLayout {

    public static final int ZERO = 0;

    static {
        new Constants(0);
    }

    public static final class Constants {
        public Constants(int marker) {
            this();
        }

        private Constants() {
        }
    }

    public interface ErrorReporter {
        /** Reports one widget error (empty messages may be dropped). */
        void reportError(String message);
    }

    /**
     * handleClick and BridgeMessageHandler cast this to OutbrainErrorReporter, so it must be that
     * type.
     */
    public final ErrorReporter errorReporter;
    public final WebView webView;

    /**
     * Bound to the main looper, so tasks posted here may touch views.
     */
    public final Handler mainHandler;

    /**
     * Has a single worker thread, so submitted tasks run one at a time in submission order.
     */
    public final ExecutorService executor;

    public final BridgeMarker webViewConfigurator;

    public final BridgeParser parser;

    public final ClickReporter clickReporter;

    public final BrowserLauncher browserLauncher;

    /**
     * Volatile because the executor thread, the main thread and the height loop all read it. While
     * it is set, runOnExecutor, loadBridge, handleClick and HeightUpdater do nothing.
     */
    public volatile boolean destroyed;

    /**
     * Set once height polling starts. scheduleHeightUpdate and LayoutChangeListener check it so a
     * second loop is not posted.
     */
    public volatile HeightUpdater heightUpdater;

    public final ListenerMarker urlBuilder;

    public interface WidgetConfig {
        String getWidgetId();

        int getWidgetIndex();

        String getInstallationKey();

        String getUserId();

        boolean isDarkMode();

        String getExtId();

        String getExtSecondaryId();

        String getPubImpId();

        Integer getFloorPrice();

        String getIntegrationType();

        String getArticleUrl();
    }

    /**
     * Creates the WebView and this widget's own executor. The WebView is neither added as a child
     * nor configured until configureView and initWebView run.
     */
    public BridgeWidget(Context context, BridgeMarker configurator, BrowserLauncher browserLauncher, ClickReporter clickReporter, ErrorReporter errorReporter, BridgeParser parser, ListenerMarker urlBuilder) {
        super(context);

        this.webViewConfigurator = configurator;
        this.browserLauncher = browserLauncher;
        this.clickReporter = clickReporter;
        this.errorReporter = errorReporter;
        this.parser = parser;
        this.urlBuilder = urlBuilder;

        this.webView = new WebView(context);

        this.mainHandler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
    }

    public final BrowserLauncher getBrowserLauncher() {
        return browserLauncher;
    }

    public final ClickReporter getClickReporter() {
        return clickReporter;
    }

    public final ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    public final BridgeParser getParser() {
        return parser;
    }

    public final ListenerMarker getUrlBuilder() {
        return urlBuilder;
    }

    public final BridgeMarker getWebViewConfigurator() {
        return webViewConfigurator;
    }

    public final WebView getWebView() {
        return webView;
    }

    public final ExecutorService getExecutor() {
        return executor;
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The widget wraps its content, while the WebView fills the width and starts at initialHeight
     * pixels. Because the WebView is added as a child here, a second call would try to add a view
     * that already has a parent.
     */
    public static void configureView(BridgeWidget widget, int initialHeight) {
        widget.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        widget.setBackgroundColor(Color.TRANSPARENT);
        widget.setFocusableInTouchMode(false);
        widget.setVerticalScrollBarEnabled(false);
        widget.setHorizontalScrollBarEnabled(false);

        WebView webView = widget.webView;
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, initialHeight));
        webView.setBackgroundColor(Color.TRANSPARENT);
        widget.addView(webView);
    }

    /** Whether the URL points at the bridge page itself (or a blank page). */
    public static boolean isBridgeUrl(Uri uri) {
        String url = uri.toString();
        return StringsKt.contains(url, "widgets.fentario.com/reactNativeBridge", false)
                || StringsKt.contains(url, "widgets-test.fentario.com/reactNativeBridge", false)
                || url.equals("about:blank");
    }

    public final void initWebView() {
        // The configurator must be a UserAgentWebViewConfigurer, or this cast throws
        // ClassCastException.
        UserAgentWebViewConfigurer configurer = (UserAgentWebViewConfigurer) webViewConfigurator;
        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Exposes the subclass's bridge object to page JavaScript as window.ReactNativeWebView.
        webView.addJavascriptInterface(createBridge(), "ReactNativeWebView");
        setupWebViewClient(webView);
        setupWebChromeClient(webView);

        // Hardware layering is enabled only from API 27 (O_MR1) up; older versions keep the
        // default layer type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
        configurer.appendUserAgentSuffix(webView);
    }

    public abstract void setupWebViewClient(WebView webView);

    public void setupWebChromeClient(WebView webView) {
        webView.setWebChromeClient(new UserAgentWebViewConfigurer.PosterlessChromeClient());
    }

    /** Runs the task on the background executor unless the widget is being torn down. */
    public final void runOnExecutor(ResultSupplier task) {
        if (!destroyed && !executor.isShutdown()) {
            try {
                executor.execute(new TaskRunnable4(0, task));
            } catch (RejectedExecutionException e) {
                MelsadexLog.d("BridgeWidget", "Task dropped: widget torn down during submission");
            }
        }
    }

    public final void loadBridge() {
        // Passes the application context, not the view's own context, to the deferred task on the
        // executor.
        if (destroyed) return;
        Context appCtx = getContext().getApplicationContext();
        runOnExecutor(
                new DeferredTask3(6, appCtx, this));
    }

    public void onBridgeMessage(String rawMessage) {
    }

    /**
     * Schedules a height measurement on the main thread, deferring until layout is complete
     * if needed. The measurement posts a self-repeating task that measures at ~150ms intervals
     * until the widget is destroyed.
     */
    public void scheduleHeightUpdate() {
        // Returns at once if polling is already running. If the view has not been laid out, or a
        // layout is pending, a one-shot LayoutChangeListener starts the same loop after the next
        // layout.
        if (heightUpdater != null) return;

        if (!isLaidOut() || isLayoutRequested()) {
            addOnLayoutChangeListener(new LayoutChangeListener(this));
            return;
        }

        // Checked again because destroyed is volatile and may have been set since the call began.
        if (destroyed || heightUpdater != null) return;

        HeightUpdater updater = new HeightUpdater(this);
        heightUpdater = updater;
        getMainHandler().post(updater);
    }

    public abstract void updateHeight(int widthPx, int heightPx, int overridePx);

    /**
     * Routes an intercepted navigation by scheme. https and blob URLs are posted as-is in a
     * SwitchRunnable3, and http is first rewritten to https. about and javascript are only logged.
     * A null scheme, or any other scheme, is posted in a TaskRunner3.
     */
    public final void handleNavigation(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            mainHandler.post(new TaskRunner3(16, this, uri));
            return;
        }
        switch (scheme) {
            case "https":
            case "blob":
                mainHandler.post(
                        new SwitchRunnable3(24, this, uri.toString()));
                break;
            case "http":
                Uri httpsUri = uri.buildUpon().scheme("https").build();
                mainHandler.post(
                        new SwitchRunnable3(24, this, httpsUri.toString()));
                break;
            case "about":
            case "javascript":
                MelsadexLog.d("BridgeWidget", "Ignoring internal navigation: " + uri);
                break;
            default:
                mainHandler.post(new TaskRunner3(16, this, uri));
                break;
        }
    }

    /**
     * Only url is validated, and an invalid one is reported even after the widget is destroyed.
     * For an organic recommendation, url goes to a background DispatchTask4 and organicRecUrl is
     * posted to the main thread. Otherwise url itself is posted.
     */
    public final void handleClick(String url, String organicRecUrl) {
        if (!URLUtil.isValidUrl(url)) {
            ((OutbrainErrorReporter) getErrorReporter()).reportError("click on invalid url - ".concat(url));
            return;
        }
        if (destroyed) return;

        if (organicRecUrl != null) {
            runOnExecutor(
                    new DispatchTask4(5, this, url));
            mainHandler.post(
                    new SwitchRunnable3(24, this, organicRecUrl));
        } else {
            mainHandler.post(
                    new SwitchRunnable3(24, this, url));
        }
    }

    public abstract String getBridgePath();

    public abstract WidgetConfig getConfig();

    public abstract BridgeCallback createBridge();

    public abstract WidgetUrlParams resolveUrl(WidgetUrlParams configJson);

    public abstract void injectScript(String js);
}
