/*
 * WebView-based view that renders placement content through the TaboolaJs bridge singleton and
 * sizes itself to the height the page reports. Chained setters and XML attributes are merged with
 * per-placement ConfigManager values, and fetchContent then builds the extra-property map, reports
 * parameters to the monitor and loads a local or an online template. Render, resize and click
 * callbacks from the bridge fan out to the listeners and to an app-local broadcast, with at most
 * one success or failure event per load. Height is capped by a process-wide GPU size limit and by
 * a multiple of the display height. clearDependencies removes the listeners when the view
 * detaches, or when a scroll-view parent detaches.
 */
package com.cyratra.androidinternal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.cyratra.android.plus.R;
import com.cyratra.androidinternal.api.TaboolaOnClickListener;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.configuration.ConfigManager;
import com.cyratra.androidinternal.global_components.configuration.PropertyResolver;
import com.cyratra.androidinternal.js.OnRenderListener;
import com.cyratra.androidinternal.js.OnResizeListener;
import com.cyratra.androidinternal.js.TaboolaJs;
import com.cyratra.androidinternal.listeners.MediationEventListener;
import com.cyratra.androidinternal.listeners.TaboolaDetectAdEventsListener;
import com.cyratra.androidinternal.listeners.TaboolaEventListener;
import com.cyratra.androidinternal.listeners.TaboolaUpdateContentListener;
import com.cyratra.androidinternal.listeners.TaboolaUserActionListener;
import com.cyratra.androidinternal.utils.AssetUtil;
import com.cyratra.androidinternal.utils.CcpaUtil;
import com.cyratra.androidinternal.utils.ExtraProperty;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.MonitorUtils;
import com.cyratra.androidinternal.utils.SdkDetailsHelper;
import com.cyratra.androidinternal.utils.StringUtil;
import com.cyratra.androidinternal.utils.TaboolaSerializable;
import com.cyratra.androidinternal.utils.VisibilityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Typical sequence: construct, call setPublisher and setPlacement (both touch ConfigManager), then
 * the other setters and listeners, then fetchContent or refresh. reset returns the basic fields to
 * their defaults and blanks the page, but leaves most config-derived flags as they are.
 */
@Keep
@SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
public class TaboolaWidget extends TaboolaWebView implements TaboolaInterfaceComponent {

    // clearWebView loads this URL, and fetchContent treats a current URL equal to it as no page,
    // so a blanked widget always takes the full load path instead of a reload.
    public static final String ABOUT_BLANK_URL ="about:blank";
    // Equals the value onOrientationChange writes into mOrientation; it differs from portrait and
    // landscape, so calculateWidgetMaxHeight is forced to recompute.
    public static final int ORIENTATION_UNDEFINED = 0;
    // fetchContent records this as mInitialHeight when the view has no layout params. Like
    // MATCH_PARENT and WRAP_CONTENT it is negative, so resizeWidget treats the height as owned by
    // the widget and always applies the reported size.
    public static final int INVALID_HEIGHT = -3;
    // Placeholder pixel height given to a widget whose initial height is negative, so it starts
    // nearly collapsed until the page reports its real height.
    public static final int DUMMY_HEIGHT = 2;
    private static final String TAG = TaboolaWidget.class.getSimpleName();
    // Asset read by loadWebView for offline rendering; its format placeholders are filled
    // positionally by the eleven arguments passed to String.format there.
    private static final String HTML_TEMPLATE_FILE_NAME = "template.html";

    // WebView Parameters
    private boolean mIsAutoResizeHeight;
    // Page-view identifier sent to the template. setViewId(null) fills it with the current epoch
    // milliseconds as a decimal string, and fetchContent regenerates it unless IDs are kept and
    // one already exists.
    private String mViewID;

    private boolean mIsItemClickEnabled;
    // Map handed to the bridge by initJsExtraProperties on each fetch; entries persist across
    // fetches, and a later put for the same key overwrites the earlier value.
    private HashMap<String, String> mWebViewExtraProperties;
    private ConfigManager mConfigManager;
    private String mCcpaOptout;
    private boolean mDisableLocationCollection;
    private boolean mForceHeightMode;
    private AdvertisingIdInfo mAdvertisingIdInfo;
    private String mMode;
    private String mPublisher;
    private String mPageUrl;
    private String mPageType;
    private String mTargetType;
    private String mPlacement;
    private String mFramework;
    // Layout height seen on the first fetchContent, or INVALID_HEIGHT; null before that. A
    // negative value makes resizeWidget force every reported height, while a non-negative one
    // makes it bound content by the current layout height.
    private Integer mInitialHeight;
    private OnAttachStateChangeListenerImpl mOnAttachStateChangeListener;
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
    private OnScrollChangedListenerImpl mScrollChangedListenerImpl;
    private MediationEventListener mMediationEventListener;
    // Tracks Custom Tabs support and launch state; it is bound on attach and unbound on detach.
    private CCTabHandler mCCTabHandler = null;
    // Guards dispatchLoadFailed and dispatchLoadSuccessful so that only the first outcome of a
    // load is reported; each load path resets it to false before it starts.
    private boolean mHasDispatchedLoadEvent = false;
    private String mMediatedVia;
    private TaboolaEventListener mEventListener;
    private TaboolaDetectAdEventsListener mTaboolaDetectAdEventsListener;
    // Pending retry posted by scheduleResizeWidget; it is removed before every new schedule and at
    // the start of a real resize, so a superseded height is never applied later.
    private Runnable mRedoResizeForGpu;
    // When true, onMeasure clamps the measured height to the widget's maximum; setDefValues turns
    // it back on.
    private boolean mShouldForceHeight;
    private boolean mShouldAllowNonOrganicClickOverride = false;
    // When true, onDetachedFromWindow leaves the listeners registered. onAttachedToWindow sets it
    // when a scroll-view parent will trigger clearDependencies instead, and clearDependencies
    // resets it.
    private boolean mShouldKeepDependencies = false;
    // Enables the cache-size check at the end of resizeWidget; it is cleared as soon as that check
    // triggers a reload.
    private boolean shouldCheckCacheSize = false;
    // The value -1 means no duration is added to the online template URL.
    private float mProgressBarDuration = -1f;
    private String mProgressBarColor;

    // Scroll edit fields
    private boolean mIsScrollEnabled;
    // Debounce flag for scroll-triggered redraws. The first scroll event sets it and the 500 ms
    // runnable clears it, so only one pair of invalidations is queued per window.
    private boolean shouldIgnoreScrollEvents = false;
    private Handler mInvalidationHandler;
    // mScreenMaxHeight starts as one display height in updateMaxGPUSize and becomes twice the
    // display height in calculateWidgetMaxHeight. mWidgetMaxHeight is the smaller of that and the
    // GPU limit once the limit is known, and it is the cap used by resizeWidget and onMeasure.
    private int mScreenMaxHeight;
    private int mWidgetMaxHeight;

    // Static, so one value is shared by every widget in the process. 0 means not yet resolved,
    // which makes resizeWidget postpone. It is filled from GLHelper's cache or from its
    // asynchronous query in updateMaxGPUSize.
    private static int sMaxWidgetSizeGpu;
    // Diagnostic map sent to the monitor by notifyFetchContent; it holds every raw extra property
    // together with the current widget state.
    private HashMap<String, String> mFetchContentParams = new HashMap<>();
    private String mUserId;
    private boolean mShouldHideScrollBars;
    private boolean mShouldAllowFileAccessInWebview = false;
    // Defaults to true, so mViewID survives reset and refresh; config or the KEEP_VIEW_ID extra
    // property can turn it off.
    private boolean mShouldKeepViewId = true;
    // Actions queued by setAction, serialized to a JSON array under initActions on every fetch; it
    // is created lazily, so null means no action was queued.
    private List<Map> mPassedActionList;
    private boolean mShouldAutoCollapseOnError = true;
    private boolean mShouldMobileLoaderSendDetailedErrorCodes = false;
    private boolean mCheckHiddenWidget = true;
    private String mWidgetStyle;
    private String mPageId;
    // Last orientation handled by calculateWidgetMaxHeight; it starts at 0, so the first call
    // always recomputes the caps.
    private int mOrientation;

    // Programmatic constructor: applies defaults and WebView settings but reads no XML attributes.
    public TaboolaWidget(Context context) {
        super(context);
        initWidgetSettings();
    }

