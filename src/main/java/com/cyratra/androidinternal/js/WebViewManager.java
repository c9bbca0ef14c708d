/*
 * Binds one WebView to the JavaScript side of the SDK and relays events between them.
 * registerWebView exposes an InjectedObject to page scripts under the name taboolaNative. Once the
 * advertising id lookup settles, it announces the registration. Events bound for JS go through
 * emitTaboolaBridgeEvent, which holds them in a map until collectPendingEvents releases them and
 * evaluates later ones at once. After the first render, layout changes and throttled scrolls push
 * the WebView and screen rectangles to JS. getDeviceData builds the device, consent and
 * extra-property JSON, monitor methods report placement lifecycle on the main thread, and
 * unregisterWebView drops the WebView.
 */
package com.cyratra.androidinternal.js;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.cyratra.androidinternal.OnScrollChangedListenerImpl;
import com.cyratra.androidinternal.Taboola;
import com.cyratra.androidinternal.api.TaboolaOnClickListener;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.configuration.PropertyResolver;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.listeners.TaboolaUpdateContentListener;
import com.cyratra.androidinternal.utils.CcpaUtil;
import com.cyratra.androidinternal.utils.ExtraProperty;
import com.cyratra.androidinternal.utils.GDPRUtils;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.MapUtils;
import com.cyratra.androidinternal.utils.SdkDetailsHelper;
import com.cyratra.androidinternal.utils.VisibilityUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;


/**
 * This class is responsible for managing the WebView object and a integrating it with the JS SDK.
 * We inject here functions into the WebView that can be called from the JS.
 */
public class WebViewManager implements ViewTreeObserver.OnScrollChangedListener {

    private static final String TAG = "WebViewManager";

    // Taboola Java Script Interface events
    private static final String CCPA_PS_KEY = "ccpaPs";
    /**
     * Event names below are passed as the first argument of the bridge emit call that
     * emitTaboolaBridgeEvent builds.
     */
    private static final String NOTIFY_EXTERNAL_RECTS = "notifyExternalRects";
    private static final String UPDATE_PASSED_ACTION = "updateAction";
    private static final String WEBVIEW_REGISTERED = "webviewRegistered";
    private static final String REFRESH_CONTENT = "refreshContent";
    private static final String UPDATE_CONTENT = "updateContent";

    // Taboola Java Script Bridge events
    private static final String EDIT_PROPERTIES = "editProperties";
    private static final String HIGHTLIGHT_PLACEMENT = "highlightPlacement";

    /**
     * Set to null by unregisterWebView; most paths check it, but fetchContent, registerWebView and
     * getDeviceData dereference it directly.
     */
    private WebView mWebView;
    private NetworkManager mNetworkManager;
    private AdvertisingIdInfo mAdvertisingIdInfo;
    /**
     * Created by registerWebView and cleared by unregisterWebView; until then
     * addJsInitDataObserver silently does nothing.
     */
    private InjectedObject injectedObject;
    private Runnable mNotifyOnScrollRunnable;
    /**
     * Assigned on the main thread shortly after construction, and only when the monitor is
     * enabled; otherwise it stays null and is passed as null to the render success and failure
     * reports.
     */
    private Messenger mWebViewMessenger;

    private String mTag;
    private String mConfigurationJsonString;
    /**
     * Extra properties merged across setExtraProperties calls, with later keys replacing earlier
     * ones; they are copied into every getDeviceData result.
     */
    private Map<String, String> mExtraData;
    private OnResizeListener mOnResizeListener;
    private OnRenderListener mOnRenderListener;
    private TaboolaOnClickListener mTaboolaOnClickListener;
    private TaboolaUpdateContentListener mTaboolaUpdateContentListener;
    /**
     * Gate for notifyExternalRects: until setDidRender(true), layout and scroll changes send
     * nothing and are not queued.
     */
    private boolean didRender;
    /**
     * Screen rectangle, filled on the first getVisibleBounds call and reused after that.
     */
    private JSONObject mNativeWindowRect;
    private boolean mIsAlive;
    /**
     * Events emitted before collectPendingEvents, keyed by event name, so a repeated event keeps
     * only its last parameters.
     */
    private Map<String, String> mEventCollector;
    private boolean mDidCollectEvents;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each placement name to the random id used for it in monitor reports during this
     * manager's lifetime.
     */
    private HashMap<String, String> mPlacementIdMap = new HashMap<>();
    /**
     * Scroll throttle window, also used as the delay of the trailing rect notification.
     */
    private static final long SCROLL_EVENT_DELAY_MS = 500;
    private OnScrollChangedListenerImpl mScrollChangedListenerImpl;
    private long mLastScrollEventSentTimestamp = 0;
    // Determine Organic and Non-Organic native advertising
    private boolean mDisableLocationCollection;
    /**
     * Stays null until setExtraProperties runs. From then on it is never null, because that method
     * always supplies a boolean default.
     */
    private Boolean mShouldAllowNonOrganicClickOverride = null;
    private boolean mIsUsedInTaboolaWidget = false;
    private String mMediatedVia;
    private boolean mEnableHorizontalScroll;
    private boolean mOverrideOrganicClickEvents = false;
    private boolean mCheckHiddenWidget;

