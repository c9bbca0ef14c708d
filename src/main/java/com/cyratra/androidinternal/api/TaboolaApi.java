package com.cyratra.androidinternal.api;

import com.cyratra.androidinternal.PublicApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.util.SparseArray;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.cyratra.androidinternal.MonitorManager;
import com.cyratra.androidinternal.Taboola;
import com.cyratra.androidinternal.TaboolaInterfaceComponent;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.configuration.ConfigManager;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.listeners.TaboolaOnClickListenerCustomData;
import com.cyratra.androidinternal.monitor.TBNetworkMonitoring;
import com.cyratra.androidinternal.monitor.TBSdkFeature;
import com.cyratra.androidinternal.monitor.TBSimCodeChange;
import com.cyratra.androidinternal.monitor.TBSuspendMonitor;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.MonitorUtils;
import com.cyratra.androidinternal.utils.SdkDetailsHelper;

import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represents the public API of Taboola mediation SDK inner core.
 * All public API calls should appear here.
 * <p>
 * A singleton object created at first request for {@link #getInstance()}
 * Users should initialize the instance with {@link #init(Context, String, String)}
 */
@Keep
public class TaboolaApi implements PublicApi.PublicTaboolaApi, TaboolaInterfaceComponent {

    /**
     * Tag used for this class's own log lines.
     */
    public static final String TAG = "TaboolaApi";

    private Map<String, TBPublisherApi> mTBPublisherApiMap = new HashMap<>();

    private MonitorManager mSdkMonitorManager;

    private Boolean mIsSdkMonitorInstalled;

    private TaboolaEventsListener mEventsListener;

    private SparseArray<TBSdkFeature> mSdkFeatures;

    private Context mApplicationContext;

    private Messenger mMonitorMessenger;

    /**
     * Field initializers run before the constructor body, so these three are set when the default
     * publisher API is built at line 85.
     */
    private NetworkManager mNetworkManager = Taboola.getTaboolaImpl().getNetworkManager();

    private ConfigManager mConfigManager = Taboola.getTaboolaImpl().loadAndGetConfigManager();

    private AdvertisingIdInfo mAdvertisingIdInfo = Taboola.getTaboolaImpl().getAdvertisingIdInfo();

    private TBPublisherApi mDefaultTBPublisherApi;

    private Handler mHandler;

    private TBImageErrorListener mTBImageErrorListener;

    public static class LazyHolder {
        /**
         * Built on the first access to LazyHolder, normally via getInstance(); class
         * initialization runs this constructor exactly once, even with concurrent callers.
         */
        static final TaboolaApi INSTANCE = new TaboolaApi();

        private LazyHolder() {}
    }

    //region CTOR
    /**
     * Inner core Taboola API class CTOR.
     * We want to make sure we have only on instance of Taboola API, so allow only single CTOR call.
     */
    private TaboolaApi() {
        mSdkMonitorManager = null;
        // This default has no publisher id. init() later replaces it through
        // createTBPublisherApiAndInit.
        mDefaultTBPublisherApi = new TBPublisherApi(mNetworkManager,mConfigManager,mAdvertisingIdInfo);
    }

    //endregion

    //region Public static methods
    /**
     * Returns a Taboola API singleton object
     * The object is created once and the same one is returned for each call
     * @return A singleton {@link TaboolaApi} object
     */
    public static TaboolaApi getInstance() {
        return LazyHolder.INSTANCE;
    }  //getInstance()

    /**
     * Returns a TBPublisherApi object that is mapped with a corresponding publisherId.
     * If the publisherId is not in the mapping a new TBPublisherApi will be created and added to the map
     * @return A TBPublisherApi object
     */
    public static TBPublisherApi getInstance(@NonNull String publisherId) {
        TaboolaApi instance = getInstance();
        // An entry made here is cached but not initialized. A later init() with the same id sees
        // isInitialized() false and replaces it with a freshly initialized one.
        TBPublisherApi tbPublisherApi = instance.mTBPublisherApiMap.get(publisherId);

        if (tbPublisherApi == null) { //publisherApi doesn't exist for this publisherId
            tbPublisherApi = new TBPublisherApi(instance.mNetworkManager, instance.mConfigManager, publisherId, instance.mAdvertisingIdInfo);
            instance.addTBPublisherApiToMap(publisherId, tbPublisherApi);
        }

        return tbPublisherApi;
    }  //getInstance(String publisherId)

    //endregion

    //region Public methods
    /**
     * Checks if the initialization process of Taboola API had successfully completed.
     * Minimum requirement for the completion of the process is to to have both of the following:
     *      1. A valid application context provided
     *      2. The default publisher API was created and initialized
     * @return true if the initialization was completed and everything was initialized OK,
     *         false otherwise
     * @see #init(Context, String, String)
     * @see Context 
     */
    public boolean isInitialized() {
        // False after clear(), which nulls both the context and the default publisher API.
        return (mApplicationContext != null && mDefaultTBPublisherApi != null && mDefaultTBPublisherApi.isInitialized());
    }  //isInitialized()

    /**
     * Stores the application context of the given context into Taboola API,
     * if no application context is stored yet.
     * @param applicationContext The context to take the application context from
     * @see Context
     */
    public void updateApplicationContext (@NonNull Context applicationContext) {
        // The first context wins. Later calls are ignored until clear() resets it. Only the
        // application context is kept, never the Activity passed in.
        if (mApplicationContext ==null) {
            mApplicationContext = applicationContext.getApplicationContext();
        }
    }  //updateApplicationContext(Context context)

    /**
     * Returns a stored application context for Taboola API
     * @return The stored context
     * @see Context
     */
    public Context getApplicationContext() {
        return mApplicationContext;
    }  //getApplicationContext()

    public TBPublisherApi setExtraProperties(Map<String, String> extraProperties) {
        // Delegates to the default publisher API. Like the other delegating setters, it needs
        // init() to have run since the last clear(), which sets that API to null.
        return mDefaultTBPublisherApi.setExtraProperties(extraProperties);
    }

    /**
     * Returns the sdk monitor manager
     * @return sdkMonitorManager
     */
    public MonitorManager getSdkMonitorManager(){
        return mSdkMonitorManager;
    }  //getSdkMonitorManager()

    @Override
    public TaboolaApi init(@NonNull Context context, String publisherId, @NonNull String sdkId) {
        return init(context, publisherId, sdkId, null);
    }

    /**
     * Initialize Taboola API instance.
     * If a publisher API for this publisherId is already initialized, its extra properties are updated.
     * Otherwise, a new publisher API is created, initialized and set as the default one.
     *
     * @param context An Application or Activity context
     * @param publisherId The publisher id
     * @param sdkId The sdk id
     * @param extraProperties Custom properties
     *
     * @return This TaboolaApi instance
     */
    public TaboolaApi init(@NonNull Context context, String publisherId, @NonNull String sdkId, Map<String, String> extraProperties) {
        // Runs on every init(), including when the publisher is already initialized.
        mConfigManager.setConfigDataFromRemoteWithPublisher(publisherId);
        updateApplicationContext(context);

        TBPublisherApi tbPublisherApi = mTBPublisherApiMap.get(publisherId);
        // On this path the default publisher API is left unchanged. Only the else branch makes a
        // publisher the default, so the default is the last publisher newly initialized.
        if (tbPublisherApi != null  &&  tbPublisherApi.isInitialized()) { //publisherApi exist
            tbPublisherApi.updateCurrentPublisher(extraProperties);
            return this;
        }
        else { //publisherApi doesn't exist for this publisherId
            createTBPublisherApiAndInit(context, publisherId, sdkId, extraProperties);
            return this;
        }

    }  //init(Context context, String publisherId, String sdkId, Map<String, String> extraProperties)

    /**
     * Used to send a monitor message with custom parameters for developer debugging.
     * Developers should pass the following parameters:
     * @param url A URL as a String
     */
    public void sendUrlToMonitor(@NonNull String url) {
        try {
            // A malformed escape such as a lone "%" throws here. So does a monitor manager not set
            // up by initSdkMonitor. Both are logged, not rethrown.
            String decodedUrl = URLDecoder.decode(url, "UTF-8"); //decode URL
            long currentTime = new Date().getTime();
            sendUrlToMonitor(currentTime, decodedUrl);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }  // sendUrlToMonitor(@NonNull String url)

    /**
     * Sets TaboolaOnClickListener that will trigger upon click on a widget item
     * in order to override default SDK implementation
     * @param taboolaOnClickListener callback for the relevant event
     * @see TaboolaOnClickListener
     */
    @Override
    public TaboolaApi setOnClickListener(TaboolaOnClickListener taboolaOnClickListener) {
        mDefaultTBPublisherApi.setOnClickListener(taboolaOnClickListener);
        return this;
    }

    /**
     * Sets TaboolaOnClickListener that will trigger upon click on a widget item
     * in order to override default SDK implementation.
     * This listener provides custom data taken from an item from the response from the backend
     * @param extraDataOnClickListener callback for the relevant event
     * @see TaboolaOnClickListenerCustomData
     */
    @Override
    public TaboolaApi setOnClickListenerCustomData(TaboolaOnClickListenerCustomData extraDataOnClickListener) {
        mDefaultTBPublisherApi.setOnClickListenerCustomData(extraDataOnClickListener);
        return this;
    }

    @Override
    public TaboolaApi setImagePlaceholder(Drawable drawable) {
        mDefaultTBPublisherApi.setImagePlaceholder(drawable);
        return this;
    }

    @Override
    public TaboolaApi setLogLevel(int logLevel) {
        mDefaultTBPublisherApi.setLogLevel(logLevel);
        return this;
    }

    @Override
    public TaboolaApi setOnClickIgnoreTimeMs(int ignoreTimeMS) {
        mDefaultTBPublisherApi.setOnClickIgnoreTimeMs(ignoreTimeMS);
        return this;
    }

    public Boolean isSdkMonitorEnabled() {
        // Null means detection has not run yet and counts as disabled, as does a suspended
        // monitor.
        return (mIsSdkMonitorInstalled != null && mIsSdkMonitorInstalled && !isSdkMonitorSuspended());
    }

    public void setTaboolaEventsListener(TaboolaEventsListener eventsListener) {
        mEventsListener = eventsListener;
    }

    public TaboolaEventsListener getTaboolaEventsListener() {
        return mEventsListener;
    }
    //endregion

    @Override
    public void handleAttributionClick(Context context) {
        mDefaultTBPublisherApi.handleAttributionClick(context);
    }

    /**
     * Detection runs only while mIsSdkMonitorInstalled is null. A false result stays cached even
     * across clear(), which resets it only when the monitor was installed.
     */
    public void initSdkMonitor(Context context) {
        // check if sdk monitor installation state is unknown
        // isSdkMonitorInstalled will not be null in case we already went through
        // this function entry
        if (mIsSdkMonitorInstalled == null) {
            // check if sdk monitor is installed on device
            mIsSdkMonitorInstalled = MonitorUtils.isSdkMonitorInstalled(context);

            if (mIsSdkMonitorInstalled) {
                // init new monitor manager object

                // sdk application name
                String sdkApplicationName = SdkDetailsHelper.getApplicationName(context);
                mSdkMonitorManager = MonitorManager.getInstance(sdkApplicationName);
                mSdkMonitorManager.bindService(context);

                // let the logger report to the monitor
                Logger.setSdkMonitorManager(mSdkMonitorManager);

                // create handler and messenger once
                if (mHandler == null) {
                    // Created at most once, so repeated calls reuse the same handler and
                    // messenger. clear() drops them.
                    mHandler = new Handler(Looper.getMainLooper());
                }
                if (mMonitorMessenger == null) {
                    // Feature-set replies arrive on this messenger and are handled on the main
                    // thread.
                    mMonitorMessenger = new Messenger(new SdkApiMonitorHandler(Looper.getMainLooper()));
                }
            }
        }

        // Never null here, since the block above assigns it. The feature set is requested again on
        // every call, not only the first.
        if (mIsSdkMonitorInstalled) {
            // create JSON object string
            String adapterString = SdkDetailsHelper.createSdkJsonString(context, null, "Taboola Android SDK - API", false);
            // send to monitor
            mSdkMonitorManager.sendGetFeatureSet(mMonitorMessenger, adapterString);
        }
    }  //initSdkMonitor(Context context)

    public boolean isSdkMonitorSuspended() {
        boolean shouldSuspend = false;

        // The caller's variable type fixes the cast in getFeature. If key 2 holds a feature of
        // another type, this assignment throws ClassCastException.
        TBSuspendMonitor featureSuspendMonitor = getFeature(2);
        if (featureSuspendMonitor != null) {
            shouldSuspend = featureSuspendMonitor.isShouldSuspend();
        }

        return shouldSuspend;
    }  //isSdkMonitorSuspended()

    /**
     * Unchecked cast to whatever T the caller assigns to. A null or empty feature array gives
     * null. A null featureId throws when unboxed for SparseArray.get.
     */
    public <T extends TBSdkFeature> T getFeature(Integer featureId){
        if (isMissingSdkFeatures()) {
            return null;
        }
        return (T) mSdkFeatures.get(featureId);
    }

    private boolean isMissingSdkFeatures() {
        return mSdkFeatures == null || mSdkFeatures.size() == 0;
    }


    // default is true
    public boolean isShouldMonitorNetwork() {
        // With no features received yet, or no entry at key 4, network monitoring stays on.
        boolean shouldMonitor = true;
        TBNetworkMonitoring tbNetworkMonitoring = getFeature(4);
        if (tbNetworkMonitoring != null) {
            shouldMonitor = tbNetworkMonitoring.isShouldMonitor();
        }

        return shouldMonitor;
    }

    public void setSdkEventsTestListener(TestHelperInternal.SdkEventsTestListener eventsTestListener) {
        mDefaultTBPublisherApi.setSdkEventsTestListener(eventsTestListener);
    }

    /**
     * @param sdkFeatures - the sdk features, keyed by feature id
     */
    public void setSdkFeatures(SparseArray<TBSdkFeature> sdkFeatures) {
        // Replaces the whole array. The suspend check in isSdkMonitorEnabled reads these features,
        // so they must be stored before line 361.
        mSdkFeatures = sdkFeatures;

        //sim code change is handled here
        TBSimCodeChange tbSimCodeChange = getFeature(5);
        // Called even when key 5 is absent, in which case null is passed.
        SdkDetailsHelper.verifyIfNeededToChangeSimCode(tbSimCodeChange);

        if (isSdkMonitorEnabled()) {
            Logger.setSdkMonitorLevelActive();
        }
    }

    public void reportEventToListener(int event, final
    String eventValue) {
        // Same object as this, since the constructor is private and only LazyHolder calls it.
        TaboolaApi taboolaApi = TaboolaApi.getInstance();
        TaboolaEventsListener eventsListener = taboolaApi.getTaboolaEventsListener();
        if (eventsListener != null) {
            eventsListener.onEvent(event, eventValue);
        }
    }

    public void setImageErrorListener(TBImageErrorListener tbImageErrorListener) {
        this.mTBImageErrorListener = tbImageErrorListener;
    }

    public TBImageErrorListener getImageErrorListener() {
        return mTBImageErrorListener;
    }

    @Override
    public void fetchRecommendations(@NonNull TBRecommendationsRequest tbRecommendationsRequest,
                                     @NonNull TBRecommendationRequestCallback callback) {

        mDefaultTBPublisherApi.fetchRecommendations(tbRecommendationsRequest, callback);

    }  //fetchRecommendations(TBRecommendationsRequest tbRecommendationsRequest, TBRecommendationRequestCallback callback)

    @Override
    public void getNextBatchForPlacements(@NonNull TBRecommendationRequestCallback callback,
                                          TBPlacement... tbPlacements) {
        mDefaultTBPublisherApi.getNextBatchForPlacements(callback, tbPlacements);
    }

    @Override
    public void getNextBatchForPlacement(@NonNull TBPlacement tbPlacement,
                                         @NonNull TBRecommendationRequestCallback callback) {

        mDefaultTBPublisherApi.getNextBatchForPlacement(tbPlacement, callback);

    }  //getNextBatchForPlacement(TBPlacement tbPlacement, TBRecommendationRequestCallback callback)

    @Override
    public void getNextBatchForPlacement(@NonNull TBPlacement tbPlacement, int count,
                                         @NonNull TBRecommendationRequestCallback callback){

        mDefaultTBPublisherApi.getNextBatchForPlacement(tbPlacement, count, callback);

    }  //getNextBatchForPlacement(TBPlacement tbPlacement, int count, TBRecommendationRequestCallback callback)

    /**
     * Needs mSdkMonitorManager, which exists only after initSdkMonitor found the monitor
     * installed.
     */
    public void sendUrlToMonitor(long currentTime, String decodedUrl) {
        mSdkMonitorManager.sendNetworkCall(currentTime, decodedUrl);
    }

    public void clear() {
        Logger.d(TAG, "clear() called");

        mTBImageErrorListener = null;
        mEventsListener = null;

        // Each publisher API is cleared before the map drops them. The default is among them
        // whenever init() created it.
        for (TBPublisherApi tbPublisherApi : mTBPublisherApiMap.values()) {
            if (tbPublisherApi != null) {
                tbPublisherApi.clear();
            }
        }
        mTBPublisherApiMap.clear();
        mDefaultTBPublisherApi = null;

        //Monitors
        if (mIsSdkMonitorInstalled != null && mIsSdkMonitorInstalled) {
            if (mSdkMonitorManager != null) {
                // Reset to null so the next initSdkMonitor detects the monitor again.
                mIsSdkMonitorInstalled = null;
                // Must run before mApplicationContext is nulled at the end of this method.
                mSdkMonitorManager.unbindService(mApplicationContext);
                Logger.setSdkMonitorManager(null);
                mSdkMonitorManager = null;
                mMonitorMessenger = null;
                if (mSdkFeatures != null) {
                    // Features are dropped only on this path. Without an installed monitor they
                    // survive clear().
                    mSdkFeatures.clear();
                }
            }
        }

        if (mHandler != null) {
            // A null token removes every pending callback and message on this handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        //References
        mApplicationContext = null;
    }  //clear()

    //region Private methods
    private void addTBPublisherApiToMap(@NonNull String publisherId, @NonNull TBPublisherApi tbPublisherApi) {
        // Same object as this; all instances are the singleton.
        TaboolaApi taboolaApi = getInstance();
        taboolaApi.mTBPublisherApiMap.put(publisherId, tbPublisherApi);
    }  //addTBPublisherApiToMap(String publisherId, TBPublisherApi tbPublisherApi)

    /**
     * Always makes the new publisher the default, and overwrites any uninitialized map entry left
     * by getInstance(publisherId). The API is initialized before it is published in the map.
     */
    public TaboolaApi createTBPublisherApiAndInit(@NonNull Context context, String publisherId, @NonNull String sdkId, Map<String, String> extraProperties) {
        // we now should start initialization sequence
        mDefaultTBPublisherApi = new TBPublisherApi(mNetworkManager, mConfigManager, publisherId, mAdvertisingIdInfo);
        mDefaultTBPublisherApi.init(context, sdkId, extraProperties);
        mTBPublisherApiMap.put(publisherId, mDefaultTBPublisherApi);
        return this;
    }  //createTBPublisherApiAndInit(Context context, String publisherId, String sdkId, Map<String, String> extraProperties)
    //endregion

    //region Internal classes
    public static abstract class TaboolaEventsListener{
        public abstract void onEvent(int event, String eventValue);

    }
    //endregion

}
