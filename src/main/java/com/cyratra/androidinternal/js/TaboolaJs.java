/*
 * Holds one process-wide instance that manages in-page ad WebViews. Each registered WebView gets
 * its own WebViewManager in a map, and most public calls look up that manager and delegate to it,
 * logging when the view is unknown. Configuration flags are read from ConfigManager and pushed to
 * every registered non-widget WebView as extra properties. When a monitor app is installed, a
 * Handler on the main looper and a Messenger forward network calls, fetch parameters and
 * feature-set requests to MonitorManager. Errors thrown while the instance is built are saved to
 * shared preferences and re-sent at the next construction until the server answers 200.
 */
package com.cyratra.androidinternal.js;

import com.cyratra.androidinternal.PublicApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.MonitorManager;
import com.cyratra.androidinternal.Taboola;
import com.cyratra.androidinternal.TaboolaInterfaceComponent;
import com.cyratra.androidinternal.TaboolaWidget;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.api.TaboolaOnClickListener;
import com.cyratra.androidinternal.global_components.TaboolaContextManager;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.configuration.ConfigManager;
import com.cyratra.androidinternal.global_components.configuration.PropertyResolver;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.global_components.network.handlers.KustoHandler;
import com.cyratra.androidinternal.global_components.network.requests.kusto.ExceptionStackTraceUtil;
import com.cyratra.androidinternal.global_components.network.requests.kusto.KustoDebugReport;
import com.cyratra.androidinternal.listeners.TaboolaUpdateContentListener;
import com.cyratra.androidinternal.listeners.TaboolaUserActionListener;
import com.cyratra.androidinternal.monitor.TBNetworkMonitoring;
import com.cyratra.androidinternal.monitor.TBSdkFeature;
import com.cyratra.androidinternal.monitor.TBSimCodeChange;
import com.cyratra.androidinternal.monitor.TBSuspendMonitor;
import com.cyratra.androidinternal.monitor.TBWidgetLayoutParamsChange;
import com.cyratra.androidinternal.utils.ExtraProperty;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.MonitorUtils;
import com.cyratra.androidinternal.utils.OnClickHelper;
import com.cyratra.androidinternal.utils.SdkDetailsHelper;
import com.cyratra.androidinternal.utils.SharedPrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogger2;

/**
 * Singleton facade and the single owner of the WebView-to-manager map, the monitor connection and
 * the global feature flags.
 */
@Keep
public class TaboolaJs implements PublicApi.PublicTaboolaJs, TaboolaInterfaceComponent {
    public static final String PLACEMENT_TAG_DIVIDER = "##";
    private static final String EXCEPTION_MESSAGE = "message";
    private static final String EXCEPTION_STACK_TRACE = "stacktrace";
    /**
     * Created eagerly, so the constructor runs during class initialization and needs the context
     * manager to already hold an application context.
     */
    private static final TaboolaJs ourInstance = new TaboolaJs();
    public static final String TAG = "TaboolaJs";
    public static final String INJECTED_OBJECT_NAME = "taboolaNative";
    public static final String KEY_CONFIGURATION_PARAMS_PUBLISHER = "config_publisher";
    public static final String KEY_CONFIGURATION_PARAMS_PLACEMENTS_ARRAY = "placements";
    public static final String KEY_CONFIGURATION_PARAMS_PLACEMENT = "config_placement";

    /**
     * Keyed by the WebView instance itself; registerWebView adds entries and unregisterWebView is
     * the only method here that removes them.
     */
    private Map<WebView, WebViewManager> mWebViewManagers = new HashMap<>();
    private TaboolaOnClickListener mOnClickListener;
    private Context mApplicationContext;
    private Handler mHandler;
    private TaboolaUserActionListener mTaboolaUserActionListener;
    /**
     * Tri-state: null means the monitor setup block has not run since start or since clear(), true
     * means it has run and is bound.
     */
    private Boolean mIsSdkMonitorInstalled;
    private MonitorManager mSdkMonitorManager = null;
    private Messenger mMonitorMessenger;
    private SparseArray<TBSdkFeature> mSdkFeatures;
    private boolean mShouldAllowNonOrganicClickOverride = false;
    private ConfigManager mConfigManager;
    private String mForceClickOnPackage;
    private NetworkManager mNetworkManager;
    private AdvertisingIdInfo mAdvertisingIdInfo;
    private boolean mDisableLocationInformation;
    /**
     * Set by init; when true, registerWebView does not report kill-switch failures to the render
     * listener and setPlacement ignores placement data.
     */
    private boolean mIsCalledFromStdInit;
    private boolean mShouldMobileLoaderSendDetailedErrorCodes = false;
    private boolean mShouldAutoCollapseOnError = true;
    private boolean mCheckHiddenWidget = true;
    private boolean mErrorHappened = false;
    private static String sAdvertisingId;

