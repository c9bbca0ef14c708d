/*
 * Acts as a per-publisher client that fetches content recommendations and reports their
 * availability, visibility and clicks through NetworkManager. init binds the application context
 * and reads feature flags, first from ConfigManager and then from publisher properties. It then
 * builds a RecommendationsAPI whose base URL ends with the publisher id. fetchRecommendations
 * fills a request with session, consent, app and device data, usually waits for the advertising-id
 * lookup, stores the request in mRequestMap under a random UUID and sends it; the response handler
 * finds that entry, links response placements back to request placements and stores the new user
 * session. Click, available and visible reports fire tracking pixels and notification requests,
 * and when the monitor is enabled, URLs and events are posted to a main-thread handler. clear
 * nulls the context holder, network client and UI handler; updateCurrentPublisher brings back the
 * holder and handler, and init rebuilds the client.
 */
package com.cyratra.androidinternal.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.MonitorManager;
import com.cyratra.androidinternal.PublisherInfo;
import com.cyratra.androidinternal.Taboola;
import com.cyratra.androidinternal.api.dynamic_url.DynamicRequest;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.configuration.ConfigManager;
import com.cyratra.androidinternal.global_components.configuration.PropertyResolver;
import com.cyratra.androidinternal.global_components.eventsmanager.SessionInfo;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaMobileEvent;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.global_components.network.dynamic_apis.RecommendationsAPI;
import com.cyratra.androidinternal.listeners.TaboolaOnClickListenerCustomData;
import com.cyratra.androidinternal.monitor.TBUrlParamsChange;
import com.cyratra.androidinternal.utils.CcpaUtil;
import com.cyratra.androidinternal.utils.ExtraProperty;
import com.cyratra.androidinternal.utils.GDPRUtils;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.MonitorUtils;
import com.cyratra.androidinternal.utils.OnClickHelper;
import com.cyratra.androidinternal.utils.SdkDetailsHelper;
import com.cyratra.androidinternal.utils.SecurityUtils;
import com.cyratra.androidinternal.utils.SharedPrefUtil;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

@Keep
public class TBPublisherApi {

    private static final String TAG = "TBPublisherApi";

    /**
     * Each key picks one list from an item's tracking-pixel map and is also passed to
     * sendTrackingPixel as the label logged when a pixel succeeds.
     */
    public static final String PIXEL_EVENT_CLICK = "c";
    public static final String PIXEL_EVENT_AVAILABLE = "i";
    public static final String PIXEL_EVENT_VISIBLE = "vi";
    /**
     * Suffixes that a host override's host must end with for setAndValidateBaseUrl to accept it;
     * any other parsed host clears the override.
     */
    public static final String TABOOLA_HOST = "cyratra.com";
    public static final String TABOOLA_HOST_SYNDICATIO = "taboolasyndication.com";

    private final static String HTTP_PREFIX = "http";
    private final static String HTTPS_PREFIX = "https";
    private static final String MOBILE = "mobile";
    private static final String MOBILE_INIT = "mobileInit";
    private final static String APP_TYPE = "app.type";
    private static final String APP_APIKEY = "app.apikey";
    private static final String EVENT = "event";
    /**
     * Query key carrying the request UUID that pairs a fetch with its pending entry in
     * mRequestMap.
     */
    private final static String REQUEST_ID_KEY = "req_id";
    /**
     * RESPONSE_ID through ITEM_TYPE are query keys of the available, visible and click
     * notifications built by getPlacementDescriptionParams and getNotifyClickRequestParams.
     */
    private final static String RESPONSE_ID = "response.id";
    private final static String RESPONSE_SESSION = "response.session";
    private final static String ITEM_ID = "item.id";
    private final static String ITEM_TYPE = "item.type";
    private final static String DEVICE = "device";
    private final static String EVENT_DATA = "event.data";
    /**
     * API_KEY through ADDITIONAL_DATA, with DEVICE and EVENT, name fields of the diagnostic JSON
     * built in sendBridgeToKibana.
     */
    private final static String API_KEY = "apiKey";
    private final static String PUBLISHER_ID = "PublisherId";
    private final static String TIMESTAMP = "timestamp";
    private final static String API_PARAMS = "mApiParams";
    private final static String IS_ENABLED_RAW_DATA_RESPONSE = "mIsEnabledRawDataResponse";
    private final static String IS_ENABLED_FULL_RAW_DATA_RESPONSE = "mIsEnabledFullRawDataResponse";
    private final static String SHOULD_ALLOW_NON_ORGANIC_CLICK_OVERRIDE = "mShouldAllowNonOrganicClickOverride";
    private final static String USE_HTTP = "mUseHttp";
    private final static String ADDITIONAL_DATA = "additional_data";

    /**
     * Part of the base URL, the per-publisher key for the stored user session, and required to be
     * non-empty by checkIsInitialize and isInitialized.
     */
    private String mPublisherId;
    private NetworkManager mNetworkManager;
    private ConfigManager mConfigManager;
    private AdvertisingIdInfo mAdvertisingIdInfo;

    private PublisherInfo mPublisherInfo;
    /**
     * Null until reInitNetworkClient runs with a non-empty publisher id, and null again after
     * clear; each sender checks it and skips its network request while it is null.
     */
    private RecommendationsAPI mRecommendationsAPI;
    private String apiKey;
    /**
     * Follows the protocol from getUrlProtocol when no host override is set; getBaseUrl then
     * appends the publisher id and a slash.
     */
    private final static String BASE_URL = "://api.cyratra.com/1.2/json/";
    /**
     * Full URL prefix accepted by setAndValidateBaseUrl; when non-empty it replaces protocol plus
     * BASE_URL in getBaseUrl.
     */
    private String mOverrideBaseUrl;
    private boolean mOverrideImageLoad;
    private Drawable mImagePlaceholderDrawable;
    private TaboolaOnClickListener mOnClickListener;
    private TaboolaOnClickListenerCustomData mOnClickListenerCustomData;
    private TestHelperInternal.SdkEventsTestListener mSdkEventsTestListener;
    /**
     * Defaults to 300 ms; setOnClickIgnoreTimeMs changes it and getOnClickIgnoreTimeMs exposes it.
     */
    private int onClickIgnoreTimeMs = 300;
    /**
     * These defaults remain in force when neither the configuration nor publisher properties
     * supply a value, because each reader passes the current value as its fallback.
     */
    private boolean mShouldAllowNonOrganicClickOverride = false;
    private boolean mIsEnabledRawDataResponse = false;
    private boolean mIsEnabledFullRawDataResponse = false;
    /**
     * Package name of an app to open clicked URLs in; null or empty means custom tabs or the
     * browser.
     */
    private String mForceClickOnPackage;
    /**
     * Extra query parameters copied into every fetch. actuallyFetchRecommendations also writes
     * user.opt_out into this same map on each fetch, so that entry stays here between fetches.
     */
    private Map<String, String> mApiParams;
    /**
     * Passed to SdkDetailsHelper when building the additional-data JSON, both for requests and for
     * the diagnostic payload.
     */
    private boolean mDisableLocationCollection;
    private boolean mUseHttp = false;

