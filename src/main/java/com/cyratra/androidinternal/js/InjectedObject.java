/*
 * Exposes native methods to page script in a WebView through @JavascriptInterface, and relays
 * render, resize, click, data and monitoring events to the WebViewManager and its listeners.
 * Script calls arrive on a WebView background thread, so methods that touch views or listeners
 * post their work to a main-thread Handler, while simple getters answer at once. Observers wait
 * for the script's init-data call; the first one, added in the constructor, registers script
 * callbacks for carousel touches and content updates. After clearDependencies, pending posts are
 * dropped and most methods do nothing because of their null checks.
 */
package com.cyratra.androidinternal.js;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.TaboolaWebView;
import com.cyratra.androidinternal.api.TaboolaOnClickListener;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.utils.Logger;

import org.json.JSONObject;

import java.util.ArrayList;

// Do not obfuscate method names or class name here
@Keep
class InjectedObject {
    private final static String TAG = InjectedObject.class.getSimpleName();

    // JS data keys
    private final static String DATA_KEY_PUBLISHER_ID = "DATA_KEY_PUBLISHER_ID";

    // js events
    private static final String CAROUSEL_TOUCH_EVENT = "carouselTouchStart";
    private static final String UPDATE_CONTENT_COMPLETED_EVENT = "updateContentComplete";

    /**
     * Set only by onDataRetrieved and null until the page answers the request made in
     * onRenderSuccess, so a pre-click report can carry null.
     */
    private String mPublisherId;
    private Handler mMainHandler;
    private ArrayList<JsInitDataObserver> jsInitDataObservers;
    /**
     * Once true, addJsInitDataObserver refuses new observers, so every observer must be added
     * before the script reports init data.
     */
    private boolean onJsInitDataAvailableCalled;

    private NetworkManager mNetworkManager;

    // main references
    private WebViewManager mWebViewManager;
    private Context mActivityContext;

    public void addJsInitDataObserver(JsInitDataObserver jsInitDataObserver) {
        // A late observer is dropped rather than called at once, so it never sees the init data.
        if (onJsInitDataAvailableCalled) {
            Logger.e(TAG, "InjectedObject | addJsInitDataObserver | Not adding JsInitDataObserver. JS Init event already happened.");
            return;
        }
        jsInitDataObservers.add(jsInitDataObserver);
    }

    public InjectedObject(Context activityContext, WebViewManager webViewManager, NetworkManager networkManager) {
        mActivityContext = activityContext;
        mWebViewManager = webViewManager;
        mNetworkManager = networkManager;
        // Bound to the main looper, so posted runnables run on the UI thread where WebView and
        // listener calls belong.
        mMainHandler = new Handler(Looper.getMainLooper());

        jsInitDataObservers = new ArrayList<>();
        onJsInitDataAvailableCalled = false;
        // Added first, so on init the script callbacks are registered before any other observer
        // runs.
        addJsInitDataObserver(new JsInitDataObserver() {
            @Override
            public void onData(String appType) {
                addJsCallbacks(CAROUSEL_TOUCH_EVENT, UPDATE_CONTENT_COMPLETED_EVENT);
            }
        });
    }

    private void addCallbackOnEvent(final String jsEventCode, final String nativeCallback) {
        addCallbackOnEvent(jsEventCode, nativeCallback, false);
    }