    private TaboolaJs() {
        debugConstruct();
    }

    //region Initialization
    private void construct() {
        // Dependencies are fetched first; the error report saved by an earlier failed construction
        // is then sent with a CameFromCache flag, and it is removed from preferences only when the
        // send gets a 200.
        originalConstructor();
        Context context = TaboolaContextManager.getInstance().getApplicationContext();
        String jsonErrorMessageFromMM = SharedPrefUtil.getDebugEventMessage(context, null);
        if (!TextUtils.isEmpty(jsonErrorMessageFromMM)){
            HashMap<String, String> eventMap = ErrorLogger2.mapOf(
                    EXCEPTION_MESSAGE, jsonErrorMessageFromMM,
                    EXCEPTION_STACK_TRACE, SharedPrefUtil.getDebugEventStacktrace(context, null));
            eventMap.put("CameFromCache", "true");
            KustoDebugReport jsonError = new KustoDebugReport(context, eventMap);
            sendErrorToKusto(context, jsonError);
        }
    }

    private void debugConstruct() {
        // Any Throwable, not just Exception, is caught so the singleton still exists even if its
        // dependencies fail to load.
        try {
            construct();
        } catch (Throwable e) {
            mErrorHappened = true;
            Context context = TaboolaContextManager.getInstance().getApplicationContext();
            String jsonErrorMessageFromMM = e.getLocalizedMessage();
            String stacktrace = ExceptionStackTraceUtil.getProcessedStackTrace(e);
            // The message and stack trace are saved before any send so that, if this send does not
            // succeed, the next construct() can resend them.
            SharedPrefUtil.setDebugEventMessage(context, jsonErrorMessageFromMM);
            SharedPrefUtil.setDebugEventStacktrace(context, stacktrace);
            // mNetworkManager is null when the failure came before or during its lookup, so in
            // that case the report only stays in preferences until a later run.
            if (mNetworkManager != null) {
                HashMap<String, String> eventMap = ErrorLogger2.mapOf(
                        EXCEPTION_MESSAGE, jsonErrorMessageFromMM,
                        EXCEPTION_STACK_TRACE, stacktrace);
                KustoDebugReport kustoDebugReport = new KustoDebugReport(context, eventMap);
                sendErrorToKusto(context, kustoDebugReport);
            }
        }
    }

    private void originalConstructor() {
        mNetworkManager = Taboola.getTaboolaImpl().getNetworkManager();
        mConfigManager = Taboola.getTaboolaImpl().loadAndGetConfigManager();
        mAdvertisingIdInfo = Taboola.getTaboolaImpl().getAdvertisingIdInfo();
    }

    private void sendErrorToKusto(Context context, KustoDebugReport jsonError) {
        KustoHandler kustoHandler = new KustoHandler();
        // The report is sent asynchronously; the callbacks run later, possibly after the
        // constructor has returned.
        kustoHandler.sendEventToKusto(jsonError, new HttpManager.NetworkResponse() {
            @Override
            public void onResponse(HttpResponse response) {
                // Only an exact 200 clears the saved report; any other code, or the empty onError,
                // leaves it stored for a later attempt.
                if (response.mCode == 200){
                    SharedPrefUtil.setDebugEventMessage(context, null);
                    SharedPrefUtil.setDebugEventStacktrace(context, null);
                }
            }

            @Override
            public void onError(HttpError error) {

            }
        });
    }

    public static TaboolaJs getInstance() {
        return ourInstance;
    }

    @Override
    public TaboolaJs setLogLevel(int logLevel) {
        // With the monitor active the given level is replaced by 3, whatever the caller passed.
        if (isSdkMonitorEnabled()) {
            logLevel = 3;
        }
        Logger.setLogLevel(logLevel);

        return this;
    }

    /**
     * A null listener detaches the current one without starting an update; a non-null listener is
     * stored first and then triggers updateContent on that WebView's manager.
     */
    public void updateContent(final WebView webView, TaboolaUpdateContentListener listener) {
        String msg = "updateContent ";
        if (listener == null) {
            msg = "TaboolaUpdateContentListener was removed";
        }
        final WebViewManager webViewManager = mWebViewManagers.get(webView);
        if (webViewManager != null) {
            webViewManager.setOnUpdateContentListener(listener);
            if (listener != null) {
                webViewManager.updateContent();
            }
            Logger.d(TAG, msg);
        } else {
            Logger.e(TAG, "updateContent : webView not found!");
        }
    }