    /**
     * Serializes reads and writes of the stored user session, so the session and its timestamp are
     * written as one step relative to other callers on this instance.
     */
    private final Object mUserSessionLock = new Object();

    /**
     * Both formatters are built in createDataFormat; mDefaultSdf renders the timestamp of the
     * diagnostic payload.
     */
    private SimpleDateFormat mReportEventDateFormat;
    private SimpleDateFormat mDefaultSdf;

    /**
     * Bound to the main looper at construction and handed to callers through
     * getVisibilityMonitoringHandler.
     */
    private Handler mVisibilityMonitoringHandler = new Handler(Looper.getMainLooper());

    // Pending recommendation requests, keyed by their request id
    private Map<String, TBRecommendationsRequest> mRequestMap = new HashMap<>();

    // used for SDKMon messages
    private Handler mUiHandler;
    /**
     * Holder of the application context and monitor state. It is null before init and after clear,
     * which makes getAppContext return null and isSdkMonitorEnabled return false.
     */
    private TaboolaApi mTaboolaApi;

    /**
     * Chains to the three-argument constructor first, so the date formats exist before the id is
     * stored.
     */
    public TBPublisherApi(NetworkManager networkManager, ConfigManager configManager, String publisherId, AdvertisingIdInfo advertisingIdInfo) {
        this(networkManager, configManager, advertisingIdInfo);
        mPublisherId = publisherId;
    }

    /**
     * Leaves the publisher id null, so callers then need the four-argument init, because the
     * shorter overloads pass the stored id on.
     */
    public TBPublisherApi(NetworkManager networkManager, ConfigManager configManager, AdvertisingIdInfo advertisingIdInfo) {
        mNetworkManager = networkManager;
        mConfigManager = configManager;
        mAdvertisingIdInfo = advertisingIdInfo;
        createDataFormat();
    }