    /**
     * For carouselTouchStart with no argument, the built script subscribes to that page event and
     * calls the native carouselTouchStart method below; with callbackHasArgument true, the
     * handler's single parameter a is forwarded. Names are inserted unescaped, so they must be
     * plain identifiers.
     */
    private void addCallbackOnEvent(final String jsEventCode, final String nativeCallback, final boolean callbackHasArgument) {
        // Posted because the caller is the init observer, which runs on the bridge thread, and
        // callJsFunction must run on the UI thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mWebViewManager != null) {
                    String arg = callbackHasArgument ? "a" : "";
                    String jsRegisterString = "taboolaBridge.on(\"" + jsEventCode + "\",  function(" + arg + "){ " + "taboolaNative." + nativeCallback + "(" + arg + ") })";
                    Logger.d(TAG, "addCallbackOnEvent | jsRegisterString = " + jsRegisterString);
                    mWebViewManager.callJsFunction(jsRegisterString);
                }

            }
        });
    }

    private void addJsCallbacks(String... callbackTitles) {
        for (String callback : callbackTitles) {
            addCallbackOnEvent(callback, callback);
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public String getDeviceData() {
        String deviceData = (mWebViewManager == null) ? "" : mWebViewManager.getDeviceData();

        Logger.d(TAG, "getDeviceData() called with [ " + deviceData + " ]");
        return deviceData;
    }

    @JavascriptInterface
    public boolean isMonitoringEnabled() {
        // Answered directly on the bridge thread and false once dependencies are cleared.
        return mWebViewManager != null && mWebViewManager.isSdkMonitorEnabled();
    }

    @JavascriptInterface
    public boolean isAlive() {
        if (mWebViewManager != null) {
            Logger.d(TAG, "isAlive: " + mWebViewManager.isAlive());
            return mWebViewManager.isAlive();
        }
        Logger.d(TAG, "isAlive called but mWebViewManager is null, return isAlive = false ");
        return false;
    }

    @JavascriptInterface
    public void onMonitorDataRetrieved(String placementName, String placementSessionId, String category) {
        // Monitor data is forwarded only while monitoring is on.
        if (mWebViewManager != null && mWebViewManager.isSdkMonitorEnabled()) {
            mWebViewManager.sendMonitorData(placementName, placementSessionId, category);
        }
    }

    @JavascriptInterface
    public int getLogLevel() {
        // Maps Android levels to the script's scale: VERBOSE and DEBUG give 0, INFO gives 1, ERROR
        // gives 2, and any other level such as WARN or ASSERT falls to 3.
        int androidLogLevel = Logger.getLogLevel();
        int jsLogLevel;
        switch (androidLogLevel) {
            case Log.ERROR:
                jsLogLevel = 2;
                break;
            case Log.INFO:
                jsLogLevel = 1;
                break;
            case Log.VERBOSE:
            case Log.DEBUG:
                jsLogLevel = 0;
                break;
            default:
                jsLogLevel = 3;
                break;
        }
        return jsLogLevel;
    }

    @JavascriptInterface
    public void onRenderSuccess(final String placementId, final int height) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mWebViewManager == null) {
                        return;
                    }

                    // Asks the page for its publisher id; the answer comes back later through
                    // onDataRetrieved under DATA_KEY_PUBLISHER_ID and is stored in mPublisherId.
                    String callJs = String.format("%1$s.onDataRetrieved(\"%2$s\", taboolaMobile.getPublisherId())", "taboolaNative", DATA_KEY_PUBLISHER_ID);
                    mWebViewManager.callJsFunction(callJs);

                    // The rendered flag is set before monitoring and listeners run, so they
                    // already see the rendered state.
                    mWebViewManager.setDidRender(true);

                    if (mWebViewManager.isSdkMonitorEnabled()) {
                        mWebViewManager.sendRenderSuccessful(placementId);
                    }

                    // On success the resize listener gets the height first, then the render
                    // listener is told.
                    OnResizeListener onResizeListener = mWebViewManager.getOnResizeListener();
                    if (onResizeListener != null) {
                        onResizeListener.onResize(mWebViewManager.getWebView(), placementId, height);
                    }

                    OnRenderListener onRenderListener = mWebViewManager.getOnRenderListener();
                    if (onRenderListener != null) {
                        onRenderListener.onRenderSuccessful(mWebViewManager.getWebView(), placementId, height);
                    }
                } catch (Exception e) {
                    // Listener exceptions are logged here so they do not escape the posted
                    // runnable on the main thread.
                    Logger.e(TAG, e.getMessage(), e);
                }
            }
        });
    }

    @JavascriptInterface
    public void onRenderFailure(final String placementId, final String errorMessage) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mWebViewManager == null) {
                        return;
                    }

                    if (mWebViewManager.isSdkMonitorEnabled()) {
                        mWebViewManager.sendRenderFailed(placementId);
                    }

                    // Runs after the monitoring report, and a null render listener is tolerated.
                    onRenderFailureRunLast(mWebViewManager.getOnRenderListener(), placementId, errorMessage);
                } catch (Exception e) {
                    Logger.e(TAG, e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Relies on mWebViewManager being non-null, which the caller checks inside the same runnable.
     */
    private void onRenderFailureRunLast(OnRenderListener onRenderListener, String placementId, String errorMessage) {
        if (onRenderListener != null) {
            onRenderListener.onRenderFailed(mWebViewManager.getWebView(), placementId, errorMessage);
        }
    }

    @JavascriptInterface
    public void onPlacementResize(final String placementId, final int height) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mWebViewManager != null) {
                    OnResizeListener onResizeListener = mWebViewManager.getOnResizeListener();
                    if (onResizeListener != null) {
                        onResizeListener.onResize(mWebViewManager.getWebView(), placementId, height);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void onDataRetrieved(String dataKey, String value) {
        // A null dataKey throws NullPointerException in a string switch, and unknown keys are
        // logged and ignored.
        switch (dataKey) {
            case DATA_KEY_PUBLISHER_ID:
                mPublisherId = value;
                break;
            default:
                Logger.e(TAG, "Unknown data key: " + dataKey);
        }
    }

    @JavascriptInterface
    public void onJsInitDataAvailable(String data) {
        // The flag is set before notifying, so an observer that tries to add another observer
        // during the loop is refused. Each call notifies every observer again, on the bridge
        // thread.
        onJsInitDataAvailableCalled = true;
        for (int i = 0; i < jsInitDataObservers.size(); i++) {
            jsInitDataObservers.get(i).onData(data);
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void updateContentComplete() {
        // Reached through the callback registered at init and run directly on the bridge thread,
        // without posting.
        if (mWebViewManager != null) {
            mWebViewManager.updateContentCompleted();
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void carouselTouchStart() {
        if (mWebViewManager != null) {
            WebView webView = mWebViewManager.getWebView();
            // Only the SDK's own WebView subclass reacts to the touch, and any other WebView is
            // ignored.
            if (webView instanceof TaboolaWebView) {
                ((TaboolaWebView)webView).carouselTouchStart();
            }
        }
    }

    @JavascriptInterface
    public void collectPendingEvents() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mWebViewManager == null) {
                    return;
                }
                mWebViewManager.collectPendingEvents();
            }
        });
    }

    /**
     * Receives the click event from JS and notifies the SDK publisher about it through the click listener.
     *
     * @param loggerUrl - logger url passed by taboola, opened or reported when an item is clicked.
     */
    @JavascriptInterface
    public void onClick(final String title, final String pageUrl, final String loggerUrl, final boolean isOrganic, final String itemId, final String placementName) {
        // Logs the click on the bridge thread, then does all the work in a runnable on the main
        // thread.
        Logger.d(TAG, "onClick() called with: title = [" + title + "], pageUrl = [" + pageUrl + "], loggerUrl = [" + loggerUrl + "]"
                + ", isOrganic = [" + isOrganic + "]" + ", itemId = [" + itemId + "], placementName = [" + placementName + "]");

        // run on UI thread
        mMainHandler.post(new Runnable() {
            @Override()
            public void run() {
                if (mWebViewManager == null) {
                    return;
                }

                // The pre-click report is sent for every click before the listener is asked, with
                // mPublisherId possibly null if the page has not answered yet.
                mNetworkManager.getTrackingHandler().reportPreClick(mActivityContext.getApplicationContext(), mPublisherId, pageUrl, mWebViewManager.getSdkType());

                // default click behavior
                boolean shouldExecuteClickEventWrapper = true;

                // prefer the WebViewManager's setting, fall back to the global one
                Boolean allowNonOrganicOverride = mWebViewManager.shouldAllowNonOrganicClickOverride();
                // Null means this WebViewManager has no setting of its own, so the global
                // singleton's value is used.
                if (allowNonOrganicOverride == null) {
                    allowNonOrganicOverride = TaboolaJs.getInstance().shouldAllowNonOrganicClickOverride();
                }

                TaboolaOnClickListener taboolaOnClickListenerFromWebViewManager = mWebViewManager.getOnClickListener();
                // take the default TaboolaOnClickListener as a fallback if not set on the WebViewManager.
                TaboolaOnClickListener onClickListener = (taboolaOnClickListenerFromWebViewManager != null) ? taboolaOnClickListenerFromWebViewManager : TaboolaJs.getInstance().getOnClickListener();

                if (mWebViewManager.isSdkMonitorEnabled()) {
                    mWebViewManager.sendPlacementClicked(placementName);
                }

                boolean sdkHandesOrganicClicksAutomatically = mWebViewManager.isOverrideOrganicClickEvents();
                if (onClickListener != null) {
                    Logger.d(TAG," onClickListener.onItemClick() called from main lopper from " + TAG);
                    String tag = mWebViewManager.getTag();
                    String eventId;

                    // With placementName "feed" and tag "t1" the event id is "feed##t1"; with a
                    // null or empty tag it is just "feed".
                    if (!TextUtils.isEmpty(tag)) {
                        eventId = placementName + "##" + tag;
                    } else {
                        eventId = placementName;
                    }

                    shouldExecuteClickEventWrapper = onClickListener.onItemClick(eventId, itemId, pageUrl, isOrganic);
                }else{
                    Logger.d(TAG,"onClickListener == null");
                }

                // A true result, or no listener at all, opens loggerUrl in tabs or the browser.
                // For false on an organic item, loggerUrl is requested directly when organic
                // events are overridden; otherwise the script fires the click. For false on a
                // non-organic item, the script fires the click only when the override is allowed,
                // and otherwise the URL is opened anyway.
                if (shouldExecuteClickEventWrapper) {
                    TaboolaJs.getInstance().openUrlInTabsOrBrowser(mActivityContext, loggerUrl);
                } else if (isOrganic) {
                    if (sdkHandesOrganicClicksAutomatically) {
                        mNetworkManager.getHttpManager().get(loggerUrl);
                    } else {
                        notifyClick(loggerUrl);
                    }
                } else if (allowNonOrganicOverride) {
                    // Taboola SDK override non organic click event behavior
                    notifyClick(loggerUrl);
                } else {
                    Logger.d(TAG, "onItemClick: Performing default click action even though click handler returned “false”." + "Can only override default click action for organic items");
                    TaboolaJs.getInstance().openUrlInTabsOrBrowser(mActivityContext, loggerUrl);
                }
            }
        });
    }

    // Lets the JS fire the click event for the given logger url.
    private void notifyClick(String loggerUrl) {
        if (mWebViewManager == null) {
            return;
        }
        // JSONObject.quote turns the URL into a quoted script string with its quotes and
        // backslashes escaped, so it stays one argument of fireClickEvent.
        String jsCallNotify = "taboolaMobile.fireClickEvent(" + JSONObject.quote(loggerUrl) + ")";
        mWebViewManager.callJsFunction(jsCallNotify);
    }

    @JavascriptInterface
    public void handleAttributionClick(final String targetUrl) {
        // Null or empty targets are logged and dropped before anything is posted.
        if (!TextUtils.isEmpty(targetUrl)) {
            mMainHandler.post(new Runnable() {
                @Override()
                public void run() {
                    if (mWebViewManager == null) {
                        return;
                    }
                    //Get context from WebViewManager's WebView
                    Context context = mWebViewManager.getWebView().getContext();
                    TaboolaJs.getInstance().openUrlInTabsOrBrowser(context, targetUrl);
                }
            });
        } else {
            Logger.d(TAG, "failed to open in tabs or browser, url is empty or null");
        }
    }

    @JavascriptInterface
    public void reportAction(int reportCode, String actionData){
        // Called directly on the bridge thread, without posting.
        if (mWebViewManager != null) {
            mWebViewManager.reportUserAction(reportCode, actionData);
        }
    }

    @JavascriptInterface
    public void onOrientationChange(final int orientation) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mWebViewManager != null) {
                    OnResizeListener onResizeListener = mWebViewManager.getOnResizeListener();
                    if (onResizeListener != null) {
                        onResizeListener.onOrientationChange(mWebViewManager.getWebView(), orientation);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public String getExternalRects() {
        // Returns an empty string once dependencies are cleared.
        return mWebViewManager == null ? "" : mWebViewManager.getVisibleBounds();
    }

    /**
     * Clean all references to the SDK consuming Activity / Fragment, in order to avoid memory leaks
     */
    public void clearDependencies() {
        // A null token removes every pending runnable from this handler, so none run after the
        // references below are cleared.
        mMainHandler.removeCallbacksAndMessages(null);
        mWebViewManager = null;
        jsInitDataObservers.clear();
        mActivityContext = null;
    }
}