    /**
     * Called back when an update finishes; the view is invalidated before the listener is told, so
     * a redraw is already queued when the host reacts.
     */
    public void updateContentCompleted(final WebViewManager webViewManager) {
        if (webViewManager != null) {
            TaboolaUpdateContentListener taboolaUpdateContentListener = webViewManager.getOnUpdateContentListener();
            if (taboolaUpdateContentListener != null) {
                View webView = webViewManager.getWebView();
                if (webView != null) {
                    webView.invalidate();
                    webViewManager.getOnUpdateContentListener().onUpdateContentCompleted();
                    Logger.d(TAG, "UpdateContentCompletedListener.onUpdateContentCompleted()");
                } else {
                    Logger.d(TAG, "UpdateContentCompletedListener == null");
                }
            }
        }
    }

    //endregion

    //region Handling html clicks
    @Override
    @Deprecated
    public TaboolaJs setOnClickListener(TaboolaOnClickListener onClickListener) {
        // Deprecated global listener; getOnClickListener returns only this one, not the
        // per-WebView listeners set by the overload below.
        String msg = "setOnClickListener ";
        if (onClickListener == null) {
            msg = "TaboolaOnClickListener was removed";
        }
        Logger.d(TAG, msg);
        mOnClickListener = onClickListener;
        return this;
    }

    /**
     * Per-WebView listener stored on that view's manager; a view that has not been registered is
     * only logged, and the listener is dropped.
     */
    public TaboolaJs setOnClickListener(WebView webView, TaboolaOnClickListener onClickListener) {
        String msg = "setOnClickListener ";
        if (onClickListener == null) {
            msg = "TaboolaOnClickListener was removed";
        }
        Logger.d(TAG, msg);
        WebViewManager manager = mWebViewManagers.get(webView);
        if (manager != null) {
            manager.setOnClickListener(onClickListener);
        } else {
            Logger.e(TAG, "setOnClickListener: WebView is not registered");
        }
        return this;
    }

    public TaboolaJs setTaboolaUserActionListener(TaboolaUserActionListener listener) {
        String msg = "setTaboolaUserActionListener ";
        if (listener == null) {
            msg = "TaboolaUserActionListener was removed";
        }
        Logger.d(TAG, msg);
        mTaboolaUserActionListener = listener;
        return this;
    }
    //endregion

    //region Monitor Usage
    public void reportUserAction(int userAction, String message) {
        // Forwards the action to the global user-action listener when one is set; otherwise only
        // logs.
        if (mTaboolaUserActionListener != null) {
            mTaboolaUserActionListener.clickedOnAction(userAction, message);
            Logger.d(TAG, " mTaboolaUserActionListener.clickedOnAction()");
        } else {
            Logger.d(TAG, "mTaboolaUserActionListener == null");
        }
    }

    /**
     * The context is stored on every call, but binding, the main-looper Handler and the Messenger
     * are set up only while the flag is null, so a repeated call just sends another feature-set
     * request.
     */
    public void initSdkMonitor(Context applicationContext) {
        mApplicationContext = applicationContext;
        if (mIsSdkMonitorInstalled == null) {
            // Setting the flag before the binding work keeps a second call from binding the
            // service again; clear() resets it to null to allow setup again.
            mIsSdkMonitorInstalled = true; //it is to prevent to do this block two times
            mSdkMonitorManager = MonitorManager.getInstance(SdkDetailsHelper.getApplicationName(applicationContext));
            mSdkMonitorManager.bindService(applicationContext);
            Logger.setSdkMonitorManager(mSdkMonitorManager);
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            if (mMonitorMessenger == null) {
                // The Messenger wraps SdkJSMonitorHandler and goes with every feature-set request
                // sent below and in reportDeviceDataToMonitor.
                mMonitorMessenger = new Messenger(new SdkJSMonitorHandler());
            }
        }
        if (mIsSdkMonitorInstalled) {
            mSdkMonitorManager.sendGetFeatureSet(mMonitorMessenger, null);
        }
    }

    public boolean isShouldMonitorNetwork() {
        // Feature 4 missing (no features received yet, or not in the set) counts as "monitor", so
        // network monitoring defaults to on.
        TBNetworkMonitoring networkMonitoring = getFeature(4);
        return networkMonitoring == null || networkMonitoring.isShouldMonitor();
    }