    // Inflation constructor. initWidgetSettings runs first so that defaults exist for
    // parseXmlAttributes to fall back on, and so that setPlacement finds a ConfigManager.
    public TaboolaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidgetSettings();
        parseXmlAttributes(context, attrs);
        Logger.d(TAG, "initialized basic components");
    }

    public TaboolaWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidgetSettings();
        parseXmlAttributes(context, attrs);
        Logger.d(TAG, "initialized basic components");
    }

    //region Public Setters
    public TaboolaWidget setPublisher(String publisher) {
        // Null or empty values are ignored. A non-empty publisher also asks ConfigManager to load
        // remote configuration for that publisher.
        if (publisher != null && !publisher.isEmpty()) {
            mPublisher = publisher;
            mConfigManager.setConfigDataFromRemoteWithPublisher(publisher);
        }

        return this;
    }

    public TaboolaWidget setMode(String mode) {
        if (mode != null && !mode.isEmpty()) {
            mMode = mode;
        }
        return this;
    }

    public TaboolaWidget setPlacement(String placement) {
        // Besides storing the name, initializeFeatures re-reads every per-placement flag from
        // ConfigManager, so values set earlier through setters act only as fallbacks.
        // setExtraProperties looks values up under mPlacement, so it gets per-placement config
        // only after this call.
        if (placement != null && !placement.isEmpty()) {
            mPlacement = placement;
            initializeFeatures(placement);
        }

        return this;
    }

    public TaboolaWidget setPageType(String pageType) {
        if (pageType != null && !pageType.isEmpty()) {
            mPageType = pageType;
        }

        return this;
    }


    public TaboolaWidget setTargetType(String targetType) {
        if (targetType != null && !targetType.isEmpty()) {
            mTargetType = targetType;
        }

        return this;
    }


    public TaboolaWidget setPageUrl(String pageUrl) {
        if (pageUrl != null && !pageUrl.isEmpty()) {
            mPageUrl = pageUrl;
        }

        return this;
    }

    public TaboolaWidget setPageId(String pageId) {
        if (pageId != null && !pageId.isEmpty()) {
            mPageId = pageId;
        }

        return this;
    }

    public TaboolaWidget setOptionalWidgetStyle(String widgetStyle) {
        // Unlike the other string setters, stores the value as given, including null or empty.
        mWidgetStyle = widgetStyle;
        return this;
    }

    public TaboolaWidget setViewId(String viewId) {
        // Null or empty input produces an ID from System.currentTimeMillis.
        if (!TextUtils.isEmpty(viewId)) {
            mViewID = viewId;
        } else {
            mViewID = Long.toString(System.currentTimeMillis());
        }

        return this;
    }

    // Overloads View.setTag(Object). A String argument resolves to this method, so the tag goes to
    // the bridge and the View's own tag is left unchanged.
    public TaboolaWidget setTag(String tag) {
        TaboolaJs.getInstance().setTag(this, tag);
        return this;
    }

    public TaboolaWidget setUserId(String userId) {
        // Kept for the monitor, where it is sent as unified_id, and forwarded to the bridge at
        // once.
        mUserId = userId;
        TaboolaJs.getInstance().setUserId(this, mUserId);
        return this;
    }

    public TaboolaWidget setMediatedVia(String mediatedVia) {
        mMediatedVia = mediatedVia;
        return this;
    }

    public TaboolaWidget setAutoResizeHeight(boolean shouldAutoResizeHeight) {
        mIsAutoResizeHeight = shouldAutoResizeHeight;
        return this;
    }

    public TaboolaWidget setScrollEnabled(boolean shouldScroll) {
        // updateScrollBehaviour then updates the vertical scroll bar, unless scroll bars are
        // hidden.
        mIsScrollEnabled = shouldScroll;
        updateScrollBehaviour();
        return this;
    }

    public TaboolaWidget setTextZoom(int textZoom) {
        getSettings().setTextZoom(textZoom);
        return this;
    }

    // When false, onItemClick skips the event listener and returns true to the bridge.
    @Deprecated
    public void setItemClickEnabled(boolean isItemClickEnabled) {
        mIsItemClickEnabled = isItemClickEnabled;
    }

    // The deprecated command setters and pushCommands all route to setExtraProperties.
    @Deprecated
    public TaboolaWidget setOptionalModeCommands(HashMap<String, String> passedProperties) {
        return setExtraProperties(passedProperties);
    }

    @Deprecated
    public TaboolaWidget setOptionalPageCommands(HashMap<String, String> passedProperties) {
        return setExtraProperties(passedProperties);
    }

    @Deprecated
    public void pushCommands(@NonNull HashMap<String, String> passedProperties) {
        setExtraProperties(passedProperties);
    }

    // Each recognized key updates its field. A value ConfigManager already holds for the current
    // placement is looked up with the passed string only as the fallback, and the result is
    // written back to ConfigManager. The caller's map is modified: recognized keys with a non-null
    // value are removed from it. Only unrecognized or null-valued entries therefore reach
    // mWebViewExtraProperties through putAll, besides the flags that some cases copy in
    // explicitly.
    public TaboolaWidget setExtraProperties(@Nullable HashMap<String, String> extraProperties) {
        if (extraProperties != null && !extraProperties.isEmpty()) {

            Iterator<String> iterator = extraProperties.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = extraProperties.get(key);
                // Starts true for any non-null value; the UNRECOGNIZABLE and default branches
                // reset it, so those keys stay in the map and are forwarded to the page.
                boolean valueFound = value != null;

                // collect all extra properties and pass them to monitor for debug purpose
                mFetchContentParams.put(key, value);

                // Example: "true" under an unknown key keeps valueFound false, stays in the map
                // and is stored in ConfigManager. Under FORCE_FIXED_HEIGHT it sets
                // mShouldForceHeight and is removed from the map, but it is added back to
                // mWebViewExtraProperties as a string.
                switch (ExtraProperty.getExtraProperty(key)) {
                    case ALLOW_NON_ORGANIC_OVERRIDE_PROP:
                        // In this case and the next three, the config lookup uses a fixed
                        // camelCase name while the write-back uses the passed key.
                        mShouldAllowNonOrganicClickOverride = mConfigManager.getConfigValue(mPlacement, "allowNonOrganicClickOverride", Boolean.parseBoolean(value));
                        mConfigManager.set(mPlacement, key, mShouldAllowNonOrganicClickOverride);
                        break;
                    case USE_ONLINE_TEMPLATE:
                        mIsOnline = mConfigManager.getConfigValue(mPlacement, "useOnlineTemplate", Boolean.parseBoolean(value));
                        mConfigManager.set(mPlacement, key, mIsOnline);
                        break;
                    case KEEP_DEPENDENCIES_PROP:
                        mShouldKeepDependencies = mConfigManager.getConfigValue(mPlacement, "keepDependencies", Boolean.parseBoolean(value));
                        mConfigManager.set(mPlacement, key, mShouldKeepDependencies);
                        break;
                    case ENABLE_HORIZONTAL_SCROLL_PROP:
                        mEnableHorizontalScroll = mConfigManager.getConfigValue(mPlacement, "enableHorizontalScroll", Boolean.parseBoolean(value));
                        mConfigManager.set(mPlacement, key, mEnableHorizontalScroll);
                        break;
                    case FORCE_FIXED_HEIGHT:
                        mShouldForceHeight = mConfigManager.getConfigValue(mPlacement, key, Boolean.parseBoolean(value));
                        mConfigManager.set(mPlacement, key, mShouldForceHeight);
                        mWebViewExtraProperties.put(key, String.valueOf(mShouldForceHeight));
                        break;
                    case HIDE_SCROLLING_BARS:
                        mShouldHideScrollBars = mConfigManager.getConfigValue(mPlacement, key, Boolean.parseBoolean(value));
                        mConfigManager.set(mPlacement, key, mShouldHideScrollBars);
                        syncScrollBarsWithFlag();
                        break;
                    case ALLOW_FILE_ACCESS:
                        mShouldAllowFileAccessInWebview = mConfigManager.getConfigValue(mPlacement, key, Boolean.parseBoolean(value));
                        mConfigManager.set(mPlacement, key, mShouldAllowFileAccessInWebview);
                        // The WebSettings change applies to this WebView immediately, before any
                        // fetch.
                        getSettings().setAllowFileAccess(mShouldAllowFileAccessInWebview);
                        break;
                    case CCPA_DNS:
                        // CcpaUtil validates the raw value first, and its result, not the raw
                        // string, is the fallback for the config lookup.
                        String ccpaValue = CcpaUtil.validateAndReturnCcpaValue(value);
                        mCcpaOptout = mConfigManager.getConfigValue(mPlacement, key, ccpaValue);
                        mConfigManager.set(mPlacement, key, mCcpaOptout);
                        break;
                    case DISABLE_LOCATION_COLLECTION:
                        mDisableLocationCollection = mConfigManager.getConfigValue(mPlacement, key, Boolean.parseBoolean(value));
                        mConfigManager.set(mPlacement, key, mDisableLocationCollection);
                        mWebViewExtraProperties.put(key, String.valueOf(mDisableLocationCollection));
                        break;
                    case KEEP_VIEW_ID:
                        mShouldKeepViewId = mConfigManager.getConfigValue(mPlacement, key, Boolean.parseBoolean(value));
                        mConfigManager.set(mPlacement, key, mShouldKeepViewId);
                        break;
                    case AUTO_COLLAPSE_ON_ERROR:
                        mShouldAutoCollapseOnError = mConfigManager.getConfigValue(mPlacement, key, Boolean.parseBoolean(value));
                        mConfigManager.set(mPlacement, key, mShouldAutoCollapseOnError);
                        mWebViewExtraProperties.put(key, String.valueOf(mShouldAutoCollapseOnError));
                        break;
                    case DETAILED_ERROR_CODES:
                        mShouldMobileLoaderSendDetailedErrorCodes = mConfigManager.getConfigValue(mPlacement, key, Boolean.parseBoolean(value));
                        mConfigManager.set(mPlacement, key, mShouldMobileLoaderSendDetailedErrorCodes);
                        mWebViewExtraProperties.put(key, String.valueOf(mShouldMobileLoaderSendDetailedErrorCodes));
                        break;
                    case VISIBLE_CHECK_HIDDEN_WIDGET:
                        mCheckHiddenWidget = mConfigManager.getConfigValue(mPlacement, key, Boolean.parseBoolean(value));
                        mConfigManager.set(mPlacement, key, mCheckHiddenWidget);
                        mWebViewExtraProperties.put(key, String.valueOf(mCheckHiddenWidget));
                        break;
                    case UNRECOGNIZABLE:
                        Logger.d(TAG,"setExtraProperties key = " + key + " will be sent to rbox");
                        //this case purpose is to avoid unnecessary removals if there is no attached value
                        valueFound = false;
                        break;
                    default:
                        valueFound = false;
                        break;
                }

                // Handled SDK properties with a value are removed from the map; any other property is stored
                // in ConfigManager, keeping a value that is already there.
                if (valueFound) {
                    // Removal goes through the iterator because removing through the map while
                    // iterating its key set would throw ConcurrentModificationException.
                    iterator.remove();
                } else {
                    mConfigManager.set(mPlacement, key, mConfigManager.getConfigValue(mPlacement, key, value));
                }
            }

            // This is written before putAll, so a caller-supplied isUsedInTaboolaWidget entry
            // replaces it; initJsExtraProperties sets it back to "true" on each fetch.
            mWebViewExtraProperties.put("isUsedInTaboolaWidget", "true");
            mWebViewExtraProperties.putAll(extraProperties);
        }

        return this;
    }


    public TaboolaWidget setProgressBarEnabled(boolean enabled) {
        mProgressBarEnabled = enabled;
        return this;
    }

    public TaboolaWidget setProgressBarColor(@ColorInt int color) {
        // -1 is the default parseXmlAttributes passes when the attribute is absent, and it is
        // treated as no color. Any other value is stored as a hex string produced by StringUtil.
        if (color != -1) {
            mProgressBarColor = StringUtil.colorToHexString(color);
        }
        return this;
    }

    public TaboolaWidget setProgressBarDuration(float duration) {
        // A negative duration is rejected and the previous value is kept; that value is -1 until a
        // valid duration has been set.
        if (duration >= 0) {
            mProgressBarDuration = duration;
        } else {
            Logger.w(TAG, "setProgressBarDuration | Duration cannot be negative. Using default duration: " + mProgressBarDuration);
        }
        return this;
    }

    public void showProgressBar() {
        // Forwards to the bridge only when the progress bar is enabled.
        if (mProgressBarEnabled) {
            TaboolaJs.getInstance().showProgressBar(this);
        } else {
            Logger.w(TAG, "progress bar is manually disabled");
        }
    }

    // Returns a new client on every call; initWidgetSettings installs one of them. Console
    // messages go to Logger, and returning true marks them as handled. Alerts keep the default
    // behaviour.
    @Override
    public WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {

            private final String TAG = WebChromeClient.class.getSimpleName();

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Logger.d(TAG, consoleMessage.message() + ", source: " + consoleMessage.sourceId() + " From line " + consoleMessage.lineNumber());
                return true;
            }

            @Override
            public boolean onJsAlert(final WebView view, String url, String message, final JsResult result) {
                Logger.d(TAG, "onJsAlert :: " + message);
                return super.onJsAlert(view, url, message, result);
            }

        };
    }

    // Also creates a fresh client on each call. Main-frame load errors end in dispatchLoadFailed,
    // which reports at most once per load.
    @Override
    public WebViewClient getWebViewClient() {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On API 23+ this callback also fires for subresource errors. Only main-frame errors
                // are forwarded to the legacy overload so both paths share one handler.
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                dispatchLoadFailed(description);
            }
        };
        Logger.d(TAG, "getWebViewClient :: initialized");
        return webViewClient;
    }
    //endregion

    //region Public Getters
    public String getPublisher() {
        return mPublisher;
    }

    public String getMode() {
        return mMode;
    }

    public String getPlacement() {
        return mPlacement;
    }

    public String getPageUrl() {
        return mPageUrl;
    }

    public String getPageType() {
        return mPageType;
    }

    public String getPageId() {
        return mPageId;
    }

    public String getOptionalWidgetStyle() {
        return mWidgetStyle;
    }

    public String getTargetType() {
        return mTargetType;
    }

    public int getTextZoom() {
        return getSettings().getTextZoom();
    }

    public boolean isAutoResizeHeight() {
        return mIsAutoResizeHeight;
    }

    public boolean isScrollEnabled() {
        return mIsScrollEnabled;
    }

    @Deprecated
    public boolean isItemClickEnabled() {
        return mIsItemClickEnabled;
    }


    public TaboolaEventListener getTaboolaEventListener() {
        return mEventListener;
    }

    //endregion

    //region Public Methods
    public TaboolaWidget setTaboolaEventListener(TaboolaEventListener eventListener) {
        mEventListener = eventListener;
        // The bridge click listener is registered only here, so item clicks reach onItemClick only
        // after this setter has run at least once.
        updateClickListener();
        return this;
    }

    public TaboolaWidget setTaboolaDetectAdEventsListener(TaboolaDetectAdEventsListener taboolaDetectAdEventsListener) {
        mTaboolaDetectAdEventsListener = taboolaDetectAdEventsListener;
        return this;
    }

    public TaboolaWidget setMediationEventListener(MediationEventListener mediationEventListener) {
        mMediationEventListener = mediationEventListener;
        return this;
    }

    public TaboolaWidget setTaboolaUserActionListener(TaboolaUserActionListener listener) {
        // The listener goes to the bridge singleton without a widget argument, and
        // clearDependencies on any widget sets it back to null.
        TaboolaJs.getInstance().setTaboolaUserActionListener(listener);
        return this;
    }

    public TaboolaWidget refresh() {
        fetchContent();
        return this;
    }

    public TaboolaWidget reset() {
        // Empties publisher, mode, placement, page type and page URL, so a following fetch fails
        // with missing parameters until they are set again. The view ID is replaced only when IDs
        // are not kept.
        setDefValues();
        clearWebView();
        return this;
    }

    /**
     * Sends an update to the placement
     *
     * @param listener callback for the update result
     */
    public void updateContent(TaboolaUpdateContentListener listener) {
        TaboolaJs.getInstance().updateContent(this, listener);
    }

    /**
     * Adds a passed action that is sent to the placement with the extra properties on the next fetch
     *
     * @param action action id
     * @param data   further element needed by the passed action
     */

    public TaboolaWidget setAction(int action, String data) {
        Map<String, String> actionMap = new HashMap<>();
        actionMap.put("action", String.valueOf(action));
        actionMap.put("data", data);
        if (mPassedActionList == null) {
            mPassedActionList = new ArrayList<>();
        }

        // Each call appends a new map, even for a repeated action id. For example, setAction(3,
        // "x") twice queues two entries of action "3" with data "x".
        mPassedActionList.add(actionMap);
        return this;
    }

    /**
     * Updates a passed action that was previously set with {@link #setAction(int, String)}
     *
     * @param action action id that would be replaced in the given action
     * @param data   further element needed by the passed action
     */
    public void updateAction(int action, String data) {
        TaboolaJs.getInstance().updatePassedAction(action, data, this);
    }

    /**
     * @param level Log level passed to TaboolaJs to filter its logs
     */
    public void setLogLevel(int level) {
        TaboolaJs.getInstance().setLogLevel(level);
    }

    /**
     * This method is used to set whether we want to intercept the scroll or not.if set to true the AutoResizeHeight will be deactivated and ScrollEnabled will be activated
     *
     * @param interceptScroll
     */
    public void setInterceptScroll(boolean interceptScroll) {
        mShouldInterceptScroll = interceptScroll;
        // Turning interception off leaves auto-resize and scrolling as they were.
        if (mShouldInterceptScroll) {
            setAutoResizeHeight(false);
            setScrollEnabled(true);
        }
    }

    public void notifyUpdateHeight() {
        // Asks the bridge to report the height again; onAttachedToWindow calls this too.
        TaboolaJs.getInstance().notifyUpdateHeight(this);
    }

    //endregion

    //region Public Life-Cycle Methods
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // When a Custom Tab launch has been recorded and the window becomes visible again, the
        // mediation listener gets onAdClosed. The flag is then cleared, so this fires once per
        // launch.
        if (mCCTabHandler.isChromeTabLaunched() && visibility == View.VISIBLE) {
            if (mMediationEventListener != null) {
                mMediationEventListener.onAdClosed();
            }
            mCCTabHandler.setChromeTabLaunched(false);

        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.d(TAG, "onAttachedToWindow");
        notifyUpdateHeight();
        mCCTabHandler.bindCustomTabsService();
        // Registered once per listener lifetime. Detaching the scroll-view parent calls
        // clearDependencies through this weak listener, and the keep flag stops this widget's own
        // detach from clearing first.
        if (mScrollviewParent != null && mOnAttachStateChangeListener == null) {
            mOnAttachStateChangeListener = new OnAttachStateChangeListenerImpl(this);
            mScrollviewParent.addOnAttachStateChangeListener(mOnAttachStateChangeListener);
            // Dependencies are cleared when the parent ScrollView gets detached
            mShouldKeepDependencies = true;
        }

        // Computes the orientation-based cap now that resources are available; the call does
        // nothing if the orientation has not changed.
        calculateWidgetMaxHeight();
    }

    public void onDestroy() {
        // Clears the listeners unconditionally, even when mShouldKeepDependencies is set.
        clearDependencies();
    }
    //endregion

    //region Private Methods
    private void parseXmlAttributes(Context context, AttributeSet attrs) {
        // Every attribute is read before the TypedArray is recycled at the end.
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.TaboolaWidget, 0, 0);

        // Camel-case attributes are read first. The snake_case variants below default to the
        // values just set, so when both are given the snake_case one wins.
        setAutoResizeHeight(a.getBoolean(R.styleable.TaboolaWidget_autoResizeHeight, mIsAutoResizeHeight));
        setScrollEnabled(a.getBoolean(R.styleable.TaboolaWidget_scrollEnabled, mIsScrollEnabled));
        setProgressBarEnabled(a.getBoolean(R.styleable.TaboolaWidget_progressBarEnabled, mProgressBarEnabled));
        setProgressBarColor(a.getColor(R.styleable.TaboolaWidget_progressBarColor, -1));
        setProgressBarDuration(a.getFloat(R.styleable.TaboolaWidget_progressBarDuration, mProgressBarDuration));
        setItemClickEnabled(a.getBoolean(R.styleable.TaboolaWidget_itemClickEnabled, mIsItemClickEnabled));

        //AutoResizeHeight Attribute
        setAutoResizeHeight(a.getBoolean(R.styleable.TaboolaWidget_auto_resize_height, isAutoResizeHeight()));
        //ScrollEnabled Attribute
        setScrollEnabled(a.getBoolean(R.styleable.TaboolaWidget_scroll_enabled, isScrollEnabled()));
        //ItemClickEnabled Attribute
        setItemClickEnabled(a.getBoolean(R.styleable.TaboolaWidget_item_click_enabled, isItemClickEnabled()));
        //Publisher
        String layoutPublisher = a.getString(R.styleable.TaboolaWidget_tb_publisher);
        //Mode
        String layoutMode = a.getString(R.styleable.TaboolaWidget_tb_mode);
        //Placement
        String layoutPlacement = a.getString(R.styleable.TaboolaWidget_tb_placement);
        //PageType
        String layoutPageType = a.getString(R.styleable.TaboolaWidget_tb_page_type);
        //TargetType
        String layoutTargetType = a.getString(R.styleable.TaboolaWidget_tb_target_type);
        //Url
        String layoutPageURL = a.getString(R.styleable.TaboolaWidget_tb_url);
        // Absent string attributes come back as null and are skipped, keeping the defaults.
        // Publisher is applied before placement, and both setters talk to ConfigManager.
        if (layoutPublisher != null) {
            setPublisher(layoutPublisher);
        }
        if (layoutMode != null) {
            setMode(layoutMode);
        }
        if (layoutPlacement != null) {
            setPlacement(layoutPlacement);
        }
        if (layoutPageType != null) {
            setPageType(layoutPageType);
        }

        if (layoutTargetType != null) {
            setTargetType(layoutTargetType);
        }
        if (layoutPageURL != null) {
            setPageUrl(layoutPageURL);
        }
        a.recycle();
    }

    // Order matters here. ConfigManager must exist before any setter in parseXmlAttributes uses
    // it. The GPU limit lookup starts early, and resizeWidget postpones until it resolves.
    // initTaboolaJS registers the view with the bridge last, once clients and settings are in
    // place.
    private void initWidgetSettings() {
        mCCTabHandler = new CCTabHandler(getContext());
        mWebViewExtraProperties = new HashMap<>();
        mConfigManager = Taboola.getTaboolaImpl().loadAndGetConfigManager();
        mAdvertisingIdInfo = Taboola.getTaboolaImpl().getAdvertisingIdInfo();

        TaboolaJs.getInstance().setLogLevel(Logger.getLogLevel());

        // fetch estimated widget max size
        updateMaxGPUSize();

        // set default values
        setDefValues();

        // webView settings
        setSaveEnabled(true);
        // Required for drawing WebView content
        setWillNotDraw(false);
        // Transparent WebView background
        setBackgroundColor(Color.TRANSPARENT);

        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setUseWideViewPort(true);

        // Initializing webViews clients
        setWebViewClient(getWebViewClient());
        setWebChromeClient(getWebChromeClient());

        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setAllowFileAccess(mShouldAllowFileAccessInWebview);
        setLayerType(View.LAYER_TYPE_NONE,null);

        // WebView.setWebContentsDebuggingEnabled is static, so enabling it here affects every
        // WebView in the app process.
        if (Logger.getLogLevel() <= Log.DEBUG) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        Logger.d(TAG, "initWebView :: initialized WebView");

        // initialize JavaScript for widget communication
        initTaboolaJS();
    }

    // mShouldKeepViewId is true at construction, so the first call creates no view ID;
    // fetchContent generates one later because mViewID is still null.
    private void setDefValues() {
        mPublisher = "";
        mMode = "";
        mPlacement = "";
        mPageType = "";
        mTargetType = "mix";
        mPageId = "auto";
        mPageUrl = "";
        mWidgetStyle = "";
        mFramework = "mobile-sdk";

        mIsScrollEnabled = false;
        mIsItemClickEnabled = true;
        mIsAutoResizeHeight = true;
        mShouldForceHeight = true;

        if (!mShouldKeepViewId) {
            setViewId(null);
        }

        Logger.d(TAG, "setDefValues :: initialize fields with default values");
    }

    // Each flag reads ConfigManager under the given placement, with its current field value as the
    // fallback. The exception is cdns, whose fallback is null, so a placement without that stored
    // value clears mCcpaOptout. Example: keepDependencies absent from config leaves
    // mShouldKeepDependencies unchanged.
    private void initializeFeatures(String placement) {
        if (!TextUtils.isEmpty(placement)) {
            mShouldAllowNonOrganicClickOverride = mConfigManager.getConfigValue(placement, "allowNonOrganicClickOverride",
                    mShouldAllowNonOrganicClickOverride);

            mIsOnline = mConfigManager.getConfigValue(placement, "useOnlineTemplate", mIsOnline);

            // get flag of keepDependencies
            mShouldKeepDependencies = mConfigManager.getConfigValue(placement, "keepDependencies", mShouldKeepDependencies);
            Log.d("AutomationLog", "initializeFeatures mShouldKeepDependencies is = " + mShouldKeepDependencies);

            // get flag of EnableHorizontalScrollProperty
            mEnableHorizontalScroll = mConfigManager.getConfigValue(placement, "enableHorizontalScroll",
                    mEnableHorizontalScroll);

            // get flag for overflow behaviour
            mShouldHideScrollBars = mConfigManager.getConfigValue(placement, "hideScrollingBars", mShouldHideScrollBars);
            syncScrollBarsWithFlag();

            // get flag for setting the ccpa
            mCcpaOptout = mConfigManager.getConfigValue(placement, "cdns", null);

            // get flag for disabling mobile loader location collection
            mDisableLocationCollection = mConfigManager.getConfigValue(placement, PropertyResolver.resolve(ExtraProperty.DISABLE_LOCATION_COLLECTION), mDisableLocationCollection);

            // get flag to check if the view id should be kept the same after resuming app
            mShouldKeepViewId = mConfigManager.getConfigValue(placement, PropertyResolver.resolve(ExtraProperty.KEEP_VIEW_ID), mShouldKeepViewId);

            mShouldForceHeight = mConfigManager.getConfigValue(placement, PropertyResolver.resolve(ExtraProperty.FORCE_FIXED_HEIGHT), mShouldForceHeight);

            mShouldAllowFileAccessInWebview = mConfigManager.getConfigValue(placement, PropertyResolver.resolve(ExtraProperty.ALLOW_FILE_ACCESS), mShouldAllowFileAccessInWebview);

            getSettings().setAllowFileAccess(mShouldAllowFileAccessInWebview);

            // user_opt_out is added only when advertising-ID info was available at construction;
            // it is "true" when limited ad tracking is on.
            if (mAdvertisingIdInfo != null) {
                if (mWebViewExtraProperties == null) {
                    mWebViewExtraProperties = new HashMap<>();
                }

                mWebViewExtraProperties.put("user_opt_out", mAdvertisingIdInfo.isLimitedAdTrackingEnabled() ? "true" : "false");
            }

            mShouldAutoCollapseOnError = mConfigManager.getConfigValue(placement, PropertyResolver.resolve(ExtraProperty.AUTO_COLLAPSE_ON_ERROR), mShouldAutoCollapseOnError);

            mShouldMobileLoaderSendDetailedErrorCodes = mConfigManager.getConfigValue(placement, PropertyResolver.resolve(ExtraProperty.DETAILED_ERROR_CODES), mShouldMobileLoaderSendDetailedErrorCodes);

            mCheckHiddenWidget = mConfigManager.getConfigValue(placement, PropertyResolver.resolve(ExtraProperty.VISIBLE_CHECK_HIDDEN_WIDGET), mCheckHiddenWidget);
        }
    }

    // While scroll bars are hidden, the vertical bar stays as syncScrollBarsWithFlag left it;
    // otherwise it mirrors mIsScrollEnabled.
    private void updateScrollBehaviour() {
        if (!mShouldHideScrollBars) {
            setVerticalScrollBarEnabled(mIsScrollEnabled);
        }

        Logger.d(TAG, "updateScrollBehaviour :: scroll enabled " + mIsScrollEnabled + ", scroll shown: " + !mShouldHideScrollBars);
    }

    // Initializes the bridge with the application context, turns on cookie acceptance through the
    // process-wide CookieManager, and registers render and resize callbacks keyed by this view.
    private void initTaboolaJS() {
        final Context context = getContext();
        TaboolaJs.getInstance().init(context.getApplicationContext(), true);
        CookieManager.getInstance().setAcceptCookie(true);
        updateScrollBehaviour();

        TaboolaJs.getInstance().registerWebView(this, new OnRenderListener() {
            @Override
            public void onRenderFailed(WebView view, String url, String message) {
                Logger.e(TAG, "onRenderFailed: " + url + " " + message);
                dispatchLoadFailed(message);
            }

            @Override
            public void onRenderSuccessful(WebView view, String url, int innerViewHeight) {
                Logger.d(TAG, "onRenderSuccessful: " + url);
                dispatchLoadSuccessful();
            }
        });

        TaboolaJs.getInstance().setOnResizeListener(this, new OnResizeListener() {
            @Override
            public void onResize(WebView view, String requestedView, int heightPx) {
                // The page reports CSS pixels; they are converted to device pixels before
                // resizeWidget compares them with the pixel caps.
                heightPx = VisibilityUtil.convertCssPixelToPixel(heightPx);

                resizeWidget(heightPx);
            }

            @Override
            public void onOrientationChange(WebView view, int heightPx) {
                heightPx = VisibilityUtil.convertCssPixelToPixel(heightPx);
                // After the same conversion, onOrientationChange recomputes the cap and resizes.
                TaboolaWidget.this.onOrientationChange(heightPx);
            }
        });
    }

    // Sets both scroll bars from the hide flag. A later updateScrollBehaviour touches only the
    // vertical bar, and only while the bars are not hidden.
    private void syncScrollBarsWithFlag() {
        setVerticalScrollBarEnabled(!mShouldHideScrollBars);
        setHorizontalScrollBarEnabled(!mShouldHideScrollBars);
    }

    // The mediation click callback and the TABOOLA_ITEM_DID_CLICK broadcast always fire first. The
    // return value is the event listener's answer when clicks are enabled and a listener exists,
    // otherwise true.
    private boolean onItemClick(final String clickUrl, final boolean organic) {
        Logger.d(TAG, "onItemClick() inner called with: clickUrl = [" + clickUrl + "], isOrganic = [" + organic + "]");

        if (mMediationEventListener != null) {
            mMediationEventListener.onAdClicked();
        }

        postGlobalNotification("TABOOLA_ITEM_DID_CLICK", this, null);

        if (isItemClickEnabled() && getTaboolaEventListener() != null) {
            Logger.d(TAG, "onItemClick() passed to listener with: clickUrl = [" + clickUrl + "], isOrganic = [" + organic + "]");
            return getTaboolaEventListener().taboolaViewItemClickHandler(clickUrl, organic);
        }

        return true;
    }

    // Runs only when the bridge reports the SDK monitor as enabled. The current state is written
    // over the raw extra properties already in mFetchContentParams, so a state key replaces an
    // extra property of the same name.
    private void notifyFetchContent() {
        if (TaboolaJs.getInstance().isSdkMonitorEnabled()) {

            mFetchContentParams.put("publisher", mPublisher);
            mFetchContentParams.put("mode", mMode);
            mFetchContentParams.put("placement", mPlacement);
            mFetchContentParams.put("pageType", mPageType);
            mFetchContentParams.put("targetType", mTargetType);
            mFetchContentParams.put("pageId", mPageId);
            mFetchContentParams.put("pageUrl", mPageUrl);
            mFetchContentParams.put("viewID", mViewID);
            mFetchContentParams.put("framework", mFramework);
            mFetchContentParams.put("customTabsSupported", String.valueOf(mCCTabHandler.isCustomTabsSupported()));

            mFetchContentParams.put("progressBarColor", mProgressBarColor);
            mFetchContentParams.put("progressBarEnabled", String.valueOf(mProgressBarEnabled));

            // Optional entries, namely the scroll-view parent class, the layout params and the
            // user ID, are added only when present.
            if (mScrollviewParent != null) {
                mFetchContentParams.put("scrollviewParent", mScrollviewParent.getClass().getSimpleName());
            }
            mFetchContentParams.put("shouldInterceptScroll", String.valueOf(mShouldInterceptScroll));

            mFetchContentParams.put("enableHorizontalScroll", String.valueOf(mEnableHorizontalScroll));
            mFetchContentParams.put("isAutoResizeHeight", String.valueOf(mIsAutoResizeHeight));
            mFetchContentParams.put("maxScreenHeight", String.valueOf(mScreenMaxHeight));
            mFetchContentParams.put("maxWidgetSizeGpu", String.valueOf(sMaxWidgetSizeGpu));
            mFetchContentParams.put("isScrollEnabled", String.valueOf(mIsScrollEnabled));

            if (getLayoutParams() != null) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                String classFullName = layoutParams.getClass().getCanonicalName();
                String layoutParamsStr = classFullName + "= { width=" + MonitorUtils.sizeToString(layoutParams.width) + ", height=" + MonitorUtils.sizeToString(layoutParams.height) + " }";
                mFetchContentParams.put("layoutParams", layoutParamsStr);
            }

            if (mUserId != null) {
                mFetchContentParams.put("unified_id", mUserId);
            }

            // send event to monitor
            TaboolaJs.getInstance().sendFetchContentParamsToMonitor(this, mPlacement, mFetchContentParams);
        }
    }

    // The placement name and click ID from the bridge are only logged; only the URL and the
    // organic flag reach onItemClick.
    private void updateClickListener() {
        TaboolaJs.getInstance().setOnClickListener(this, new TaboolaOnClickListener() {
            @Override
            public boolean onItemClick(final String placementName, final String clickId, final String clickUrl, final boolean organic) {
                Logger.d(TAG, "onItemClick() called from TaboolaWidget with: placementName = [" + placementName + "], itemId = [" + clickId + "], clickUrl = [" + clickUrl + "], isOrganic = [" + organic + "]");
                return TaboolaWidget.this.onItemClick(clickUrl, organic);
            }
        });
    }

    // Offline path: the template placeholders are filled positionally, with the publisher used
    // twice, and the HTML is loaded against a fixed https base URL so its relative references
    // resolve there. mHasDispatchedLoadEvent is reset so the new load reports one outcome.
    private void loadWebView() {
        Context applicationContext = getContext();
        if (mIsOnline) {
            loadWebViewOnline();
        } else {
            String html = AssetUtil.getHtmlTemplateFileContent(applicationContext, HTML_TEMPLATE_FILE_NAME);
            // String.format throws MissingFormatArgumentException if the template has more
            // placeholders than these eleven arguments; surplus arguments are ignored.
            html = String.format(html, mPublisher, mWidgetStyle, mPageType, mPageId, mPageUrl, mMode,
                    mPlacement, mFramework, mTargetType, mPublisher, mViewID);
            Logger.d(TAG, "loadWebView html:\n" + html);
            mHasDispatchedLoadEvent = false;
            loadDataWithBaseURL("https://cdn.cyratra.com/mobile-sdk/init/", html, "text/html", "utf-8", null);
        }
    }

    // Builds the online template URL from the current fields, encoding the values with Uri.encode.
    // The progress-bar color and duration are appended only when the bar is enabled and each one
    // has been set.
    private void loadWebViewOnline() {
        try {
            mHasDispatchedLoadEvent = false;
            String url = "https://cdn.cyratra.com/shared/templateJS.html";
            url += "?pageType=" + Uri.encode(mPageType);
            url += "&pageId=" + Uri.encode(mPageId);
            url += "&publisher=" + Uri.encode(mPublisher);
            url += "&DIV_ID=taboola"; //(constant)
            url += "&targetType=" + Uri.encode(mTargetType);
            url += "&styleRules=" + Uri.encode(mWidgetStyle);
            url += "&viewID=" + mViewID;
            url += "&pageUrl=" + Uri.encode(mPageUrl);
            url += "&placement=" + Uri.encode(mPlacement);
            url += "&mode=" + Uri.encode(mMode);
            if (mProgressBarEnabled) {
                if (!TextUtils.isEmpty(mProgressBarColor)) {
                    url += "&pcolor=" + Uri.encode(mProgressBarColor);
                }

                // -1 is the unset value; for example, a duration of 1.5 appends pduration=1.5.
                if (mProgressBarDuration != -1f) {
                    url += "&pduration=" + mProgressBarDuration;
                }
            }
            loadUrl(url);
        } catch (Exception e) {
            Log.e(TAG, "loadWebView failed " + e.toString(), e);
        }
    }

    // Sends an app-local broadcast that carries the message and the widget wrapped in
    // TaboolaSerializable. A value is added only for the fail message (a String) and the resize
    // message (an int); other messages ignore the value argument. Receivers must register with
    // LocalBroadcastManager for this action.
    private void postGlobalNotification(String message, TaboolaWidget taboolaWidget, Object value) {
        Intent intent = new Intent("com.cyratra.android.GLOBAL_NOTIFICATIONS_KEY");
        intent.putExtra("GLOBAL_NOTIFICATIONS_MESSAGES_KEY", message);

        TaboolaSerializable taboolaSerializable = new TaboolaSerializable();
        taboolaSerializable.setTaboolaWidget(taboolaWidget);
        intent.putExtra("GLOBAL_NOTIFICATIONS_WIDGET_KEY", taboolaSerializable);

        switch (message) {
            case "TABOOLA_DID_FAIL_AD":
                intent.putExtra("GLOBAL_NOTIFICATIONS_VALUE_KEY", (String) value);
                break;

            case "TABOOLA_VIEW_RESIZED":
                intent.putExtra("GLOBAL_NOTIFICATIONS_VALUE_KEY", (int) value);
                break;
        }

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        Logger.d(TAG, "post global notification " + message);
    }

    // Applies a height reported by the page, in pixels. Until the GPU limit is known the call is
    // retried every 500 ms. The limit is mWidgetMaxHeight, tightened by a positive layout height
    // when the initial height was non-negative. Taller content is clamped and scrolling is turned
    // on. The layout changes only when forcing or auto-resizing and the height differs, followed
    // by a broadcast and a listener callback; an unchanged height returns early.
    private void resizeWidget(int height) {
        Logger.d(TAG, "resizeWidget(" + height + ")");

        // 0 means the shared GPU size is not resolved yet, so this call is rescheduled instead of
        // using a cap that is not final.
        if (sMaxWidgetSizeGpu == 0) {
            Logger.d(TAG, "resizeWidget: postponing resizing until max widget size is resolved");
            scheduleResizeWidget(height);
            return;
        }

        // Cancels any pending retry, so a height queued earlier cannot overwrite this one.
        removeCallbacks(mRedoResizeForGpu);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // Example: with an initial WRAP_CONTENT (-2) and mWidgetMaxHeight 3840, forcingHeight is
        // true, no positive request exists and the limit stays 3840; a reported 5000 becomes 3840
        // with scrolling on. With a fixed 600 px layout the limit is min(600, 3840) = 600.
        Integer heightRequested = mInitialHeight;
        int heightLimit = mWidgetMaxHeight;
        boolean forcingHeight = false;
        if (mInitialHeight < 0) {
            forcingHeight = true;
        } else {
            // For a non-negative initial height the bound is the current layout height, which
            // earlier resizes may already have changed.
            heightRequested = layoutParams != null ? layoutParams.height : null;
        }

        if (heightRequested != null && heightRequested > 0) {
            heightLimit = Math.min(heightRequested, mWidgetMaxHeight);
        }

        if (height > heightLimit) {
            // The content is higher than the limit: enable scrolling and snap to the max possible height
            height = heightLimit;
            forcingHeight = true;
            // The scrolling turned on here stays on; a later smaller height does not turn it off.
            setScrollEnabled(true);
        }

        if (forcingHeight || isAutoResizeHeight()) {
            // Missing layout params count as height 0, so the first resize of a widget without
            // params is always applied.
            if (height != (layoutParams != null ? layoutParams.height : 0)) {

                // Resize each time the height requested by JS differs from what we already have
                Logger.d(TAG, "resized widget height to " + height + " px, was before "
                        + (layoutParams != null ? layoutParams.height : "no param"));
                if (layoutParams != null) {
                    layoutParams.height = height;
                } else {
                    // New params use MATCH_PARENT width.
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                }
                setLayoutParams(layoutParams);
                // The broadcast carries the new pixel height as an int.
                postGlobalNotification("TABOOLA_VIEW_RESIZED", this, height);
                if (getTaboolaEventListener() != null) {
                    getTaboolaEventListener().taboolaViewResizeHandler(this, height);
                }
            } else {
                Log.d(TAG, String.format("resizeWidget() for placement \"%s\" is same height as before: %d",
                        StringUtil.getSafeString(getPlacement()), height));
                return;
            }
        }

        // Reached only when the height branch above did not return early.
        if (shouldCheckCacheSize) {
            if (isCacheTooSmall(height)) {
                setLayerType(View.LAYER_TYPE_NONE, null);

                // The flag is cleared before fetchContent, so the reload cannot start another
                // cache-triggered reload.
                shouldCheckCacheSize = false;
                fetchContent(); // calls loadWebView()
            }
        }
    }

    /**
     * Checks whether drawing the widget at the given height would exceed the maximum drawing cache size.
     */
    private boolean isCacheTooSmall(int height) {
        // Estimates a bitmap of display width times height at four bytes per pixel and compares it
        // with the scaled maximum drawing-cache size. Example: 1080 × 3000 gives 3,240,000 pixels,
        // or 12,960,000 bytes. Returns false when no WindowManager is available.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displaymetrics);

            int width = displaymetrics.widthPixels;
            int AmountOfPixels = width * height;
            long AmountOfBytes = AmountOfPixels * 4;
            long CachSize = ViewConfiguration.get(getContext()).getScaledMaximumDrawingCacheSize();

            if (AmountOfBytes > CachSize) {
                return true;
            }
        }

        return false;
    }

    // Resetting mOrientation to 0 forces calculateWidgetMaxHeight to recompute the cap for the new
    // orientation before resizing. The redraw, and the scroll to top of both the page and any
    // scroll-view parent, run later through post.
    public void onOrientationChange(final int heightPx) {
        Log.d(TAG, "onOrientationChange() called with: heightPx = [" + heightPx + "]");
        mOrientation = 0;
        calculateWidgetMaxHeight();
        resizeWidget(heightPx);
        post(new Runnable() {
            @Override
            public void run() {
                invalidate();
                TaboolaJs.getInstance().scrollToTop(TaboolaWidget.this);
                if (mScrollviewParent != null) {
                    mScrollviewParent.scrollTo(0, 0);
                }
            }
        });
    }

    // Keeps a single pending retry: the previous runnable is removed before a new one is posted
    // 500 ms later, so rapid reports collapse to the latest height. The retry goes back through
    // resizeWidget, which schedules again while the GPU size is still 0.
    private void scheduleResizeWidget(final int heightPx) {
        removeCallbacks(mRedoResizeForGpu);
        mRedoResizeForGpu = new Runnable() {
            @Override
            public void run() {
                resizeWidget(heightPx);
            }
        };

        postDelayed(mRedoResizeForGpu, 500);
    }

    // Afterwards getUrl reports about:blank, which fetchContent treats as no loaded page.
    private void clearWebView() {
        loadUrl(ABOUT_BLANK_URL);
        clearHistory();
    }

    // Reports a failure to the ad-detection and mediation listeners and broadcasts
    // TABOOLA_DID_FAIL_AD with the message, but only if the current load has not reported an
    // outcome yet.
    private void dispatchLoadFailed(String message) {
        if (!mHasDispatchedLoadEvent) {
            mHasDispatchedLoadEvent = true;
            if (mTaboolaDetectAdEventsListener != null) {
                mTaboolaDetectAdEventsListener.onTaboolaDidFailAd(message);
            }

            if (mMediationEventListener != null) {
                mMediationEventListener.onAdFailedToLoad(message);
            }

            postGlobalNotification("TABOOLA_DID_FAIL_AD", this, message);
        }
    }

    // The success counterpart: it notifies the same two listeners and broadcasts
    // TABOOLA_DID_RECEIVE_AD, under the same once-per-load guard.
    private void dispatchLoadSuccessful() {
        if (!mHasDispatchedLoadEvent) {
            mHasDispatchedLoadEvent = true;
            if (mTaboolaDetectAdEventsListener != null) {
                mTaboolaDetectAdEventsListener.onTaboolaDidReceiveAd(this);
            }
            if (mMediationEventListener != null) {
                mMediationEventListener.onAdLoaded();
            }
            postGlobalNotification("TABOOLA_DID_RECEIVE_AD", this,null);
        }
    }

    // Requires publisher, mode, placement, page URL and page type to be non-empty. Page ID and
    // target type are not checked, and setDefValues gives both non-empty defaults.
    private boolean hasMinimalAttributes() {
        return !(TextUtils.isEmpty(mPublisher) ||
                TextUtils.isEmpty(mMode) ||
                TextUtils.isEmpty(mPlacement) ||
                TextUtils.isEmpty(mPageUrl) ||
                TextUtils.isEmpty(mPageType));
    }

    // Adds fetch-time state to mWebViewExtraProperties and hands the whole map to the bridge for
    // the current placement. Most keys are overwritten on every fetch. The disable-location key is
    // filled only when absent, so a value set through setExtraProperties takes precedence. cdns
    // and enableHorizontalScroll are added only when set.
    private void initJsExtraProperties() {
        mWebViewExtraProperties.put("isUsedInTaboolaWidget", "true");
        mWebViewExtraProperties.put("mediatedVia", mMediatedVia);
        mWebViewExtraProperties.put("allowNonOrganicClickOverride", mShouldAllowNonOrganicClickOverride ? "true" : "false");
        if (!TextUtils.isEmpty(mCcpaOptout)) {
            mWebViewExtraProperties.put("cdns", mCcpaOptout);
        }
        if (mEnableHorizontalScroll) {
            mWebViewExtraProperties.put("enableHorizontalScroll", "true");
        }

        // adding all passed actions to webViewExtraProperties

        try {
            if (mPassedActionList != null) {
                // JSONArray turns each action map into a JSON object, for example
                // [{"action":"3","data":"x"}]; if this fails, the error is logged and no actions
                // are sent.
                JSONArray jsonArray = new JSONArray(mPassedActionList);
                mWebViewExtraProperties.put("initActions", jsonArray.toString());
            }
        } catch (Exception e) {
            Logger.e(TAG, "unable to pass actions", e);
        }

        String disableLocationPropertyKey = PropertyResolver.resolve(ExtraProperty.DISABLE_LOCATION_COLLECTION);

        if (!mWebViewExtraProperties.containsKey(disableLocationPropertyKey)) {
            mWebViewExtraProperties.put(disableLocationPropertyKey, String.valueOf(mDisableLocationCollection));
        }

        mWebViewExtraProperties
                .put(
                        PropertyResolver.resolve(ExtraProperty.AUTO_COLLAPSE_ON_ERROR),
                        String.valueOf(mShouldAutoCollapseOnError)
                );

        mWebViewExtraProperties
                .put(
                        PropertyResolver.resolve(ExtraProperty.DETAILED_ERROR_CODES),
                        String.valueOf(mShouldMobileLoaderSendDetailedErrorCodes)
                );

        mWebViewExtraProperties
                .put(
                        PropertyResolver.resolve(ExtraProperty.VISIBLE_CHECK_HIDDEN_WIDGET),
                        String.valueOf(mCheckHiddenWidget)
                );

        TaboolaJs.getInstance().setExtraProperties(this, mWebViewExtraProperties, getPlacement());
    }

    // Recomputes the caps only when the configuration orientation differs from mOrientation.
    // Example: a 1920 px display gives mScreenMaxHeight 3840, and with a GPU limit of 4096,
    // mWidgetMaxHeight becomes 3840. Before the GPU limit is known, mWidgetMaxHeight keeps its
    // earlier value.
    @SuppressLint("StaticFieldLeak")
    private void calculateWidgetMaxHeight() {
        int orientation = getResources().getConfiguration().orientation;

        if (mOrientation != orientation) {
            mOrientation = orientation;

            // use device height for calculate the limit of current widget view
            mScreenMaxHeight = SdkDetailsHelper.getDisplayHeight(getContext()) * 2;
            Logger.d(TAG, "calculateWidgetMaxHeight() called, mScreenMaxHeight = [" + mScreenMaxHeight + "]");

            // limiting by sMaxWidgetSizeGpu once it is known
            if (sMaxWidgetSizeGpu > 0) {
                mWidgetMaxHeight = Math.min(sMaxWidgetSizeGpu, mScreenMaxHeight);
                Logger.d(TAG, "calculateWidgetMaxHeight() called, mWidgetMaxHeight = [" + mWidgetMaxHeight + "]");
            }
        }
    }

    // Resolves the process-wide GPU size once, from GLHelper's cache when present, otherwise by an
    // asynchronous query whose callback sets sMaxWidgetSizeGpu and this widget's cap. Until then
    // mWidgetMaxHeight is one display height. Any exception sets the cap to 500 px.
    private void updateMaxGPUSize() {
        Logger.d(TAG, "updateMaxGPUSize :: called");

        try {

            // Getting maximum display rectangle value from device display
            if (mScreenMaxHeight == 0) {
                mScreenMaxHeight = SdkDetailsHelper.getDisplayHeight(getContext());
                Logger.d(TAG, "mScreenMaxHeight " + mScreenMaxHeight);
            }
            // Set before the GPU lookup so a cap exists while the query is pending.
            mWidgetMaxHeight = mScreenMaxHeight;

            if (sMaxWidgetSizeGpu == 0) {
                // Try to get the max widget size GPU constraint from cache
                sMaxWidgetSizeGpu = GLHelper.getCachedMaxWidgetSize(getContext());

                // A cached size is applied at once, capped at twice the display height as in
                // calculateWidgetMaxHeight.
                if (sMaxWidgetSizeGpu != 0) {
                    // Using device height for calculate the limit of current widget view
                    mWidgetMaxHeight = Math.min(sMaxWidgetSizeGpu, SdkDetailsHelper.getDisplayHeight(getContext()) * 2);
                } else {

                    // Not cached yet: invalidate the WebView and query the max widget size
                    invalidateWebView();
                    GLHelper.getMaxWidgetSize(this, new GLHelper.onMaxWidgetSizeRetrievedCallback() {
                        @Override
                        public void onMaxWidgetSizeRetrieved(int size) {
                            // The callback writes the static field, so widgets created afterwards
                            // skip the query; widgets constructed while it is pending also call
                            // GLHelper.getMaxWidgetSize.
                            sMaxWidgetSizeGpu = size;
                            // This is now TaboolaView max height in pixels
                            mWidgetMaxHeight = Math.min(sMaxWidgetSizeGpu, SdkDetailsHelper.getDisplayHeight(getContext()) * 2);
                            Logger.d(TAG, "onMaxWidgetSizeRetrieved(): mWidgetMaxHeight = [" + mWidgetMaxHeight + "], sMaxWidgetSizeGpu = [" + sMaxWidgetSizeGpu + "]");
                        }
                    });

                }
            }


        } catch (Exception e) {
            // fall back to a default max height
            mWidgetMaxHeight = 500;
            Log.e(TAG, "updateMaxGPUSize: " + e.getMessage());
        }
    }

    // Hooks a debounced redraw into scroll changes through OnScrollChangedListenerImpl. The first
    // event schedules an invalidation after 500 ms, which also re-arms listening, and another
    // after 5 s; events in between are ignored. The listener is removed before it is added again,
    // so repeated calls do not register it twice.
    private void startInvalidationOnScrollEvents() {
        if (mInvalidationHandler == null) {
            mInvalidationHandler = new Handler();
        }

        final Runnable shortScrollRunnable = new Runnable() {
            @Override
            public void run() {
                shouldIgnoreScrollEvents = false;
                invalidateWebView();
            }
        };

        // Used for the 5 s pass; unlike the short runnable, it leaves the debounce flag alone.
        final InvalidateWebViewRunnable longScrollRunnable = new InvalidateWebViewRunnable(this);

        if (mScrollChangedListenerImpl == null) {
            mScrollChangedListenerImpl = new OnScrollChangedListenerImpl(this);
        } else {
            mScrollChangedListenerImpl.removeListener(mOnScrollChangedListener);
        }

        if (mOnScrollChangedListener == null) {
            mOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (!shouldIgnoreScrollEvents) {
                        shouldIgnoreScrollEvents = true;

                        if (mInvalidationHandler != null) {
                            // 500ms invalidation that also accepts scroll events again
                            mInvalidationHandler.postDelayed(shortScrollRunnable, 500);
                            // additional invalidation after 5 seconds
                            mInvalidationHandler.postDelayed(longScrollRunnable, 5000);
                        }
                    }
                }
            };
        }

        mScrollChangedListenerImpl.addListener(mOnScrollChangedListener);
    }

    private void stopInvalidationOnScrollEvents() {
    }

    // Called by updateMaxGPUSize, the scroll runnables and InvalidateWebViewRunnable. Because of
    // the post, invalidate runs on the UI thread whichever thread calls this.
    public void invalidateWebView() {
        // invalidate is called on a posted event rather than synchronously
        post(new Runnable() {
            @Override
            public void run() {
                invalidate();
                Logger.d(TAG, "invalidateWebView executed");
            }
        });
    }

    // Clears the OnScrollChangedListenerImpl and drops it, so the next
    // startInvalidationOnScrollEvents builds a new one.
    private void clearScrollChangeListener() {
        if (mScrollChangedListenerImpl != null) {
            mScrollChangedListenerImpl.clear();
            mScrollChangedListenerImpl = null;
        }
    }

    /**
     * Limits the measured height to the widget's max height when a fixed height is forced
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the children as an absolute layout would, then clamps the height to
        // mWidgetMaxHeight, or to mScreenMaxHeight while that is 0. Example: a 5000 px measurement
        // under a 3840 px cap becomes 3840, and the height spec is rebuilt as 3840 with the
        // original mode.
        if (mShouldForceHeight) {
            calculateWidgetMaxHeight();
            int[] measureSize = calculateMeasureSize(widthMeasureSpec, heightMeasureSpec);
            int width = measureSize[0];
            int height = measureSize[1];

            int mMaxDrawSize = mWidgetMaxHeight > 0 ? mWidgetMaxHeight : mScreenMaxHeight;
            boolean changed = false;
            int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
            int previousHeight = height;
            if (height > mMaxDrawSize) {
                changed = true;
                height = mMaxDrawSize;
                String currentMeasureSpecString = MonitorUtils.measureSpecToString(modeHeight);
                Logger.d(TAG, "onMeasure() called before with: heightMeasureSpec = [" + heightMeasureSpec + "], heightSpecMode = " + currentMeasureSpecString + "], heightLimit = [" + mMaxDrawSize + "], measuredHeightPixels = [" + previousHeight + "]");
            }

            if (changed) {
                setMeasuredDimension(width, height);
                Logger.d(TAG, "onMeasure(): setMeasuredDimension called with: measuredWidth = [" + width + "], measuredHeight = [" + height + "]");
                // should pass same mode as given in the original measure spec to make use of its sizeVal
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, modeHeight);
            }
        }

        // Always reached: the WebView's own measurement runs with either the original or the
        // clamped spec, and its setMeasuredDimension result is the final one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Each visible child's right and bottom edges are its x and y position plus its measured size.
    // The maxima plus padding are compared with the suggested minimum, and resolveSizeAndState
    // fits each against its spec. Example: one child at y=100 that is 400 high, with 10 px top and
    // bottom padding, gives 520 before resolution.
    public int[] calculateMeasureSize(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();

        // Calculate all children dimensions
        int maxHeight = 0;
        int maxWidth = 0;

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        for (int i = 0; i < count; ++i) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE){
                continue;
            }

            // Children are expected to carry AbsoluteLayout params, which supply the x and y
            // offsets.
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) view.getLayoutParams();

            int childRight = lp.x + view.getMeasuredWidth();
            int childBottom = lp.y + view.getMeasuredHeight();

            maxWidth = Math.max(maxWidth, childRight);
            maxHeight = Math.max(maxHeight, childBottom);
        }

        int width = View.resolveSizeAndState(
                Math.max(maxWidth + getPaddingLeft() + getPaddingRight() /*(ignore no children cases)*/, getSuggestedMinimumWidth()),
                widthMeasureSpec, 0);

        int height = View.resolveSizeAndState(
                Math.max(maxHeight + getPaddingTop() + getPaddingBottom() /* (ignore no children cases)*/, getSuggestedMinimumHeight()),
                heightMeasureSpec, 0);

        return new int[]{width, height};
    }

    @Override
    public void onDetachedFromWindow() {
        // Inside a scroll view mShouldKeepDependencies is true, so the listeners survive this
        // detach and are cleared when the parent detaches. The Custom Tabs service is unbound
        // either way, before super runs.
        if (!mShouldKeepDependencies) {
            clearDependencies();
        }
        Logger.d(TAG, "onDetachedFromWindow");
        mCCTabHandler.unbindCustomTabsService();
        super.onDetachedFromWindow();
    }

    // Removes the parent attach listener before super.clearDependencies runs. It then resets the
    // keep flag, releases the scroll listeners, and detaches this widget from the bridge and from
    // every listener field.
    @Override
    public void clearDependencies() {
        if (mScrollviewParent != null && mOnAttachStateChangeListener != null) {
            mScrollviewParent.removeOnAttachStateChangeListener(mOnAttachStateChangeListener);
        }
        super.clearDependencies();

        mShouldKeepDependencies = false;

        if (mOnAttachStateChangeListener != null) {
            mOnAttachStateChangeListener.clear();
            mOnAttachStateChangeListener = null;
        }

        if (mScrollChangedListenerImpl != null) {
            mScrollChangedListenerImpl.removeListener(mOnScrollChangedListener);
        }

        clearScrollChangeListener();
        // unregisterWebView and a null click listener stop bridge callbacks to this view; the
        // user-action listener lives on the singleton and is reset as well.
        TaboolaJs.getInstance().unregisterWebView(this);
        TaboolaJs.getInstance().setOnClickListener(this, null);
        TaboolaJs.getInstance().setTaboolaUserActionListener(null);
        mEventListener = null;
        mTaboolaDetectAdEventsListener = null;
        mMediationEventListener = null;
        updateContent(null);
    }

    /**
     * Entry point for widget rendering
     *
     * @return this widget
     */
    public TaboolaWidget fetchContent() {

        // Checks the kill-switch, if required
        if (Taboola.getTaboolaImpl().isKillSwitchEnabled(getPlacement())) {
            // The flag is reset first so the INTERNAL_1 failure is always reported, and nothing is
            // loaded.
            mHasDispatchedLoadEvent = false;
            dispatchLoadFailed("INTERNAL_1");
            Logger.e(TAG,"fetchContent | " + "INTERNAL_1");
            return this;
        }

        // The first fetch records the initial layout height. A negative height (MATCH_PARENT,
        // WRAP_CONTENT, or INVALID_HEIGHT when there are no params) is replaced by DUMMY_HEIGHT,
        // so the widget starts 2 px tall and grows when the page reports its height. A
        // non-negative height is left in place.
        if (mInitialHeight == null) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            boolean shouldDefineHeight = layoutParams != null;
            mInitialHeight = shouldDefineHeight ? layoutParams.height : INVALID_HEIGHT;
            if (mInitialHeight < 0) {
                if (shouldDefineHeight) {
                    layoutParams.height = DUMMY_HEIGHT;
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DUMMY_HEIGHT);
                }
                this.setLayoutParams(layoutParams);
            }
        }

        // A size supplied by the monitor overrides both layout dimensions, including the dummy
        // height set above.
        if (TaboolaJs.getInstance().isSdkMonitorEnabled()) {
            Point point = TaboolaJs.getInstance().getWidgetMonitorSize();
            if (point != null) {
                int h = point.y;
                int w = point.x;

                ViewGroup.LayoutParams layoutParams = getLayoutParams();

                if (layoutParams != null) {
                    layoutParams.height = h;
                    layoutParams.width = w;
                } else {
                    layoutParams = new ViewGroup.LayoutParams(w, h);
                }
                this.setLayoutParams(layoutParams);

            }
        }

        // A view ID is created when none exists, and on every fetch when IDs are not kept.
        if (!mShouldKeepViewId || mViewID == null) {
            setViewId(null);
        }
        Logger.d(TAG, "publisher[" + mPublisher + "] mode[" + mMode + "] placement[" + mPlacement + "] pageType[" + mPageType + "] pageUrl[" + mPageUrl + "] viewID[" + mViewID + "]");

        /*
         * Init WebViewExtraProperties (RBOX)
         */
        initJsExtraProperties();

        notifyFetchContent();

        // about:blank counts as no page, so after clearWebView or reset the next fetch takes the
        // full load path.
        String currentUrl = getUrl();
        if (TextUtils.equals(ABOUT_BLANK_URL, currentUrl)) {
            currentUrl = null;
        }

        // Example: in online mode, with a template already loaded and IDs kept, the same URL is
        // reloaded, keeping the viewID it contains. Otherwise a full load needs the five minimal
        // attributes, and without them the failure event fires.
        if (mIsOnline && !TextUtils.isEmpty(currentUrl) && mShouldKeepViewId) {
            // Reload the already loaded online template
            mHasDispatchedLoadEvent = false;
            reload();
        } else if (hasMinimalAttributes()) {
            clearWebView();
            // load widget
            mHasDispatchedLoadEvent = false;
            loadWebView();
        } else {
            Logger.e(TAG, "Required parameters are not set");
            mHasDispatchedLoadEvent = false;
            dispatchLoadFailed("Required parameters are not set");
        }

        return this;
    }
    //endregion


    public static class OnAttachStateChangeListenerImpl implements OnAttachStateChangeListener {
        /**
         * Static nested class that holds the widget weakly, so the scroll-view parent's listener
         * list does not keep the widget reachable; the reference is null after clear.
         */
        WeakReference<TaboolaWidget> mWidgetWeakReference;

        public OnAttachStateChangeListenerImpl(TaboolaWidget widget) {
            if (mWidgetWeakReference == null) {
                mWidgetWeakReference = new WeakReference<>(widget);
            }
        }

        /**
         * After clear, onViewDetachedFromWindow does nothing.
         */
        public void clear() {
            mWidgetWeakReference.clear();
            mWidgetWeakReference = null;
        }

        /**
         * Re-attaching the parent needs no action.
         */
        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Detaching the scroll-view parent runs the widget's full teardown, which also removes
            // this listener from the parent and clears it.
            if (mWidgetWeakReference != null && mWidgetWeakReference.get() != null) {
                mWidgetWeakReference.get().clearDependencies();
            }
        }
    }
}