    /**
     * Both formatters use the default locale but are pinned to UTC, so the rendered time does not
     * shift with the device's zone; the default pattern ends in a literal Z.
     */
    private void createDataFormat() {
        mDefaultSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        mDefaultSdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        mReportEventDateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
        mReportEventDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public int getOnClickIgnoreTimeMs() {
        return onClickIgnoreTimeMs;
    }

    public boolean isEnabledRawDataResponse() {
        return mIsEnabledRawDataResponse;
    }

    public boolean isEnabledFullRawDataResponse() {
        return mIsEnabledFullRawDataResponse;
    }

    public String getPublisherId() {
        return mPublisherId;
    }

    public Context getAppContext() {
        if(mTaboolaApi == null) {
            return null;
        } else {
            return mTaboolaApi.getApplicationContext();
        }
    }

    public String getApiKey() {
        return apiKey;
    }

    public boolean isSdkMonitorEnabled() {
        return mTaboolaApi == null ? false : mTaboolaApi.isSdkMonitorEnabled();
    }

    /**
     * Dereferences the holder without a null check; every call in this class sits inside a
     * runnable posted to mUiHandler.
     */
    private MonitorManager getSdkMonitorManager(){
        return mTaboolaApi.getSdkMonitorManager();
    }

    public Drawable getImagePlaceholder() { return mImagePlaceholderDrawable; }

    /**
     * Initializes an instance of {@link TBPublisherApi}.
     * @param context (Context) used for generating a default configurationConfig
     * @param apiKey (String)
     * @param featureCustomConfig (Map) of custom configuration data (can be null)
     * @return instance of PublisherAPI
     */
    public TBPublisherApi init(Context context, String apiKey, Map<String, String> featureCustomConfig) {
        // Reuses the publisher id given to the constructor; after the three-argument constructor
        // that id is null, and later calls log the init error.
        return init(context, mPublisherId, apiKey, featureCustomConfig);
    }

    /**
     * Same as the four-argument form with the stored publisher id and no custom properties.
     */
    public TBPublisherApi init(Context context, String apiKey) {
        return init(context, mPublisherId, apiKey, null);
    }

    /**
     * Order matters: the context holder is set first so checkIsInitialize inside
     * setExtraProperties can see it, then the id and key are stored, and only then is the network
     * client rebuilt, because the base URL ends with the publisher id and uses the protocol and
     * host just read. A host change inside initializeFeatures may build a client from the previous
     * id, which the rebuild here replaces.
     */
    public TBPublisherApi init(Context context, String publisherId, String apiKey, Map<String, String> featureCustomConfig) {
        // Init context
        context = context.getApplicationContext(); // Ensuring there isn't any memory leak by using activity context
        mTaboolaApi = TaboolaApi.getInstance();
        mTaboolaApi.updateApplicationContext(context);

        //Init feature from configuration
        initializeFeatures();

        //Init feature from customPropertiesFeatureConfiguration
        setExtraProperties(featureCustomConfig);
        // Init publisher info
        mPublisherId = publisherId;
        this.apiKey = apiKey;
        mPublisherInfo = new PublisherInfo(mPublisherId).setApiKey(apiKey);
        // Renew NetworkClient
        reInitNetworkClient();
        // The main-thread handler is created only when MonitorUtils reports the monitor installed;
        // the monitor posts elsewhere in this class dereference it.
        if (MonitorUtils.isSdkMonitorInstalled(context)) {
            if (mUiHandler == null) {
                mUiHandler = new Handler(Looper.getMainLooper());
            }
            mTaboolaApi.initSdkMonitor(context);
        }
        return this;
    }

    /**
     * Only logs an error with a stack trace; it never throws, so callers go on running and must
     * guard a null context themselves where it matters.
     */
    private void checkIsInitialize() {
        if(getAppContext() == null || TextUtils.isEmpty(mPublisherId)) {
            Log.e(TAG, "TaboolaApi is not properly initialized, did you forget to call init() ?", new Exception());
        }
    }

    /**
     * Skipped while the publisher id is empty, which leaves any previous client in place.
     */
    private void reInitNetworkClient() {
        if(!TextUtils.isEmpty(mPublisherId)) {
            mRecommendationsAPI = new RecommendationsAPI(mNetworkManager, getBaseUrl(mPublisherId));
        }
    }

    /**
     * Each flag passes its current value as the fallback, so a key missing from the configuration
     * leaves the field as it was; setExtraProperties runs after this in init.
     */
    private void initializeFeatures() {
        mShouldAllowNonOrganicClickOverride = mConfigManager.getConfigValue("allowNonOrganicClickOverride", mShouldAllowNonOrganicClickOverride);

        mIsEnabledRawDataResponse = mConfigManager.getConfigValue("enabledRawDataResponse", mIsEnabledRawDataResponse);
        mIsEnabledFullRawDataResponse = mConfigManager.getConfigValue("enableFullRawDataResponse", mIsEnabledFullRawDataResponse);
        mUseHttp = mConfigManager.getConfigValue( "useHttp", mUseHttp);
        mForceClickOnPackage = mConfigManager.getConfigValue( PropertyResolver.resolve(ExtraProperty.FEATURE_FORCE_CLICK_ON_APP), mForceClickOnPackage);

        mOverrideImageLoad = mConfigManager.getConfigValue(PropertyResolver.resolve(ExtraProperty.OVERRIDE_IMAGE_LOAD), mOverrideImageLoad);
        // With the current override as fallback, an absent key hits the equality short-circuit in
        // setAndValidateBaseUrl and rebuilds nothing.
        setAndValidateBaseUrl(mConfigManager.getConfigValue( PropertyResolver.resolve(ExtraProperty.HOST_NAME), mOverrideBaseUrl));
        // A comma-separated key=value list; when present it replaces mApiParams entirely with a
        // fresh map.
        String apiParams = mConfigManager.getConfigValue("apiParams", null);
        if(!TextUtils.isEmpty(apiParams)) {
            Map<String,String> fsApiParams = getApiParams(apiParams);
            mApiParams = new HashMap<>();
            mApiParams.putAll(fsApiParams);
        }
        mDisableLocationCollection = mConfigManager.getConfigValue( PropertyResolver.resolve(ExtraProperty.DISABLE_LOCATION_COLLECTION), mDisableLocationCollection);
    }

    // Only for tests
    public void setSdkEventsTestListener(TestHelperInternal.SdkEventsTestListener sdkEventsTestListener) {
        mSdkEventsTestListener = sdkEventsTestListener;
    }

    /**
     * Reads the app's GDPR consent values (TCF v2 first, then v1) and adds them to the request.
     */
    private void addGdprInfo(TBRecommendationsRequest batchRequest) {
        Context applicationContext = getAppContext();
        String gdprApplies = null;
        String gdprKey = null;
        String gdprConsent = null;
        // When neither the v2 nor the v1 check reports a CMP, all three values stay null and the
        // request gets no consent fields.
        boolean cmpPresent = GDPRUtils.getCmpPresentValueV2(applicationContext);
        if (cmpPresent) {
            gdprApplies = GDPRUtils.isSubjectToGdprV2(applicationContext) ? "true" : "false";
            gdprKey = "consent.tcstring";
            gdprConsent = GDPRUtils.getConsentStringV2(applicationContext);
        } else if (GDPRUtils.getCmpPresentValue(applicationContext)) {
            gdprApplies = GDPRUtils.isSubjectToGdpr(applicationContext) ? "true" : "false";
            gdprKey = "consent.daisybit";
            gdprConsent = GDPRUtils.getConsentString(applicationContext);
        }

        // Both values must be non-empty, so a CMP flag without a consent string adds nothing;
        // gdprKey tells the request which consent format the string is in.
        if (!TextUtils.isEmpty(gdprApplies) && !TextUtils.isEmpty(gdprConsent))  {
            batchRequest.setIABSubjectToGdpr(gdprApplies);
            batchRequest.setIABDaisyBit(gdprKey, gdprConsent);
            Logger.d(TAG, "GDPRInfo | gdpr.applies=" + gdprApplies + ", " + gdprKey + "=" + gdprConsent );
        }
    }

    /**
     * Adds the app's privacy string only when CcpaUtil returns a non-empty one.
     */
    private void addCcpaInfo(TBRecommendationsRequest batchRequest) {
        Context applicationContext = getAppContext();
        String ccpaConsent = CcpaUtil.getAppPrivacyString(applicationContext);
        if(!TextUtils.isEmpty(ccpaConsent)) {
            batchRequest.setCcpaPrivacyString(ccpaConsent);
        }
    }

    /**
     * Runs after the device-id step. The kill switch fails the callback at once. Otherwise the
     * configured API params, plus a user.opt_out flag refreshed from the advertising-id info, are
     * copied into the request. With no network client nothing is sent and the callback is never
     * called.
     */
    private void actuallyFetchRecommendations(final TBRecommendationsRequest batchRequest, final TBRecommendationRequestCallback callback) {
        if (Taboola.getTaboolaImpl().isKillSwitchEnabled(null)) {
            notifyRecommendationFailed(callback, new Throwable("INTERNAL_1"));
            Logger.e(TAG, "fetchContent | INTERNAL_1");
            return;
        }
        if(mApiParams == null) {
            mApiParams = new HashMap<>();
        }
        mApiParams.put("user.opt_out", mAdvertisingIdInfo.isLimitedAdTrackingEnabled() ? "true" : "false");
        for (String key : mApiParams.keySet()) {
            batchRequest.putApiParam(key, mApiParams.get(key));
        }

        if (mRecommendationsAPI != null) {
            // getFetchRecommendationsParams stores the request in mRequestMap under this UUID, and
            // both response paths below use the same UUID to find or drop that entry.
            final String requestUuid = UUID.randomUUID().toString();
            final Map<String, String> params = getFetchRecommendationsParams(batchRequest, requestUuid);
            final DynamicRequest request = mRecommendationsAPI.fetchRecomendations(params);
            final String requestUrl = request.getFinalUrl();
            // Both outcomes report the final URL to the monitor when it is enabled.
            request.execute(new HttpManager.NetworkResponse() {
                @Override
                public void onResponse(HttpResponse response) {
                    Logger.d(TAG, "request url : " + requestUrl);
                    sendUrlToMonitorIfEnabled(requestUrl);
                    // Any exception from parsing or from the success callback itself becomes a
                    // failure callback with the same message.
                    try {
                        onSuccessfulResponse(response.mMessage, requestUuid, callback);
                    } catch (Exception e) {
                        notifyRecommendationFailed(callback, new Throwable(e.getMessage()));
                    }
                }

                @Override
                public void onError(HttpError e) {
                    // Drops the pending entry so failed requests do not stay in mRequestMap; the
                    // success path removes its entry in onSuccessfulResponse.
                    mRequestMap.remove(requestUuid);
                    sendUrlToMonitorIfEnabled(requestUrl);
                    notifyRecommendationFailed(callback, new Throwable(e.toString()));
                }
            });
        }
    }

    /**
     * Both outcomes continue the fetch; the device id is set only when the lookup returns one, so
     * otherwise the request goes out without it.
     */
    private void waitForAdvertisingIdAndFetchRecommendations(final TBRecommendationsRequest batchRequest, final TBRecommendationRequestCallback callback, Context contextForDeviceId) {
        mAdvertisingIdInfo.updateAdvertisingIdAsync(contextForDeviceId, new AdvertisingIdInfo.AdvertisingIdCallback() {
            @Override
            public void onIdRetrieved(String deviceId) {
                batchRequest.setDeviceId(deviceId);
                actuallyFetchRecommendations(batchRequest, callback);
            }

            @Override
            public void onIdUnavailable() {
                actuallyFetchRecommendations(batchRequest, callback);
            }
        });
    }

    public void fetchRecommendations(final TBRecommendationsRequest batchRequest, final TBRecommendationRequestCallback callback) {
        // nextInt(100) yields 0 to 99 and the values 0 to 5 pass, so about 6 fetches in 100 also
        // start a background thread that sends the diagnostic payload; the fetch does not wait for
        // it.
        if (new Random().nextInt(100) <= 5) { // Send kibana data on a small share of fetches
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendBridgeToKibana();
                }
            }).start();
        }

        // checkIsInitialize only logs. The null-context check below is what stops the fetch, and
        // it returns without calling the callback.
        checkIsInitialize();
        Context contextForDeviceId = getAppContext();
        if(contextForDeviceId == null) {
            return;
        }
        // Fills request-wide fields on the caller's object in place; that same object is later
        // stored in mRequestMap.
        batchRequest.setUserSession(getUserSession());
        batchRequest.setAppType(MOBILE);
        batchRequest.setApiKey(apiKey);
        addGdprInfo(batchRequest);
        addCcpaInfo(batchRequest);
        batchRequest.setAppName(SdkDetailsHelper.getApplicationName(contextForDeviceId));
        // A missing view id becomes the current time as a millisecond count, e.g. a 13-digit
        // decimal string.
        if(TextUtils.isEmpty(batchRequest.getViewId())) {
            String id = String.valueOf(System.currentTimeMillis());
            batchRequest.setViewId(id);
        }
        String additionalData = SdkDetailsHelper.createSdkJsonString(contextForDeviceId, null, "Taboola Android SDK - API", mDisableLocationCollection);
        batchRequest.setAdditionalData(additionalData);

        // Only a forced advertising id skips the wait; otherwise the async lookup runs even when
        // getAdvertisingId already has a value.
        String deviceId = mAdvertisingIdInfo.getAdvertisingId();
        boolean isForceAdvertisingId = mAdvertisingIdInfo.wasForcedAdIdSet(contextForDeviceId);

        boolean readyToSend = isForceAdvertisingId;
        if (readyToSend) {
            batchRequest.setDeviceId(deviceId);
            actuallyFetchRecommendations(batchRequest, callback);
        } else {
            waitForAdvertisingIdAndFetchRecommendations(batchRequest, callback, contextForDeviceId);
        }
    }

    /**
     * Reads this publisher's stored session under the lock; in this class only
     * onSuccessfulResponse writes it, through setUserSession.
     */
    private String getUserSession() {
        String userSession;
        synchronized (mUserSessionLock) {
            userSession = SharedPrefUtil.getUserSession(getAppContext(), mPublisherId);
        }
        return userSession;
    }

    /**
     * Writes the session and then a current-time timestamp under the same lock, so another caller
     * of these two methods cannot run between the two writes.
     */
    private void setUserSession(String session) {
        synchronized (mUserSessionLock) {
            Context appContext = getAppContext();
            SharedPrefUtil.setUserSession(appContext, session, mPublisherId);
            long ts = System.currentTimeMillis();
            SharedPrefUtil.setUserSessionTimestamp(appContext, ts, mPublisherId);
        }
    }

    /**
     * Zero leaves the placement's record count alone, since the other overload sets it only for
     * positive values.
     */
    public void getNextBatchForPlacement(TBPlacement placement, TBRecommendationRequestCallback callback) {
        getNextBatchForPlacement(placement, 0, callback);
    }

    /**
     * Sends the request the placement stored after its previous response, refreshing only the user
     * session on it. A positive count is set on the first placement request in that request's map,
     * which must hold at least one entry. This path always waits for the advertising-id lookup.
     */
    public void getNextBatchForPlacement(TBPlacement placement, int additionalItemCount, TBRecommendationRequestCallback callback) {
        checkIsInitialize();
        if(placement == null) {
            Logger.e(TAG,"getNextBatchForPlacement() : placement is null - not fetching.");
            notifyRecommendationFailed(callback,new Throwable("placement is null"));
            return;
        }
        TBRecommendationsRequest batchRequest = placement.getNextBatchRequest();
        batchRequest.setUserSession(getUserSession());
        if (additionalItemCount > 0) {
            batchRequest.getPlacementRequests().values().iterator().next().setRecCount(additionalItemCount);
        }
        Context contextForDeviceId = getAppContext();
        if(contextForDeviceId == null) {
            return;
        }
        waitForAdvertisingIdAndFetchRecommendations(batchRequest, callback, contextForDeviceId);
    }

    /**
     * Merges the next-batch requests of several placements into one new request. Query parameters
     * come from the first placement, which must be non-null. Each placement whose own placement
     * request is found is added under its key, replacing any earlier entry with that key. Null
     * placements and those lacking their entry are skipped.
     */
    public void getNextBatchForPlacements(TBRecommendationRequestCallback callback, TBPlacement... placements){
        checkIsInitialize();
        if (placements == null || placements.length == 0){
            Logger.e(TAG,"getNextBatchForPlacements() : placements is null or empty- not fetching.");
            notifyRecommendationFailed(callback, new Throwable("placements is null"));
            return;
        }
        TBRecommendationsRequest nextBatchRecommendationsRequest = new TBRecommendationsRequest();
        nextBatchRecommendationsRequest.setQueryParameters(placements[0].getNextBatchRequest().getQueryParameters());
        nextBatchRecommendationsRequest.setUserSession(getUserSession());
        for (TBPlacement placement : placements) {
            if (placement != null) {
                TBRecommendationsRequest last = placement.getNextBatchRequest();
                String placementKey = placement.getPlacementKey();
                TBPlacementRequest placementRequest = last.getPlacementRequests().get(placementKey);
                if (placementRequest != null) {
                    nextBatchRecommendationsRequest.getPlacementRequests().remove(placementKey);
                    nextBatchRecommendationsRequest.addPlacementRequest(placementRequest);
                    // Every matched placement now points at the merged request, so until the next
                    // response replaces it, a single-placement call on any of them resends the
                    // whole group.
                    placement.setNextBatchRequest(nextBatchRecommendationsRequest);
                }
            }
        }
        Context contextForDeviceId = getAppContext();
        if(contextForDeviceId == null) {
            return;
        }
        waitForAdvertisingIdAndFetchRecommendations(nextBatchRecommendationsRequest, callback, contextForDeviceId);
    }

    public Handler getVisibilityMonitoringHandler() {
        return mVisibilityMonitoringHandler;
    }

    /**
     * The monitor notice, pre-click report and click pixels all fire before any listener runs. If
     * both listeners are set, both are called and the plain listener's result replaces the
     * custom-data one; with neither, result stays true.
     */
    public void onItemClick(Context context, String responseId, final String placementId, final String itemId, final String url, boolean organic, final String itemType, List<String> clickTrackingPixel, String itemCustomData) {

        if(isSdkMonitorEnabled()){
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    getSdkMonitorManager().sendApiClicked(placementId);
                }
            });
        }
        mNetworkManager.getTrackingHandler().reportPreClick(context.getApplicationContext(), mPublisherId, url, "Taboola Android SDK - API");
        sendTrackingPixel(clickTrackingPixel, PIXEL_EVENT_CLICK);
        boolean result = true;
        if (mOnClickListenerCustomData != null) {
            TaboolaOnClickListenerCustomData.ClickData clickData = new TaboolaOnClickListenerCustomData.ClickData(responseId, itemId, url, organic, itemCustomData);
            result = mOnClickListenerCustomData.onItemClick(clickData);
        }
        if (mOnClickListener != null) {
            result = mOnClickListener.onItemClick(responseId, itemId, url, organic);
        }

        // A true result means the SDK opens the URL itself.
        if (result) {
            openUrlInTabsOrBrowser(context, url);
            return;
        }

        // A false result is honoured only for organic items, or for any item when non-organic
        // override is enabled; then the server is told of the click and navigation is left to the
        // publisher. Example: organic false with override off opens the URL anyway.
        if (!organic && !mShouldAllowNonOrganicClickOverride) {
            Logger.d(TAG, "onItemClick: Performing default click action even though click handler returned “false”." +
                    "Can only override default click action for organic items");
            openUrlInTabsOrBrowser(context, url);
        } else {
            notifyClick(placementId, itemType, itemId);
        }
    }

    /**
     * A configured package forces the URL to open in that app; otherwise OnClickHelper chooses
     * custom tabs or the browser.
     */
    private void openUrlInTabsOrBrowser(Context context, String url) {
        if(TextUtils.isEmpty(mForceClickOnPackage)) {
            OnClickHelper.openUrlInTabsOrBrowser(context, url);
        } else {
            OnClickHelper.openUrlInApp(context, url, mForceClickOnPackage);
        }
    }

    /**
     * Fire-and-forget: both outcomes only log and report the URL to the monitor, and nothing is
     * sent without a network client. getPlacementDescriptionParams puts the first argument under
     * the response.id key.
     */
    private void notifyClick(String placementId, String itemType, String itemId) {
        if (mRecommendationsAPI != null) {
            final Map<String, String> qParams = getNotifyClickRequestParams(placementId, itemType, itemId);
            final DynamicRequest notifyClick = mRecommendationsAPI.notifyClick(qParams);
            final String requestUrl = notifyClick.getFinalUrl();
            notifyClick.execute(new HttpManager.NetworkResponse() {
                @Override
                public void onResponse(HttpResponse response) {
                    sendUrlToMonitorIfEnabled(requestUrl);
                    Logger.d(TAG,"onItemClick notification successfully sent");
                }

                @Override
                public void onError(HttpError httpError) {
                    sendUrlToMonitorIfEnabled(requestUrl);
                    Logger.e(TAG, "onItemClick notification failed " + httpError);
                }
            });
        }
    }

    /**
     * The notification is skipped without a network client, but the items' available pixels are
     * still fired, one GET per non-empty URL.
     */
    public void onPlacementAvailable(String rawResponseId, TBPlacement placement) {
        if (mSdkEventsTestListener != null) {
            mSdkEventsTestListener.onAvailable();
        }
        final Map<String, String> qParams = getPlacementDescriptionParams(rawResponseId);
        if (mRecommendationsAPI != null) {
            final DynamicRequest notifyAvailable = mRecommendationsAPI.notifyAvailable(qParams);
            final String requestUrl = notifyAvailable.getFinalUrl();
            notifyAvailable.execute(new HttpManager.NetworkResponse() {
                @Override
                public void onResponse(HttpResponse response) {
                    sendUrlToMonitorIfEnabled(requestUrl);
                    Logger.d(TAG, "onPlacementAvailable notification successfully sent");
                }

                @Override
                public void onError(HttpError httpError) {
                    sendUrlToMonitorIfEnabled(requestUrl);
                    Logger.e(TAG, "onPlacementAvailable notification failed " + httpError);
                }
            });
        }
        // Items without a pixel map, or without a list under the available key, send nothing.
        for(TBRecommendationItem item : placement.getItems()){
            Map<String, List<String>> trackingPixelMap = item.getTrackingPixelMap();
            if(trackingPixelMap!=null && !trackingPixelMap.isEmpty()){
                List<String> availablePixels = trackingPixelMap.get(PIXEL_EVENT_AVAILABLE);
                sendTrackingPixel(availablePixels, PIXEL_EVENT_AVAILABLE);
            }
        }
    }

    /**
     * Mirrors onPlacementAvailable, using the visible notification and each item's visible pixel
     * list.
     */
    public void onPlacementVisible(String rawResponseId, TBPlacement placement) {
        if (mSdkEventsTestListener != null) {
            mSdkEventsTestListener.onVisible();
        }
        final Map<String, String> qParams = getPlacementDescriptionParams(rawResponseId);
        if (mRecommendationsAPI != null) {
            final DynamicRequest notifyVisible = mRecommendationsAPI.notifyVisible(qParams);
            final String requestUrl = notifyVisible.getFinalUrl();
            notifyVisible.execute(new HttpManager.NetworkResponse() {
                @Override
                public void onResponse(HttpResponse response) {
                    sendUrlToMonitorIfEnabled(requestUrl);
                    Logger.d(TAG, "onPlacementVisible notification successfully sent");
                }

                @Override
                public void onError(HttpError httpError) {
                    sendUrlToMonitorIfEnabled(requestUrl);
                    Logger.e(TAG, "onPlacementVisible notification failed " + httpError);
                }
            });
        }
        for(TBRecommendationItem item : placement.getItems()){
            Map<String, List<String>> trackingPixelMap = item.getTrackingPixelMap();
            if(trackingPixelMap!=null && !trackingPixelMap.isEmpty()){
                List<String> availablePixels = trackingPixelMap.get(PIXEL_EVENT_VISIBLE);
                sendTrackingPixel(availablePixels, PIXEL_EVENT_VISIBLE);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null removes it, and onItemClick then uses the
     * custom-data listener's result, or true if that is unset too.
     */
    public TBPublisherApi setOnClickListener(TaboolaOnClickListener onClickListener) {
        checkIsInitialize();
        this.mOnClickListener = onClickListener;
        return this;
    }

    public TBPublisherApi setOnClickListenerCustomData(TaboolaOnClickListenerCustomData onClickListener) {
        checkIsInitialize();
        this.mOnClickListenerCustomData = onClickListener;
        return this;
    }

    /**
     * Forwards to the context holder without a null check, so it needs a prior init and no clear
     * since.
     */
    public void setImageErrorListener(TBImageErrorListener imageErrorListener) {
        checkIsInitialize();
        mTaboolaApi.setImageErrorListener(imageErrorListener);
    }

    /**
     * While the monitor is enabled the level is forced to debug and the argument is ignored.
     */
    public TBPublisherApi setLogLevel(int logLevel) {
        checkIsInitialize();
        Logger.setLogLevel(isSdkMonitorEnabled() ? Log.DEBUG : logLevel);
        return this;
    }

    public TBPublisherApi setImagePlaceholder(Drawable imagePlaceholder) {
        checkIsInitialize();
        mImagePlaceholderDrawable = imagePlaceholder;
        return this;
    }

    public TBPublisherApi setOnClickIgnoreTimeMs(int onClickIgnoreTimeMs) {
        checkIsInitialize();
        this.onClickIgnoreTimeMs = onClickIgnoreTimeMs;
        return this;
    }

    public boolean isOverrideImageLoad() {
        return mOverrideImageLoad;
    }

    /**
     * Stricter than checkIsInitialize: it also requires a network client, so it turns false after
     * clear even though the publisher id remains.
     */
    public boolean isInitialized() {
        return (mRecommendationsAPI != null && !TextUtils.isEmpty(mPublisherId) && getAppContext() != null);
    }

    /**
     * The failure paths in this class go through here, so a null callback is tolerated when
     * reporting failures.
     */
    private void notifyRecommendationFailed(TBRecommendationRequestCallback callback, Throwable throwable) {
        if (callback != null) {
            callback.onRecommendationsFailed(throwable);
        }
    }

    /**
     * Removes the pending request by UUID, deserializes the body and links each response placement
     * to a request placement. Only after every placement is processed does it store the new
     * session and call the callback. An unknown UUID or an unparseable body fails the callback and
     * leaves the session untouched.
     */
    private void onSuccessfulResponse(String rawMessage, String requestId, TBRecommendationRequestCallback callback) {

        TBRecommendationsRequest batchRequest = mRequestMap.get(requestId);
        if(batchRequest==null){
            Logger.e(TAG,"TBRecommendationsRequest - requestId was not found");
            notifyRecommendationFailed(callback, new Throwable("TBRecommendationsRequest - requestId was not found"));
            return;
        } else {
            mRequestMap.remove(requestId);
        }

        TypeAdapterTBRecommendationResponse pathAdapterRecommendationResponse = new TypeAdapterTBRecommendationResponse();
        TBRecommendationsResponse response = pathAdapterRecommendationResponse.deserializeTBRecommendationsResponse(mPublisherId, rawMessage);
        if(response == null) {
            Logger.e(TAG, "Unable to deserialize TBRecommendationResponse");
            notifyRecommendationFailed(callback, new Throwable("Unable to deserialize TBRecommendationResponse"));
            return;
        }
        for (final Map.Entry<String, TBPlacement> entryPlacement : response.getPlacementsMap().entrySet()) {
            final TBPlacement placementValue =  entryPlacement.getValue();
            // A response key is mapped to the request key it starts with; if several match, the
            // last one iterated wins. Example: request key feed and response key feed_2 give
            // placement key feed.
            for(String key : batchRequest.getPlacementRequests().keySet()){
                if(entryPlacement.getKey().startsWith(key)){
                    placementValue.setPlacementKey(key);
                }
            }
            TBPlacementRequest placementRequest = batchRequest.getPlacementRequests().get(placementValue.getPlacementKey());
            // In case we have a problem resolving the placement key, use any placement request available
            if (placementRequest == null) {
                // The fallback takes whichever entry the map iterates first.
                placementRequest = batchRequest.getPlacementRequests().values().iterator().next();
            }
            // Fire the items' available tracking pixels if the request asked for it
            final boolean available = placementRequest.getAvailable();
            placementValue.setHasReportedAvailability(available);
            if(available) {
                for (TBRecommendationItem item : placementValue.getItems()) {
                    Map<String, List<String>> trackingPixelMap = item.getTrackingPixelMap();
                    if(trackingPixelMap!=null && !trackingPixelMap.isEmpty()){
                        List<String> availablePixels = trackingPixelMap.get(PIXEL_EVENT_AVAILABLE);
                        sendTrackingPixel(availablePixels, PIXEL_EVENT_AVAILABLE);
                    }
                }
            }
            // Each placement gets its own follow-up request, built from the batch request for its
            // key, which getNextBatchForPlacement later sends; its name becomes the raw response
            // key.
            placementValue.setNextBatchRequest(batchRequest.createNextBatchRequest(placementValue.getPlacementKey()));
            placementValue.setName(entryPlacement.getKey());

            // Monitor messages are posted to the main thread, and the placement's own handler is
            // wrapped in a Messenger for the monitor to send messages to.
            if(isSdkMonitorEnabled()){
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Messenger messenger = new Messenger(placementValue.getApiMonitorHandler());
                        MonitorManager sdkMonitorManager = getSdkMonitorManager();
                        sdkMonitorManager.sendApiReceived(placementValue.getId(), placementValue.getName(), messenger);
                        sdkMonitorManager.sendApiProperties(placementValue.getId(), generateMonitorDebugParams(batchRequest));
                    }
                });
            }
        }

        // The session is stored before the callback, so a fetch or report started from inside the
        // callback already carries it.
        setUserSession(response.getSession());
        callback.onRecommendationsFetched(response);
    }

    /**
     * Each non-empty URL gets its own GET through the network manager's HTTP manager, and results
     * are only logged and reported to the monitor. A null list sends nothing.
     */
    private void sendTrackingPixel(List<String> pixelList, final String eventName) {
        if (pixelList != null) {
            for(String pixel : pixelList) {
                if ( TextUtils.isEmpty(pixel)) {
                    continue;
                }
                final String url = pixel;
                HttpManager okHttpManager = mNetworkManager.getHttpManager();
                okHttpManager.get(pixel, new HttpManager.NetworkResponse() {
                    @Override
                    public void onError(HttpError httpError) {
                        sendUrlToMonitorIfEnabled(url);
                    }

                    @Override
                    public void onResponse(HttpResponse response) {
                        sendUrlToMonitorIfEnabled(url);
                        Logger.d(TAG, eventName + " Pixel fired on: " + url);
                    }
                });
            }
        }
    }

    /**
     * Opens an attribution page whose path ends with the country code of the context's locale,
     * e.g. a locale with country US gives a URL ending in /US.
     */
    public void handleAttributionClick(Context context) {
        if (context == null) {
            Logger.e(TAG, "Attribution dialog can't be showed, Context is missing");
            return;
        }
        String attributionUrl = "https://popup.cyratra.com/" + context.getResources().getConfiguration().locale.getCountry();
        Logger.d(TAG, "open in browser");
        if (!TextUtils.isEmpty(attributionUrl)) {
            openUrlInTabsOrBrowser(context, attributionUrl);
        } else {
            Logger.d(TAG, "failed to open in tabs or browser, url is empty or null");
        }
    }

    /**
     * Registers the request in mRequestMap under the id before building parameters, so every sent
     * fetch has an entry for the response handler.
     */
    private Map<String, String> getFetchRecommendationsParams(TBRecommendationsRequest batchRequest, String requestId) {
        mRequestMap.put(requestId, batchRequest);
        Map<String, String> queryParams = batchRequest.generateQueryParameters();
        if (isSdkMonitorEnabled() && mTaboolaApi.isShouldMonitorNetwork()) {
            TBUrlParamsChange tbUrlParamsChange = (TBUrlParamsChange) mTaboolaApi.getFeature(3);
            if (tbUrlParamsChange != null && !TextUtils.isEmpty(tbUrlParamsChange.getParams())) {
                // Monitor overrides are an &-separated list. Each part splits on '=', and a part
                // without a value maps to an empty string. Example: a=1&b puts a=1 and b=''. A
                // value holding another '=' keeps only the text before it, so x=1=2 gives x=1.
                String[] split = tbUrlParamsChange.getParams().split("&");
                for (String s : split) {
                    String[] params = s.split("=");
                    queryParams.put(params[0], params.length > 1 ? params[1] : "");
                }
            }
        }
        // Written last so a monitor override cannot replace the request id.
        queryParams.put(REQUEST_ID_KEY, requestId);
        return queryParams;
    }

    private Map<String, String> getNotifyClickRequestParams(String placementId, String itemType, String itemId) {
        Map<String, String> params = getPlacementDescriptionParams(placementId);
        params.put(ITEM_TYPE, itemType);
        params.put(ITEM_ID, itemId);
        return params;
    }

    /**
     * Builds the common body of available, visible and click notifications; the session is read at
     * call time, so each notification carries the session from the latest successful fetch.
     */
    private Map<String, String> getPlacementDescriptionParams(String rawResponseId) {
        Map<String, String> params = new HashMap<>();
        params.put(RESPONSE_ID, rawResponseId);
        String userSession = getUserSession();
        params.put(RESPONSE_SESSION, userSession);
        params.put(APP_TYPE, MOBILE);
        params.put(APP_APIKEY, apiKey);
        return params;
    }

    /**
     * For each recognized key the configuration value wins, and the publisher's value is only the
     * fallback passed to getConfigValue. Boolean values go through Boolean.parseBoolean, so
     * anything but a case-insensitive true becomes false. A null or empty map changes nothing and
     * skips the init check.
     */
    public TBPublisherApi setExtraProperties(Map<String,String> propertiesMap) {
        if( propertiesMap != null && !propertiesMap.isEmpty()) {
            checkIsInitialize();
            for (String key : propertiesMap.keySet()) {
                String value = propertiesMap.get(key);
                ExtraProperty eP = ExtraProperty.getExtraProperty(key);
                switch (eP) {
                    case UNRECOGNIZABLE:
                        Logger.e(TAG, "setExtraProperties got unrecognized property. key = " + key);
                        break;
                    case ENABLE_RAW_PROP_FULL:
                        mIsEnabledFullRawDataResponse = mConfigManager.getConfigValue(key, Boolean.parseBoolean(value));
                        break;
                    case ENABLE_RAW_DATA_PROP:
                        mIsEnabledRawDataResponse = mConfigManager.getConfigValue(key, Boolean.parseBoolean(value));
                        break;
                    case ALLOW_NON_ORGANIC_OVERRIDE_PROP:
                        mShouldAllowNonOrganicClickOverride = mConfigManager.getConfigValue(key, Boolean.parseBoolean(value));
                        break;
                    case USE_HTTP_PROP:
                        // getBaseUrl reads this flag, so it reaches request URLs only when the
                        // network client is next rebuilt.
                        mUseHttp = mConfigManager.getConfigValue(key, Boolean.parseBoolean(value));
                        break;
                    case API_PARAMS:
                        // Example: publisher value a=1,b=2 with configured b=3 gives {a=1, b=3};
                        // with no configured entry the fallback is the same string, giving {a=1,
                        // b=2}.
                        Map<String,String> serverApiParams = getApiParams(mConfigManager.getConfigValue(key, value));
                        mApiParams = getApiParams(value);
                        // params from the configuration may overwrite params from the publisher
                        mApiParams.putAll(serverApiParams);
                        break;
                    case OVERRIDE_IMAGE_LOAD:
                        mOverrideImageLoad = mConfigManager.getConfigValue(key, Boolean.parseBoolean(value));
                        break;
                    case FEATURE_FORCE_CLICK_ON_APP:
                        // A configured package name takes precedence over the publisher's.
                        mForceClickOnPackage = mConfigManager.getConfigValue(key, value);
                        break;
                    case HOST_NAME:
                        // Goes through host validation, which rebuilds the network client when the
                        // override changes.
                        setAndValidateBaseUrl(mConfigManager.getConfigValue(key, value));
                        break;
                    case DISABLE_LOCATION_COLLECTION:
                        mDisableLocationCollection = mConfigManager.getConfigValue(key, Boolean.parseBoolean(value));
                        break;
                }
            }
        }
        return this;
    }

    /**
     * Parses comma-separated key=value pairs. Keys are trimmed and values are not, and only the
     * text up to a second '=' is kept. Example: a=1, b=,=x gives a='1' and b='', while =x is
     * dropped for its empty key; a lone '=' splits to nothing and is skipped. A null input throws
     * inside the try and yields an empty map.
     */
    private Map<String, String> getApiParams(String params) {
        Map<String,String> optParams = new HashMap<>();
        try {
            String[] apiParams = params.split(",");
            for( String param : apiParams ) {
                String[] values = param.split("=");
                if( values.length == 0 ) {
                    continue;
                }
                if( values.length == 1 ) {
                    Log.w(TAG,"getApiParams: key: " + values[0] + " has an empty value");
                    optParams.put(values[0].trim(), "");
                    continue;
                }

                if(!TextUtils.isEmpty(values[0])) {
                    optParams.put(values[0].trim(), values[1]);//ok to put original value
                } else {
                    Log.w(TAG,"getApiParams: key is missing");
                }
            }
        }
        catch (Exception e){
            Log.e(TAG,"getApiParams() | invalid params");
            optParams = new HashMap<String,String>(0);
        }
        return optParams;
    }

    /**
     * A value equal to the current override returns early. Otherwise a parsed host ending in one
     * of the two host constants becomes the override, any other host clears it, and both cases
     * rebuild the client. A string without a scheme, such as host/path, has no host, so the
     * endsWith call throws and the catch clears the override without a rebuild.
     */
    private void setAndValidateBaseUrl(String hostname) {
        if (TextUtils.equals(hostname, mOverrideBaseUrl)) {
            return;
        }

        try {
            URI uri = new URI(hostname);
            String host = uri.getHost();

            if (host.endsWith(TABOOLA_HOST) || host.endsWith(TABOOLA_HOST_SYNDICATIO)) {
                mOverrideBaseUrl = hostname;
            } else {
                mOverrideBaseUrl = null;
            }
            reInitNetworkClient();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            mOverrideBaseUrl = null;
        }
    }

    /**
     * HTTPS unless useHttp was enabled by the configuration or a publisher property.
     */
    private String getUrlProtocol() {
        String protocol = HTTPS_PREFIX;
        if(mUseHttp) {
            protocol = HTTP_PREFIX;
        }
        return protocol;
    }

    /**
     * Example: no override, HTTPS and publisher id pub give https + BASE_URL + pub/. An override
     * is used verbatim as the prefix, followed by the id and a slash.
     */
    private String getBaseUrl(String publisherId) {
        StringBuilder url;
        if(TextUtils.isEmpty(mOverrideBaseUrl)) {
            url = new StringBuilder(getUrlProtocol());
            url.append(BASE_URL);
        } else {
            url = new StringBuilder(mOverrideBaseUrl);
        }
        url.append(publisherId);
        url.append("/");
        return url.toString();
    }

    /**
     * Restores the TaboolaApi reference and the UI handler, which clear() sets to null, before
     * applying properties.
     */
    public void updateCurrentPublisher(Map<String, String> featureCustomConfig) {
        if (mTaboolaApi == null) {
            mTaboolaApi = TaboolaApi.getInstance();
        }
        if (mUiHandler == null) {
            mUiHandler = new Handler(Looper.getMainLooper());
        }
        setExtraProperties(featureCustomConfig);
    }

    /**
     * Drops the plain click listener, test listener, client, placeholder, image and host
     * overrides, holder and handler, and cancels pending posts on the handler. The publisher id,
     * API key, custom-data listener, API params and the other flags are kept. Fetches then stop at
     * the null context until init runs again.
     */
    public void clear() {
        Log.d(TAG, mPublisherId + ", clear() called ");
        mOnClickListener = null;
        mSdkEventsTestListener = null;
        mRecommendationsAPI = null;
        mImagePlaceholderDrawable = null;
        mOverrideImageLoad = false;
        mOverrideBaseUrl = null;
        mTaboolaApi = null;
        if (mUiHandler != null) {
            mUiHandler.removeCallbacksAndMessages(null);
            mUiHandler = null;
        }
    }

    // region sdk monitor methods

    public void sendUrlToMonitorIfEnabled(final String url) {
        if(isSdkMonitorEnabled() && mTaboolaApi.isShouldMonitorNetwork()) {
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    mTaboolaApi.sendUrlToMonitor(url);
                }
            });
        }
    }

    /**
     * Uses mUiHandler directly, which init creates when the monitor is installed and
     * updateCurrentPublisher restores.
     */
    public void sendApiAvailable(final String name) {
        // Posts without checking the monitor flag; the monitor manager is looked up only when the
        // runnable runs.
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                getSdkMonitorManager().sendApiAvailable(name);
            }
        });
    }

    /**
     * Like sendApiAvailable, it posts unconditionally and needs mUiHandler to be non-null.
     */
    public void sendApiVisible(final String name){
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                getSdkMonitorManager().sendApiVisible(name);
            }
        });
    }

    /**
     * The monitor's per-placement debug properties are the request's query parameters plus the
     * publisher id.
     */
    private HashMap<String,String> generateMonitorDebugParams(TBRecommendationsRequest request){
        HashMap<String,String> debugHashMap = request.generateQueryParameters();
        debugHashMap.put("publisher", mPublisherId);
        return debugHashMap;
    }

    // endregion

    public void reportClientEvent(String eventType, Map<String, String> data, String password, String entryPointReportClientEvent) {

        String hashPassword = SecurityUtils.getSHA256(password);
        if (!hashPassword.toLowerCase().equalsIgnoreCase("ECB4979A5D2EAB4785B3BC14CBDB7F56C1514D4C6B09F5EFFC02CD5833EF212C".toLowerCase())) {
            Logger.d(TAG, "reportEvent wrong password");
            return;
        }

        if (TextUtils.isEmpty(eventType)) {
            Logger.e(TAG, "reportEvent missing type param");
            return;
        }

        data.put("extraParam", eventType);
        TaboolaMobileEvent taboolaMobileEvent = new TaboolaMobileEvent("Generic", data);
        SessionInfo sessionInfo = new SessionInfo(getUserSession(), entryPointReportClientEvent);
        Taboola.getTaboolaImpl().reportTaboolaEvent(mPublisherInfo, sessionInfo, taboolaMobileEvent);
    }

    /**
     * Runs on the background thread started in fetchRecommendations; any exception, including from
     * building the JSON, is caught and logged.
     */
    private void sendBridgeToKibana() {
        try {
            JSONObject json = new JSONObject();

            // Rebuilds the formatter if it is missing before use.
            if (mDefaultSdf == null) {
                createDataFormat();
            }

            String dateStr = mDefaultSdf.format(new Date());
            String deviceId = mAdvertisingIdInfo.getAdvertisingId();

            json.put(ADDITIONAL_DATA, SdkDetailsHelper.createSdkDetailsJSON(getAppContext(), null, "Taboola Android SDK - API", mDisableLocationCollection));
            // An empty advertising id is sent as the literal string undefined.
            json.put(DEVICE, TextUtils.isEmpty(deviceId) ? "undefined" : deviceId);
            json.put(PUBLISHER_ID, mPublisherId);
            json.put(API_KEY, apiKey);
            json.put(TIMESTAMP, dateStr);
            json.put(EVENT, MOBILE_INIT);
            json.put(SHOULD_ALLOW_NON_ORGANIC_CLICK_OVERRIDE, mShouldAllowNonOrganicClickOverride);
            json.put(IS_ENABLED_RAW_DATA_RESPONSE, mIsEnabledRawDataResponse);
            json.put(USE_HTTP, mUseHttp);
            if (mApiParams != null) {
                // Nested as a JSON object; once a fetch has run, it includes the user.opt_out
                // entry added there.
                JSONObject apiParamsJson = new JSONObject(mApiParams);
                json.put(API_PARAMS, apiParamsJson);
            }

            // The whole configuration is embedded as a JSON string value, not as a nested object.
            String configurationAsJsonString = mConfigManager.getConfigurationAsJsonString();
            json.put("taboolaConfig", configurationAsJsonString);

            mNetworkManager.getKibanaHandler().sendEvent(json);
        } catch (Exception e) {
            Logger.e(TAG, "sendEventToKibana " + e.getMessage());
        }
    }
}