    public void sendUrlToMonitor(final long timestamp, final String url) {
        // mHandler exists only after initSdkMonitor has run and is null again after clear(), so
        // this must be called between those two.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mSdkMonitorManager.sendNetworkCall(timestamp, url);
            }
        });
    }

    public Point getWidgetMonitorSize() {
        TBWidgetLayoutParamsChange widgetLayoutParamsChange;
        // Feature 7 holds a forced width and height; null means no override is available, and
        // callers must handle that.
        widgetLayoutParamsChange = TaboolaJs.getInstance().getFeature(7);
        if (widgetLayoutParamsChange != null) {
            return new Point(widgetLayoutParamsChange.getWidth(), widgetLayoutParamsChange.getHeight());
        }
        return null;
    }

    public MonitorManager getSdkMonitorManager() {
        return mSdkMonitorManager;
    }

    public boolean isSdkMonitorEnabled() {
        // Requires the setup block to have run and feature 2 not to ask for suspension; before any
        // features arrive, suspension reads as false.
        return mIsSdkMonitorInstalled != null && mIsSdkMonitorInstalled && !isSdkMonitorSuspended();
    }

    public boolean isSdkMonitorSuspended() {
        TBSuspendMonitor suspendMonitor = getFeature(2);
        return suspendMonitor != null && suspendMonitor.isShouldSuspend();
    }

    public void sendWebPlacementFetchContent(final String placementId, final String placementType,
                                             final String placementName, final HashMap<String, String> parameters) {
        // Posted to the main looper so the monitor call runs on the UI thread even when this is
        // invoked from another thread.
        if (isSdkMonitorEnabled()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mSdkMonitorManager.sendWebPlacementFetchContent(placementId, placementType, placementName, parameters);
                }
            });
        }
    }

    public void sendFetchContentParamsToMonitor(WebView webView, String url, HashMap<String, String> params) {
        // Unlike the call above, this runs on the caller's thread, and WebViews that are not
        // registered are skipped silently.
        if (isSdkMonitorEnabled()) {
            WebViewManager manager = mWebViewManagers.get(webView);
            if (manager != null) {
                manager.prepareAndSendParamsToMonitor(url, params);
            }
        }
    }

    public void reportDeviceDataToMonitor(String sdkData) {
        if (isSdkMonitorEnabled()) {
            // Same request as in initSdkMonitor, but it carries the device data string instead of
            // null.
            mSdkMonitorManager.sendGetFeatureSet(mMonitorMessenger, sdkData);
        }
    }
    //endregion

    public boolean shouldAllowNonOrganicClickOverride() {
        // Reflects the last value written by initializeGlobalFeatures, setPlacement or
        // setExtraProperties, whichever ran most recently.
        return mShouldAllowNonOrganicClickOverride;
    }

    public void openUrlInTabsOrBrowser(Context context, String url) {
        // A null or empty package uses the default tabs-or-browser path; otherwise the URL is
        // opened in the configured app.
        if (TextUtils.isEmpty(mForceClickOnPackage)) {
            OnClickHelper.openUrlInTabsOrBrowser(context, url);
        } else {
            OnClickHelper.openUrlInApp(context, url, mForceClickOnPackage);
        }
    }

    public TaboolaOnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void scrollToTop(WebView webView) {
        // A null WebView, or one without a context, is rejected before the map lookup; the new
        // Exception only supplies a stack trace for the log.
        if (webView == null || webView.getContext() == null) {
            Logger.e(TAG, "scrollToTop, WebView is not attached ", new Exception());
            return;
        }

        WebViewManager manager = mWebViewManagers.get(webView);
        if (manager == null) {
            Logger.e(TAG, "scrollToTop: WebView is not registered", new Exception());
            return;
        }

        // The native view is scrolled to the origin first, then the manager is told so it can do
        // its own scroll-to-top handling.
        webView.scrollTo(0, 0);
        manager.scrollToTop();
    }

    public void showProgressBar(WebView webView) {
        // Same guards as scrollToTop: reject a view with no context, then a view that has not been
        // registered.
        if (webView == null || webView.getContext() == null) {
            Logger.e(TAG, "showProgressBar, WebView is not attached ", new Exception());
            return;
        }

        WebViewManager manager = mWebViewManagers.get(webView);
        if (manager == null) {
            Logger.e(TAG, "showProgressBar: WebView is not registered", new Exception());
            return;
        }
        manager.showProgressBar();
    }

    public void notifyUpdateHeight(WebView webView) {
        // Same two guards; only a registered WebView with a context reaches the manager.
        if (webView == null || webView.getContext() == null) {
            Logger.e(TAG, "notifyUpdateHeight, WebView is not attached ", new Exception());
            return;
        }

        WebViewManager manager = mWebViewManagers.get(webView);
        if (manager == null) {
            Logger.e(TAG, "notifyUpdateHeight: WebView is not registered", new Exception());
            return;
        }
        manager.notifyUpdateHeight();
    }

    private boolean isMissingSdkFeatures() {
        // An empty array is treated like null, so getFeature returns null for every key until a
        // non-empty feature set arrives.
        return mSdkFeatures == null || mSdkFeatures.size() == 0;
    }

    public void setSdkFeatures(SparseArray<TBSdkFeature> features) {
        // The array must be stored before the checks below, because both feature 5 and the
        // suspension state that isSdkMonitorEnabled reads come from it.
        mSdkFeatures = features;
        TBSimCodeChange simCodeChange = getFeature(5);
        SdkDetailsHelper.verifyIfNeededToChangeSimCode(simCodeChange);
        if (isSdkMonitorEnabled()) {
            Logger.setSdkMonitorLevelActive();
        }
    }

    /**
     * The unchecked cast takes T from the caller's variable; if a feature key holds another
     * TBSdkFeature subtype, the ClassCastException appears at the caller's assignment, not here.
     */
    public <T extends TBSdkFeature> T getFeature(Integer feature) {
        if (isMissingSdkFeatures()) {
            return null;
        } else {
            return (T) mSdkFeatures.get(feature);
        }
    }

    @Override
    public TaboolaJs init(Context context) {
        return init(context, false);
    }

    public void clear() {
        if (mHandler != null) {
            // Pending posts such as monitor calls are dropped before the Handler is released.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mOnClickListener = null;
        mTaboolaUserActionListener = null;
        // Tear-down happens only when the monitor was bound; the flag is reset to null so a later
        // initSdkMonitor runs the full setup again.
        if (mIsSdkMonitorInstalled != null && mIsSdkMonitorInstalled) {
            if (mSdkMonitorManager != null) {
                mIsSdkMonitorInstalled = null;
                // mApplicationContext is still needed for unbinding, which is why it is nulled
                // only at the very end.
                mSdkMonitorManager.unbindService(mApplicationContext);
                Logger.setSdkMonitorManager(null);
                mSdkMonitorManager = null;
                mMonitorMessenger = null;
                if (mSdkFeatures != null) {
                    mSdkFeatures.clear();
                }
            }
        }
        mApplicationContext = null;
    }

    public TaboolaJs init(Context context, boolean isCalledFromStdInit) {
        // Only the application context is kept, which keeps an Activity passed in from being held
        // by this singleton.
        Context applicationContext = context.getApplicationContext();
        mIsCalledFromStdInit = isCalledFromStdInit;
        if (MonitorUtils.isSdkMonitorInstalled(applicationContext)) {
            initSdkMonitor(applicationContext);
        }
        return this;
    }

    @Override
    public TaboolaJs registerWebView(WebView webView) {
        // Same as the two-argument form with no render listener, so a kill-switch failure is not
        // reported to anyone.
        registerWebView(webView, null);
        return this;
    }

    public TaboolaJs setTag(WebView webView, String tag) {
        // Null or empty tags are rejected before the lookup, so an existing tag is never cleared
        // through this method.
        if (TextUtils.isEmpty(tag)) {
            Logger.e(TAG, "setTag: was set with empty tag");
            return this;
        }

        WebViewManager manager = mWebViewManagers.get(webView);
        if (manager != null) {
            manager.setTag(tag);
        } else {
            Logger.e(TAG, "setTag: WebView is not registered", new Exception());
        }
        return this;
    }

    public void fetchContent(WebView webView) {
        if (webView == null || webView.getContext() == null) {
            Logger.e(TAG, "fetchContent, WebView is not attached ", new Exception());
            return;
        }
        WebViewManager manager = mWebViewManagers.get(webView);
        if (manager == null) {
            Logger.e(TAG, "fetchContent: WebView is not registered", new Exception());
            return;
        }
        manager.fetchContent();
    }

    /**
     * Replaces the render listener on a registered view; for a view that is not registered it only
     * logs.
     */
    @Override
    public TaboolaJs setOnRenderListener(WebView webView, OnRenderListener onRenderListener) {
        WebViewManager manager = mWebViewManagers.get(webView);
        if (manager != null) {
            manager.setOnRenderListener(onRenderListener);
        } else {
            Logger.e(TAG, "setOnRenderListener: WebView is not registered");
        }
        return this;
    }

    public TaboolaJs setOnResizeListener(WebView webView, OnResizeListener onResizeListener) {
        WebViewManager manager = mWebViewManagers.get(webView);
        if (manager != null) {
            manager.setOnResizeListener(onResizeListener);
        } else {
            Logger.e(TAG, "setOnResizeListener: WebView is not registered");
        }
        return this;
    }

    @Override
    public TaboolaJs registerWebView(WebView webView, OnRenderListener renderListener) {
        // With the kill switch on, nothing is registered; the render listener gets onRenderFailed
        // with code INTERNAL_1 unless registration came from the standard init path.
        if (Taboola.getTaboolaImpl().isKillSwitchEnabled(null)) {
            if (renderListener != null && !mIsCalledFromStdInit) {
                renderListener.onRenderFailed(webView, "", "INTERNAL_1");
            }
            return this;
        }
        if (webView == null || webView.getContext() == null) {
            Logger.e(TAG, "registerWebView, WebView is not attached ", new Exception());
            return this;
        }
        // A duplicate registration keeps the existing manager but still runs the steps after this
        // block.
        if (mWebViewManagers.containsKey(webView)) {
            Logger.e(TAG, "registerWebView: WebView is already registered");
        } else {
            WebViewManager manager = new WebViewManager(webView, mNetworkManager, mAdvertisingIdInfo);
            manager.setOnRenderListener(renderListener);
            // The manager goes into the map before initializeGlobalFeatures, so the global
            // properties pushed just below already reach this new WebView.
            mWebViewManagers.put(webView, manager);
            manager.registerWebView();
        }

        initializeGlobalFeatures();
        if (isSdkMonitorEnabled()) {
            // The monitoring WebViewClient replaces any client the host set on this WebView; it is
            // installed only while feature 4 allows network monitoring.
            if (isShouldMonitorNetwork()) {
                webView.setWebViewClient(new MonitorWebViewClient());
            }
            WebView.setWebContentsDebuggingEnabled(true);
            Logger.d(TAG, "WebView.setWebContentsDebuggingEnabled(true)");
        }
        // Registers an observer that applies publisher and placement config once the page's JS
        // init data arrives.
        getPlacementFromWebView(webView);
        return this;
    }

    // Reads the global feature flags from config and pushes them to every registered non-widget WebView
    private void initializeGlobalFeatures() {
        // Each current field value is passed as the fallback, so a value set earlier through
        // setExtraProperties stays if configuration has none. The first two flags stay native-side
        // only; the other four are sent to the WebViews as strings such as "true".
        mShouldAllowNonOrganicClickOverride = mConfigManager.getConfigValue("allowNonOrganicClickOverride", mShouldAllowNonOrganicClickOverride);
        mForceClickOnPackage = mConfigManager.getConfigValue(PropertyResolver.resolve(ExtraProperty.FEATURE_FORCE_CLICK_ON_APP), mForceClickOnPackage);
        mDisableLocationInformation = mConfigManager.getConfigValue(PropertyResolver.resolve(ExtraProperty.DISABLE_LOCATION_COLLECTION), mDisableLocationInformation);
        mShouldAutoCollapseOnError = mConfigManager.getConfigValue(PropertyResolver.resolve(ExtraProperty.AUTO_COLLAPSE_ON_ERROR), mShouldAutoCollapseOnError);
        mShouldMobileLoaderSendDetailedErrorCodes = mConfigManager.getConfigValue(PropertyResolver.resolve(ExtraProperty.DETAILED_ERROR_CODES), mShouldMobileLoaderSendDetailedErrorCodes);
        mCheckHiddenWidget = mConfigManager.getConfigValue(PropertyResolver.resolve(ExtraProperty.VISIBLE_CHECK_HIDDEN_WIDGET), mCheckHiddenWidget);
        HashMap<String, String> globalProperties = new HashMap<>();
        globalProperties.put(PropertyResolver.resolve(ExtraProperty.DISABLE_LOCATION_COLLECTION), String.valueOf(mDisableLocationInformation));
        globalProperties.put(PropertyResolver.resolve(ExtraProperty.AUTO_COLLAPSE_ON_ERROR), String.valueOf(mShouldAutoCollapseOnError));
        globalProperties.put(PropertyResolver.resolve(ExtraProperty.DETAILED_ERROR_CODES), String.valueOf(mShouldMobileLoaderSendDetailedErrorCodes));
        globalProperties.put(PropertyResolver.resolve(ExtraProperty.VISIBLE_CHECK_HIDDEN_WIDGET), String.valueOf(mCheckHiddenWidget));
        setGlobalExtraProperty(globalProperties);
    }

    private void getPlacementFromWebView(WebView webView) {
        WebViewManager webViewManager = mWebViewManagers.get(webView);
        if (webViewManager == null) {
            return;
        }
        webViewManager.addJsInitDataObserver(new JsInitDataObserver() {
            @Override
            public void onData(String rawData) {
                try {
                    // Only a malformed raw string throws here; missing keys give null or ""
                    // through the opt getters, and the empty checks in setPublisher and
                    // setPlacement ignore those.
                    JSONObject data = new JSONObject(rawData);
                    JSONArray placementsArray = data.optJSONArray(KEY_CONFIGURATION_PARAMS_PLACEMENTS_ARRAY);
                    String publisher = data.optString(KEY_CONFIGURATION_PARAMS_PUBLISHER);
                    TaboolaJs.this.setPublisher(publisher);
                    // Only the first placement in the array is used; any further entries are
                    // ignored.
                    if (placementsArray != null && placementsArray.length() > 0) {
                        JSONObject jsonObject = placementsArray.optJSONObject(0);
                        if (jsonObject != null) {
                            String placement = jsonObject.optString(KEY_CONFIGURATION_PARAMS_PLACEMENT);
                            TaboolaJs.this.setPlacement(placement);
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "TaboolaJs | getPlacementFromWebView | JSONException = " + e.getLocalizedMessage());
                }
            }
        });
    }

    private void setPlacement(String placementName) {
        // Each per-placement lookup falls back to the current global field and overwrites it, and
        // the result is written back under the placement, so one placement's value becomes the
        // global one.
        if (!TextUtils.isEmpty(placementName) && !mIsCalledFromStdInit) {
            boolean extraProperty = mShouldAllowNonOrganicClickOverride = mConfigManager.getConfigValue(placementName, "allowNonOrganicClickOverride", mShouldAllowNonOrganicClickOverride);
            mConfigManager.set(placementName, "allowNonOrganicClickOverride", extraProperty);
            String forceClickKey = PropertyResolver.resolve(ExtraProperty.FEATURE_FORCE_CLICK_ON_APP);
            String extraProperty2 = mForceClickOnPackage = mConfigManager.getConfigValue(placementName, forceClickKey, mForceClickOnPackage);
            mConfigManager.set(placementName, forceClickKey, extraProperty2);
        }
    }

    private void setPublisher(String publisherName) {
        // An empty publisher name is ignored, so a missing config_publisher key leaves the remote
        // config request unsent.
        if (!TextUtils.isEmpty(publisherName)) {
            mConfigManager.setConfigDataFromRemoteWithPublisher(publisherName);
        }
    }

    @Override
    public TaboolaJs unregisterWebView(WebView webView) {
        Logger.d(TAG, "unregisterWebView() ");
        WebViewManager manager = mWebViewManagers.get(webView);
        if (manager == null) {
            Logger.e(TAG, "unregisterWebView: WebView is not registered");
            return this;
        }
        // The manager is unregistered and its render listener cleared before it leaves the map, so
        // no render callback reaches the host after this returns.
        manager.unregisterWebView();
        manager.setOnRenderListener(null);
        mWebViewManagers.remove(webView);
        return this;
    }

    public TaboolaJs setExtraProperties(WebView webView, Map<String, String> properties) {
        return setExtraProperties(webView, properties, null);
    }

    public TaboolaJs setExtraProperties(Map<String, String> properties) {
        // Builds the map of recognized keys with their final values; it is sent to all registered
        // non-widget WebViews at the end.
        HashMap<String, String> extraPropertiesWithVersionNumber = new HashMap<>();
        for (String propertyKey : properties.keySet()) {
            String propertyValue = properties.get(propertyKey);
            ExtraProperty knownProperty = ExtraProperty.getExtraProperty(propertyKey);
            // ExtraProperty constants not listed here fall through with no action and no log; only
            // UNRECOGNIZABLE is logged.
            switch (knownProperty) {
                case UNRECOGNIZABLE:
                    Logger.e(TAG, "setExtraProperties got unrecognized property. key = " + propertyKey);
                    break;
                case ALLOW_NON_ORGANIC_OVERRIDE_PROP:
                    // The caller's value is only the fallback: if configuration holds false for
                    // this key while the caller passes "true", the field becomes false and "false"
                    // is sent.
                    String allowNonOrganicOverride = String.valueOf(mShouldAllowNonOrganicClickOverride = mConfigManager.getConfigValue(propertyKey, Boolean.parseBoolean(propertyValue)));
                    setValueToConfigAndGlobalExtraProperty(extraPropertiesWithVersionNumber, propertyKey, allowNonOrganicOverride);
                    break;
                case FEATURE_FORCE_CLICK_ON_APP:
                    // The string is used as given, so an empty value can come back and switch
                    // openUrlInTabsOrBrowser to the default browser path.
                    mForceClickOnPackage = mConfigManager.getConfigValue(propertyKey, propertyValue);
                    setValueToConfigAndGlobalExtraProperty(extraPropertiesWithVersionNumber, propertyKey, mForceClickOnPackage);
                    break;
                case DISABLE_LOCATION_COLLECTION:
                    String disableLocationInformation = String.valueOf(mDisableLocationInformation = mConfigManager.getConfigValue(propertyKey, Boolean.parseBoolean(propertyValue)));
                    setValueToConfigAndGlobalExtraProperty(extraPropertiesWithVersionNumber, propertyKey, disableLocationInformation);
                    break;
                case DETAILED_ERROR_CODES:
                    String shouldSendDetailedErrorCodes = String.valueOf(mShouldMobileLoaderSendDetailedErrorCodes = mConfigManager.getConfigValue(propertyKey, Boolean.parseBoolean(propertyValue)));
                    setValueToConfigAndGlobalExtraProperty(extraPropertiesWithVersionNumber, propertyKey, shouldSendDetailedErrorCodes);
                    break;
                case AUTO_COLLAPSE_ON_ERROR:
                    String shouldAutoCollapseOnError = String.valueOf(mShouldAutoCollapseOnError = mConfigManager.getConfigValue(propertyKey, Boolean.parseBoolean(propertyValue)));
                    setValueToConfigAndGlobalExtraProperty(extraPropertiesWithVersionNumber, propertyKey, shouldAutoCollapseOnError);
                    break;
                case VISIBLE_CHECK_HIDDEN_WIDGET:
                    String checkHiddenWidget = String.valueOf(mCheckHiddenWidget = mConfigManager.getConfigValue(propertyKey, Boolean.parseBoolean(propertyValue)));
                    setValueToConfigAndGlobalExtraProperty(extraPropertiesWithVersionNumber, propertyKey, checkHiddenWidget);
                    break;
            }
        }
        // Empty when no key was recognized, and in that case setGlobalExtraProperty sends nothing.
        setGlobalExtraProperty(extraPropertiesWithVersionNumber);
        return this;
    }

    private void setGlobalExtraProperty(Map<String, String> extraPropertiesWithVersionNumber) {
        try {
            // Nothing is sent when no WebView is registered or the map is empty; widget WebViews
            // are always skipped.
            if (mWebViewManagers != null && !mWebViewManagers.isEmpty()) {
                if (!extraPropertiesWithVersionNumber.isEmpty()) {
                    for (WebView webView : mWebViewManagers.keySet()) {
                        if (!(webView instanceof TaboolaWidget)) {
                            // The same map instance is passed to each WebView, and the overload
                            // below rewrites its values in place, so each WebView receives the
                            // values as left by the previous pass.
                            setExtraProperties(webView, extraPropertiesWithVersionNumber);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
        }
    }

    private void setValueToConfigAndGlobalExtraProperty(Map<String, String> extraPropertiesWithVersionNumber, String propertyKey, String value) {
        try {
            // Config is written before the outgoing map, so if set() throws, the key is also left
            // out of what the WebViews receive.
            mConfigManager.set(propertyKey, value);
            extraPropertiesWithVersionNumber.put(propertyKey, value);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
        }
    }

    public TaboolaJs setUserId(WebView webView, String userId) {
        // A null view or an empty id does nothing; otherwise the id is sent only to this WebView
        // under the unified_id key.
        if (webView != null && !TextUtils.isEmpty(userId)) {
            HashMap<String, String> userIdMap = new HashMap<>(1);
            userIdMap.put("unified_id", userId);
            setExtraProperties(webView, userIdMap);
        }
        return this;
    }

    public TaboolaJs setExtraProperties(WebView webView, Map<String, String> properties, String placementName) {
        WebViewManager webViewManager = mWebViewManagers.get(webView);
        if (webViewManager != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                // Each value is replaced in the caller's own map by the config value for this
                // placement (a null placement means global), then written back, so the map passed
                // in is changed.
                entry.setValue(mConfigManager.getConfigValue(placementName, entry.getKey(), entry.getValue()));
                mConfigManager.set(placementName, entry.getKey(), entry.getValue());

            }
            // The manager gets the rewritten map only after every entry has been resolved and
            // written to config.
            webViewManager.setExtraProperties(properties);
        } else {
            Logger.e(TAG, "setExtraProperties: WebView is not registered");
        }
        return this;
    }

    public void refreshContent(WebView webView) {
        // A null view and a view that is not registered are logged under separate messages; only a
        // registered view is refreshed.
        if (webView != null) {
            WebViewManager webViewManager = mWebViewManagers.get(webView);
            if (webViewManager != null) {
                webViewManager.refreshContent();
            } else {
                Logger.e(TAG, "refreshContent : webViewManager not found!");
            }
        } else {
            Logger.e(TAG, "refreshContent : webView is null!");
        }
    }

    public void updatePassedAction(int userAction, String message, WebView webView) {
        // Per-WebView counterpart of reportUserAction: the action goes to that view's manager
        // instead of the global user-action listener.
        WebViewManager webViewManager = mWebViewManagers.get(webView);
        if (webViewManager != null) {
            webViewManager.updatePassedAction(userAction, message);
        } else {
            Logger.e(TAG, "updateAction : webView not found!");
        }
    }

}