    public WebViewManager(WebView webView, NetworkManager networkManager, AdvertisingIdInfo advertisingIdInfo) {
        mWebView = webView;
        mNetworkManager = networkManager;
        mAdvertisingIdInfo = advertisingIdInfo;
        // Any layout change with non-zero bounds re-sends the rectangles. A layout with all four
        // edges at zero is skipped, so a view with no real position does not overwrite the last
        // one sent.
        mWebView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (0 == left && 0 == top && 0 == right && 0 == bottom) {
                    return;
                }
                notifyExternalRects();
            }
        });
        // The trailing notification that onScrollChanged schedules; it rechecks mWebView because
        // unregisterWebView may have cleared it before the delay ends.
        mNotifyOnScrollRunnable = new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    notifyExternalRects();
                }
            }
        };
        if (isSdkMonitorEnabled()) {
            // Create a messenger to handle injected JS bridge communication.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mWebViewMessenger = new Messenger(new JsMonitorHandler(WebViewManager.this));
                }
            });
        }
    }

    public Boolean shouldAllowNonOrganicClickOverride() {
        return mShouldAllowNonOrganicClickOverride;
    }

    public boolean isOverrideOrganicClickEvents() {
        return mOverrideOrganicClickEvents;
    }

    /**
     * Handling communication with the JS SDK via the injected bridge
     */
    public static class JsMonitorHandler extends Handler {

        /**
         * A weak reference lets the manager be collected while the Messenger still exists;
         * messages that arrive afterwards are ignored.
         */
        private final WeakReference<WebViewManager> mWebViewManagerWeakReference;

        public JsMonitorHandler(WebViewManager webViewManager) {
            mWebViewManagerWeakReference = new WeakReference<>(webViewManager);
        }

        @Override
        public void handleMessage(Message msg) {
            WebViewManager webViewManager = mWebViewManagerWeakReference.get();
            if (webViewManager == null) {
                return;
            }

            switch (msg.what) {
                // Emits the highlight event with the placement name as a quoted JS string. If the
                // bundle has no name, toJsStringLiteral returns null and the event is emitted with
                // no argument.
                case 291: {
                    webViewManager.emitTaboolaBridgeEvent(HIGHTLIGHT_PLACEMENT, toJsStringLiteral(msg.getData().getString("PLACEMENT_NAME_BUNDLE_KEY")));
                    break;
                }
                case 231: {
                    // Builds the argument list "name,properties". A missing name becomes the JS
                    // literal null through String.valueOf, and the properties go through
                    // toJsJsonValue.
                    webViewManager.emitTaboolaBridgeEvent(EDIT_PROPERTIES, String.join("",
                            String.valueOf(toJsStringLiteral(msg.getData().getString("PLACEMENT_NAME_BUNDLE_KEY"))),
                            ",", toJsJsonValue(msg.getData().getString("WEB_NEW_PROPERTIES_JSON_BUNDLE_KEY"))));
                    break;
                }
            }
        }

        /**
         * Always produces one double-quoted JS string for a non-null input, whether or not the
         * caller already quoted it. For example, both home and "home" come out as "home". Input
         * that is not exactly one JSON string, such as trailing text after a quoted value, is
         * quoted as raw text.
         */
        private static String toJsStringLiteral(String value) {
            if (value == null) {
                return null;
            }
            try {
                JSONTokener tokener = new JSONTokener(value);
                Object parsed = tokener.nextValue();
                if (parsed instanceof String && !tokener.more()) {
                    return JSONObject.quote((String) parsed);
                }
            } catch (JSONException e) {
                Logger.d(TAG, "Placement name is not a string literal: " + e.getMessage());
            }
            return JSONObject.quote(value);
        }

        /**
         * Objects and arrays are passed through as re-serialized JSON, so {"a":1} stays {"a":1}. A
         * number, a string or text that fails to parse is quoted instead, so 5 becomes "5". A null
         * input becomes the JS literal null, so the emitted call is always well-formed.
         */
        private static String toJsJsonValue(String json) {
            if (json == null) {
                return "null";
            }
            try {
                Object parsed = new JSONTokener(json).nextValue();
                if (parsed instanceof JSONObject || parsed instanceof JSONArray) {
                    return parsed.toString();
                }
            } catch (JSONException e) {
                Logger.e(TAG, "Invalid properties json: " + e.getMessage());
            }
            return JSONObject.quote(json);
        }
    }

    public String getTag() {
        return mTag;
    }

    public boolean isAlive() {
        return mIsAlive;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public OnRenderListener getOnRenderListener() {
        return mOnRenderListener;
    }

    public TaboolaOnClickListener getOnClickListener() {
        return mTaboolaOnClickListener;
    }

    public TaboolaUpdateContentListener getOnUpdateContentListener() {
        return mTaboolaUpdateContentListener;
    }

    public OnResizeListener getOnResizeListener() {
        return mOnResizeListener;
    }

    public void setDidRender(boolean didRender) {
        this.didRender = didRender;
    }

    public void setOnClickListener(TaboolaOnClickListener onClickListener) {
        mTaboolaOnClickListener = onClickListener;
    }

    public void setOnUpdateContentListener(TaboolaUpdateContentListener updateContentListener) {
        mTaboolaUpdateContentListener = updateContentListener;
    }

    public void setOnResizeListener(OnResizeListener onResizeListener) {
        mOnResizeListener = onResizeListener;
    }

    public void setOnRenderListener(OnRenderListener onRenderListener) {
        mOnRenderListener = onRenderListener;
    }

    public void setExtraProperties(Map<String, String> extraProperties) {
        // Each flag falls back to its current value when the key is absent, so a later call that
        // omits a key keeps the earlier setting.
        mIsUsedInTaboolaWidget = MapUtils.getValueOrDefault(extraProperties, "isUsedInTaboolaWidget", mIsUsedInTaboolaWidget);
        mEnableHorizontalScroll = MapUtils.getValueOrDefault(extraProperties, "enableHorizontalScroll", mEnableHorizontalScroll);
        mDisableLocationCollection = MapUtils.getValueOrDefault(extraProperties, PropertyResolver.resolve(ExtraProperty.DISABLE_LOCATION_COLLECTION),
                mDisableLocationCollection);
        mCheckHiddenWidget = MapUtils.getValueOrDefault(extraProperties, PropertyResolver.resolve(ExtraProperty.VISIBLE_CHECK_HIDDEN_WIDGET), mCheckHiddenWidget);
        // Replaces a present "cdns" value in the caller's map with CcpaUtil's validated value
        // before the map is stored; the caller's map is edited in place.
        String ccpaPs = extraProperties.get("cdns");
        if (ccpaPs != null) {
            extraProperties.put("cdns", CcpaUtil.validateAndReturnCcpaValue(ccpaPs));
        }
        // These two keys are consumed here and removed, so they do not reach the device data as
        // plain string entries. Other recognised keys, such as isUsedInTaboolaWidget, stay in the
        // map.
        extraProperties.remove(PropertyResolver.resolve(ExtraProperty.DISABLE_LOCATION_COLLECTION));
        extraProperties.remove("enableHorizontalScroll");

        // mediatedVia is read only when the widget flag is set. It ends up in the SDK details that
        // getDeviceData builds.
        if (mIsUsedInTaboolaWidget) {
            mMediatedVia = extraProperties.get("mediatedVia");
        }

        mOverrideOrganicClickEvents = MapUtils.getValueOrDefault(extraProperties,
                PropertyResolver.resolve(ExtraProperty.OVERRIDE_ORGANIC_CLICK_EVENTS), mOverrideOrganicClickEvents);

        // The default is the current override, with null treated as false. After this line the
        // field is never null again.
        mShouldAllowNonOrganicClickOverride = MapUtils.getValueOrDefault(extraProperties, "allowNonOrganicClickOverride", mShouldAllowNonOrganicClickOverride != null && mShouldAllowNonOrganicClickOverride);
        // The first call adopts the passed map itself, and later calls copy their entries into it.
        // Keys are never removed between calls.
        if (mExtraData != null) {
            mExtraData.putAll(extraProperties);
        } else {
            mExtraData = extraProperties;
        }
    }

    private void notifyExternalRects() {
        if (mWebView != null && didRender) {
            emitTaboolaBridgeEvent(NOTIFY_EXTERNAL_RECTS, getVisibleBounds());
        }
    }

    /**
     * @return native window and webview coordinates
     */
    public String getVisibleBounds() {
        // On a JSONException the partially filled object is still returned, so JS may receive only
        // webViewRect or an empty object.
        JSONObject rectJson = new JSONObject();
        JSONObject webViewJson;
        JSONObject nativeWindowJson;
        try {
            // we're fetching the webview coordinates because we want to know where the webview sits within the app
            // i.e. the location of the webview within the native window (screen)
            webViewJson = VisibilityUtil.getViewJsonRect(mWebView);
            rectJson.put("webViewRect", webViewJson);
            // screen coordinates are computed once and cached
            if (mNativeWindowRect == null) {
                nativeWindowJson = VisibilityUtil.getScreenJsonRect();
                mNativeWindowRect = nativeWindowJson;
            }
            rectJson.put("nativeWindowRect", mNativeWindowRect);
        } catch (JSONException e) {
            Logger.e(TAG, "getVisibleBounds :: " + e.toString());
        }
        return rectJson.toString();
    }

    /**
     * Parameters are appended unquoted, so callers must pass a complete JS expression. For
     * example, updatePassedAction(2, "x") produces an emit call of 'updateAction' with
     * {"action":2,"data":"x"}. A null parameter gives a call with the event name alone.
     */
    public void emitTaboolaBridgeEvent(String event, String parameters) {
        if (!mDidCollectEvents) {
            // emitTaboolaBridgeEvent was called before 'collectPendingEvents', collect it to send later
            if (mEventCollector == null) {
                mEventCollector = new HashMap<>();
            }
            mEventCollector.put(event, parameters);
        } else {
            StringBuilder builder = new StringBuilder("taboolaBridge.emit('").append(event).append("'");
            if (parameters != null) {
                builder.append(",").append(parameters);
            }
            callJsFunction(builder.append(")").toString());
        }
    }

    public void collectPendingEvents() {
        // The flag is set before replaying so that the emitTaboolaBridgeEvent calls below evaluate
        // JS instead of adding back to the map. Replay order follows HashMap iteration, not the
        // order the events were emitted.
        mDidCollectEvents = true;
        if (mEventCollector != null) {
            for (Map.Entry<String, String> entry : mEventCollector.entrySet()) {
                emitTaboolaBridgeEvent(entry.getKey(), entry.getValue());
            }
        }
        mEventCollector = null;
    }

    public void addJsInitDataObserver(JsInitDataObserver jsInitDataObserver) {
        if (injectedObject != null) {
            injectedObject.addJsInitDataObserver(jsInitDataObserver);
        }
    }

    /**
     * Evaluates the given JavaScript in the WebView.
     */
    public void callJsFunction(final String functionWithParams) {
        // The result callback is null, so return values from these scripts are discarded; calls
        // after unregisterWebView do nothing.
        if (mWebView != null) {
            mWebView.evaluateJavascript(functionWithParams, null);
        }
    }

    public void reportUserAction(final int eventType, final String additionalParams) {
        // Posted to the main looper, so the report runs on the main thread whatever thread calls
        // this method.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                TaboolaJs.getInstance().reportUserAction(eventType, additionalParams);
            }
        });
    }

    private void addGdprInfo(JSONObject userInfo) throws JSONException {
        try {
            // Any exception from the consent lookups is logged and swallowed, so getDeviceData
            // still returns its other fields. The v1 and v2 blocks are independent, and both keys
            // can appear.
            if (mWebView == null) {
                return;
            }
            Context context = mWebView.getContext().getApplicationContext();

            //Gdpr v1
            if (GDPRUtils.getCmpPresentValue(context)) {
                JSONObject gdpr = getCmpDataJson(GDPRUtils.isSubjectToGdpr(context),
                        GDPRUtils.getConsentString(context));
                userInfo.put("gdpr", gdpr);
                Log.d(TAG, "GDPRInfo | v1 detected | json = " + gdpr.toString());
            }

            // GDPR v2
            if (GDPRUtils.getCmpPresentValueV2(context)) {
                JSONObject gdprV2 = getCmpDataJson(GDPRUtils.isSubjectToGdprV2(context),
                        GDPRUtils.getConsentStringV2(context));
                userInfo.put("gdprV2", gdprV2);
                Log.d(TAG, "GDPRInfo | v2 detected | json = " + gdprV2.toString());
            }
        } catch (Exception e) {//NOSONAR
            Logger.e(TAG, e.getMessage(), e);
        }
    }

    private void addCcpaInfo(JSONObject userInfo) throws JSONException {
        if (mWebView != null) {
            String ccpaPsValue = CcpaUtil.getAppPrivacyString(mWebView.getContext().getApplicationContext());
            // The key is added only for a non-empty privacy string; null or empty leaves userInfo
            // unchanged.
            if (!TextUtils.isEmpty(ccpaPsValue)) {
                userInfo.put(CCPA_PS_KEY, ccpaPsValue);
            }
        }
    }

    private void addHorizontalFlag(JSONObject userInfo) throws JSONException {
        if (mWebView != null) {
            // Both conditions must hold. The horizontal scroll flag alone has no effect unless the
            // widget flag is also set.
            if (mIsUsedInTaboolaWidget && mEnableHorizontalScroll) {
                userInfo.put("enableHorizontalScroll", true);
            }
        }
    }

    private JSONObject getCmpDataJson(boolean gdprApplies, String consentString) throws JSONException {
        JSONObject result = new JSONObject();
        // cmpStatus is always the string "0"; only gdprApplies and consentData vary.
        result.put("cmpStatus", "0");
        result.put("gdprApplies", gdprApplies);
        result.put("consentData", consentString);
        return result;
    }

    public String getDeviceData() {
        final JSONObject deviceData = new JSONObject();
        // Requires a live WebView, because it reads mWebView's context without a null check.
        JSONObject additionalData = SdkDetailsHelper.createSdkDetailsJSON(mWebView.getContext(), mMediatedVia, getSdkType(), mDisableLocationCollection);

        String advertisingId = mAdvertisingIdInfo.getAdvertisingId();
        try {
            deviceData.put("additional_data", additionalData);
            // An empty or null advertising id is sent as the string "undefined" rather than
            // omitted.
            deviceData.put("device", TextUtils.isEmpty(advertisingId) ? "undefined" : advertisingId);
            deviceData.put("user_opt_out", mAdvertisingIdInfo.isLimitedAdTrackingEnabled());
            // Extra data is written after device and user_opt_out, so a matching key overrides
            // those. Config, consent and horizontal fields written later override extra data in
            // turn.
            if (mExtraData != null) {
                for (Map.Entry<String, String> entry : mExtraData.entrySet()) {
                    deviceData.put(entry.getKey(), entry.getValue());
                }
            }
            // Also stores the configuration string in mConfigurationJsonString as a side effect of
            // building the map.
            deviceData.put("taboolaConfig", mConfigurationJsonString = Taboola.getTaboolaImpl().loadAndGetConfigManager().
                    getConfigurationAsJsonString());
            addGdprInfo(deviceData);
            addCcpaInfo(deviceData);
            addHorizontalFlag(deviceData);
        } catch (JSONException e) {
            Logger.e(TAG, "getDeviceData: fail " + e.toString(), e);
        }
        // Send data to monitor
        if (isSdkMonitorEnabled()) {
            // Runs after one second on the main thread. It adds the loader version to the same
            // JSONObject, after the string for the page has already been returned.
            // unregisterWebView cancels it if it has not run yet.
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reportToMonitor(deviceData);
                }
            }, 1000);
        }
        return deviceData.toString();
    }

    private void reportToMonitor(final JSONObject deviceData) {
        if (mWebView != null) {
            // Get the mobile loader version from the web view
            mWebView.evaluateJavascript("(function() { return MOBILE_LOADER_VERSION; })();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    try {
                        deviceData.put("mobileLoaderVersion", TextUtils.isEmpty(value) ? "undefined" : value);
                        TaboolaJs.getInstance().reportDeviceDataToMonitor(deviceData.toString());
                    } catch (Exception e) {//NOSONAR
                        Logger.e(TAG, e.toString(), e);
                    }
                }
            });
        } else {
            TaboolaJs.getInstance().reportDeviceDataToMonitor(deviceData.toString());
        }
    }

    public String getSdkType() {
        // Chooses between two SDK type labels by the widget flag set in setExtraProperties; the
        // label goes into device data and every monitor report.
        return mIsUsedInTaboolaWidget ? "Taboola Android SDK" : "Taboola Android SDK - JS";
    }

    /**
     * Should return whether the SDK monitor feature is enabled or not.
     *
     * @return true if and only if enabled
     */
    public boolean isSdkMonitorEnabled() {
        return TaboolaJs.getInstance().isSdkMonitorEnabled();
    }

    /**
     * Prepare data to be send to monitor
     *
     * @param placementName used to identify the placement in monitor
     */
    public void prepareAndSendParamsToMonitor(String placementName, HashMap<String, String> params) {
        if (isSdkMonitorEnabled()) {
            // Creates the placement id on first use here, so later monitor calls for the same name
            // report under the same id.
            String placementId = getPlacementId(placementName);
            TaboolaJs.getInstance().sendWebPlacementFetchContent(placementId, getSdkType(), placementName, params);
        }
    }

    /**
     * Sending monitor data to monitor
     *
     * @param placementName used to identify the placement in monitor
     */
    public void sendMonitorData(String placementName, String originalMobileAPIResponse, String modifiedResponse) {
        // Reads the map without creating an id, so placementId is null unless an earlier call
        // already registered this placement name.
        final String placementId = mPlacementIdMap.get(placementName);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                TaboolaJs.getInstance().getSdkMonitorManager().sendWebPlacementMonitorData(placementId, originalMobileAPIResponse, modifiedResponse);
            }
        });
    }

    /**
     * Sending placement render successful to monitor
     *
     * @param placementName used to identify the placement in monitor
     */
    public void sendRenderSuccessful(final String placementName) {
        // The id is resolved on the calling thread, but the report itself is posted to run on the
        // main thread.
        final String placementId = getPlacementId(placementName);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                TaboolaJs.getInstance().getSdkMonitorManager().sendWebPlacementRenderSuccess(placementId, getSdkType(), placementName, mWebViewMessenger);
            }
        });
    }

    /**
     * Sending placement clicked to monitor
     *
     * @param placementName used to identify the placement in monitor
     */
    public void sendPlacementClicked(String placementName) {
        final String placementId = getPlacementId(placementName);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                TaboolaJs.getInstance().getSdkMonitorManager().sendWebPlacementClicked(placementId);
            }
        });
    }


    /**
     * Sending placement render failure to monitor
     *
     * @param placementName used to identify the placement in monitor
     */
    public void sendRenderFailed(String placementName) {
        final String placementId = getPlacementId(placementName);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                TaboolaJs.getInstance().getSdkMonitorManager().sendWebPlacementRenderFailed(placementId, getSdkType(), placementName, mWebViewMessenger);
            }
        });
    }

    /**
     * Generate new placement IDs for monitor for this run session
     *
     * @param placementName used to identify the placement in monitor
     * @return Placement Id to be send to monitor
     */
    private String getPlacementId(String placementName) {
        // Returns the same random UUID for a placement name on every call. Ids are not shared
        // between managers and are lost when the manager is discarded.
        String placementId = mPlacementIdMap.get(placementName);
        if (placementId == null) {
            placementId = UUID.randomUUID().toString();
            mPlacementIdMap.put(placementName, placementId);
        }
        return placementId;
    }

    private void initScrollChangeListener() {
        // The guard keeps repeated registrations from adding this listener twice;
        // unregisterWebView resets it to null.
        if (mScrollChangedListenerImpl == null) {
            mScrollChangedListenerImpl = new OnScrollChangedListenerImpl(mWebView);
            mScrollChangedListenerImpl.addListener(this);
        }
    }

    @Override
    public void onScrollChanged() {
        // Leading-edge throttle with one trailing call. Say the last send was at 1000 ms: a scroll
        // at 1300 ms is ignored because 1500 is not below 1300. A scroll at 1600 ms notifies at
        // once and schedules one more notification for 2100 ms, which captures where the scroll
        // settled.
        final long currentTime = System.currentTimeMillis();
        final boolean postScrollEvent = mLastScrollEventSentTimestamp + SCROLL_EVENT_DELAY_MS < currentTime;

        if (postScrollEvent) {
            notifyExternalRects();
            //update last post time
            mLastScrollEventSentTimestamp = currentTime;

            // Remove previous callbacks
            mMainHandler.removeCallbacks(mNotifyOnScrollRunnable);
            // Wait 0.5 seconds and then notify
            mMainHandler.postDelayed(mNotifyOnScrollRunnable, SCROLL_EVENT_DELAY_MS);
        }
    }

    public void fetchContent() {
        // A null context is logged and nothing is fetched. Before collectPendingEvents the fetch
        // event is only queued.
        Context context = mWebView.getContext();
        if (context == null) {
            Logger.e(TAG, "fetchContent, WebView is not attached ", new Exception());
            return;
        }
        emitTaboolaBridgeEvent("fetchRbox", null);
    }

    public void scrollToTop() {
        // Runs the script directly, bypassing the pending-event map, so it has no effect if the
        // page has not loaded yet.
        callJsFunction("document.body.scrollTop = 0;");
    }

    public void showProgressBar() {
        callJsFunction("taboolaProgressBarShow()");
    }

    public void registerWebView() {
        // Must be called before events that depend on taboolaNative. Calling it twice replaces the
        // injected object under the same name.
        Context context = mWebView.getContext();
        if (context == null) {
            Logger.e(TAG, "registerWebView, WebView is not attached ", new Exception());
            return;
        }

        injectedObject = new InjectedObject(context, this, mNetworkManager);
        mWebView.addJavascriptInterface(injectedObject, "taboolaNative");
        // Registration waits for the advertising id only when none is cached yet. Success and
        // failure both finish the registration, and the mWebView check drops it if
        // unregisterWebView ran meanwhile.
        if (TextUtils.isEmpty(mAdvertisingIdInfo.getAdvertisingId())) {
            mAdvertisingIdInfo.updateAdvertisingIdAsync(context, new AdvertisingIdInfo.AdvertisingIdCallback() {
                @Override
                public void onIdRetrieved(String advertisingId) {
                    if (mWebView != null) {
                        onAdIdRetrieved();
                    }
                }

                @Override
                public void onIdUnavailable() {
                    if (mWebView != null) {
                        onAdIdRetrieved();
                    }
                }
            });
        } else {
            onAdIdRetrieved();
        }
    }

    private void onAdIdRetrieved() {
        initScrollChangeListener();
        // Marks the manager alive before emitting, and the registered event waits in the map until
        // collectPendingEvents.
        mIsAlive = true;
        emitTaboolaBridgeEvent(WEBVIEW_REGISTERED, null);
    }

    /**
     * Notifies the JS side with the 'onAttachedToWindow' event.
     */
    public void notifyUpdateHeight() {
        emitTaboolaBridgeEvent("onAttachedToWindow", null);
    }

    public void updateContentCompleted() {
        // Posted so that the completion callback runs on the main thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                TaboolaJs.getInstance().updateContentCompleted(WebViewManager.this);
            }
        });
    }

    public void updateContent() {
        emitTaboolaBridgeEvent(UPDATE_CONTENT, null);
    }

    public void updatePassedAction(int status, String errorMessage) {
        // status and errorMessage become the action and data fields of one JSON object passed as
        // the event argument; a null message leaves data out.
        JSONObject action = new JSONObject();
        try {
            action.put("action", status);
            action.put("data", errorMessage);
            String stringAction = action.toString();
            emitTaboolaBridgeEvent(UPDATE_PASSED_ACTION, stringAction);
        } catch (JSONException e) {
            Logger.e(TAG, "UpdatePassedAction : " + e.getMessage());
        }
    }

    public void refreshContent() {
        emitTaboolaBridgeEvent(REFRESH_CONTENT, null);
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void unregisterWebView() {
        // Clears the alive flag first. Removing every handler callback drops the pending scroll
        // notification and any delayed monitor reports.
        mIsAlive = false;
        if (mScrollChangedListenerImpl != null) {
            mScrollChangedListenerImpl.clear();
            mScrollChangedListenerImpl = null;
        }
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        // The interface is removed and the injected object cleared while mWebView is still set.
        // After mWebView is nulled, registerWebView, fetchContent and getDeviceData must not be
        // called, since they dereference it.
        mWebView.removeJavascriptInterface("taboolaNative");
        if (injectedObject != null) {
            injectedObject.clearDependencies();
            injectedObject = null;
        }
        mNotifyOnScrollRunnable = null;
        mOnResizeListener = null;
        mOnRenderListener = null;
        mWebView = null;
    }
}
