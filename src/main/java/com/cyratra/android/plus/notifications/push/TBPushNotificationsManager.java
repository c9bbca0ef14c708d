/*
 * Runs the push notification feature on top of the Beltara push SDK and Firebase Messaging. init
 * checks the parsed config, the publisher name, Firebase and notification permission, then sets up
 * the SDK builder, attaches a response callback and starts the SDK with the push API key. A 201
 * response sends device and consent tracking data, starts watching consent preferences, sets up
 * interstitial ads and sets isInitialized, which gates incoming messages, token forwarding and
 * delivery toggling. Incoming notification objects are either handed to the host app as an intent
 * or checked and rendered natively, with analytics events along the way. Caller tracking data is
 * filtered against a set of SDK-reserved keys.
 */
package com.cyratra.android.plus.notifications.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.beltara.hoood.BeltaraHoood;
import com.cyratra.android.plus.common.ConditionCheckUtil;
import com.cyratra.android.plus.common.LocalizationStrings;
import com.cyratra.android.plus.common.ResourcesUtil;
import com.cyratra.android.plus.common.SharedLocalStorage;
import com.cyratra.android.plus.common.TBDeviceInfoUtil;
import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.core.ConsentManager;
import com.cyratra.android.plus.core.InternalFeatureInitCallback;
import com.cyratra.android.plus.core.LanguagesConfig;
import com.cyratra.android.plus.core.PlusFeature;
import com.cyratra.android.plus.core.SdkPlusCore;
import com.cyratra.android.plus.core.SdkPlusExecutors;
import com.cyratra.android.plus.core.TBLPushManager;
import com.cyratra.android.plus.notifications.push.interstitial.InterstitialAnalytics;
import com.cyratra.android.plus.notifications.push.interstitial.InterstitialConfig;
import com.cyratra.android.plus.notifications.push.interstitial.InterstitialIntegrationHelper;
import com.cyratra.android.plus.notifications.push.models.BreakingNotificationContent;
import com.cyratra.android.plus.notifications.push.models.TBPushRawData;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.utils.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.NotificationHolder;
import com.beltara.hoood.push.notifications.BeltaraNotificationObject;
import unnamed.BeltaraSettings;
import com.beltara.hoood.push.notifications.BeltaraNotificationRenderer;
import com.beltara.hoood.BeltaraPrefManager;
import com.beltara.hoood.transport.BeltaraResponseCallback;
import unnamed.RemoteConfig;
import unnamed.BeltaraBuilder;
import unnamed.ErrorLogger2;
import com.beltara.hoood.util.BeltaraUtils;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Most fields are assigned in init; before that only appContext and pushLocalStorage exist, and
 * the getters for config, API key, analytics and localization return null.
 */
public class TBPushNotificationsManager extends IPushNotificationsInternal {

    /**
     * Tracking key for the user's delivery choice; it is in the reserved set, so only
     * setNotificationsDelivery writes it.
     */
    private static final String PUSH_DELIVERY_ACTIVE_TRACK_DATA_KEY = "is_push_delivery_active";

    private static final String TAG = "TBPushNotificationsManager";
    /**
     * Starts empty and is filled by createReservedTrackDataKeys during init, so until then
     * filterOutReservedKeys lets every key through.
     */
    private HashSet<String> reservedTrackDataKeys = new HashSet<>();
    private TBPushNotificationsAnalyticsManager analyticsManager;
    /**
     * Created in the constructor, so the cached token, icon and delivery flag can be used before
     * init; onNewFirebaseTokenInternal relies on this when it caches a token early.
     */
    private PushNotificationsLocalStorage pushLocalStorage;
    private TBPushNotificationRenderer renderer;
    private PushNotificationsUtil pushNotificationsUtil;
    private SdkPlusCore sdkPlusCore;
    /**
     * Read from the parsed config in init; init fails when it is empty, and otherwise it is the
     * key passed to the push SDK's init.
     */
    private String pushApiKey;
    private SdkPlusExecutors sdkPlusExecutors;
    private SharedLocalStorage sharedLocalStorage;
    private AdvertisingIdInfo advertisingId;
    private Blison blison;
    private LocalizationStrings localizationStrings;
    private PushNotificationsConfig pushNotificationsConfig;
    /**
     * Kept in a field so it can be unregistered later; the default SharedPreferences holds
     * listeners weakly, so this strong reference also keeps the lambda alive.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener consentPreferenceChangeListener;
    private Context appContext;
    /**
     * Set true only in the 201 branch of the init response callback and set false on any reported
     * failure.
     */
    private boolean isInitialized;

    /**
     * Only stores the context and opens local storage; init must run before rendering, analytics
     * or tracking can work.
     */
    public TBPushNotificationsManager(Context applicationContext) {
        this.appContext = applicationContext;
        pushLocalStorage = new PushNotificationsLocalStorage(applicationContext);
    }

    /**
     * Static entry point used by the interstitial URL delegate lambda to reach the private
     * handleInterstitialUrl.
     */
    public static void openInterstitialUrl(TBPushNotificationsManager manager, String url) {
        manager.handleInterstitialUrl(url);
    }

    private boolean allowManualRendering(final PushNotificationsConfig pushNotificationsConfig) {
        return PushNotificationsUtil.shouldAllowManualRendering(pushNotificationsConfig);
    }

    /**
     * The cached token is pushed by the next init, and sendFirebaseToken clears it once pushToken
     * returns without throwing.
     */
    private void cacheFirebaseToken(String token) {
        pushLocalStorage.setFirebaseToken(token);
        Logger.d(TAG, "cacheFirebaseToken() called with: token = [" + token + "]");
    }

    /**
     * This list must name every key written by sendBeltaraTrackingData plus the delivery flag. A
     * key added there but not here could be overwritten through sendUserTrackingData or cleared
     * through removeUserTrackingDataKey.
     */
    private void createReservedTrackDataKeys() {
        //these keys are reserved in sdk and can only be set by the sdk
        reservedTrackDataKeys = new HashSet<>();

        reservedTrackDataKeys.add("device_id");

        reservedTrackDataKeys.add("os_name");

        reservedTrackDataKeys.add("platform");

        reservedTrackDataKeys.add("os_version");

        reservedTrackDataKeys.add("device_model");

        reservedTrackDataKeys.add("app_version");

        reservedTrackDataKeys.add("appId");

        reservedTrackDataKeys.add("device_manufacturer");

        reservedTrackDataKeys.add("device_brand");

        reservedTrackDataKeys.add("carrier");

        reservedTrackDataKeys.add("language");

        reservedTrackDataKeys.add("adid");

        reservedTrackDataKeys.add("sdk+(TaboolaPlus)version");

        reservedTrackDataKeys.add("sdk(TaboolaApi)version");

        reservedTrackDataKeys.add("simCountry");

        reservedTrackDataKeys.add("publisher");

        reservedTrackDataKeys.add("localizedPublisher");

        reservedTrackDataKeys.add("configVariant");

        reservedTrackDataKeys.add(PUSH_DELIVERY_ACTIVE_TRACK_DATA_KEY);
    }

    /**
     * Returns a new map without reserved keys or null values, and never null. Example:
     * {language=EN, tier=gold, x=null} becomes {tier=gold}.
     */
    private HashMap<String, Object> filterOutReservedKeys(Map<String, Object> data) {
        if (data == null || data.isEmpty()) {
            return new HashMap<>(); //never return null
        }

        //filter out the reserved keys
        HashMap<String, Object> filteredMap = new HashMap<>();

        for (String key : data.keySet()) {
            if (reservedTrackDataKeys.contains(key)) {
                continue; //filter out the current item
            }

            Object value = data.get(key);

            // Because null values are dropped, a caller cannot clear a key through this path;
            // removeUserTrackingDataKey writes an empty string instead.
            if (value == null) {
                continue; //filter out the current item
            }

            filteredMap.put(key, value);
        }

        return filteredMap;
    }


    /**
     * Hands the click to the host app: the intent carries the URL and brand, goes to an activity
     * if one handles the action and is broadcast otherwise. Errors are logged and swallowed, and
     * handleClick returns afterwards, so the SDK does not open the URL itself.
     */
    private void handleManualClick(BreakingNotificationContent breakingContent, Context context) {
        try {
            Logger.d(TAG, "handleManualClick");
            Intent manualClickIntent = new Intent("com.cyratra.android.plus.push_notification.PUSH_NOTIFICATION_MANUAL_CLICK");
            manualClickIntent.putExtra("com.cyratra.android.plus.push_notification.PUSH_NOTIFICATION_URL", breakingContent.getTaboolaUrl());
            manualClickIntent.putExtra("com.cyratra.android.plus.push_notification.PUSH_NOTIFICATION_BRAND", breakingContent.getBrand());
            // Limits both activity resolution and the broadcast to the host app's own package.
            manualClickIntent.setPackage(context.getPackageName());
            // A null result means no activity in the package handles this action, so the broadcast
            // path is used.
            if (context.getPackageManager().resolveActivity(manualClickIntent, 0) == null) {
                context.sendBroadcast(manualClickIntent);
                Logger.d(TAG, "handleManualClick sendBroadcast, data was sent");
            } else {
                // NEW_TASK is needed because the context may not be an Activity; CLEAR_TOP and
                // SINGLE_TOP reuse an existing instance instead of stacking a new one.
                manualClickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(manualClickIntent);
                Logger.d(TAG, "handleManualClick startActivity, data was sent");
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Same activity-or-broadcast choice as handleManualClick, carrying parsed raw push data
     * instead of a URL; the payload map handed in from handleNotificationObject is empty.
     */
    private void handleManualRenderingByPublisher(BeltaraNotificationObject notification, Context applicationContext, HashMap<String, String> payload) {
        // Try to extract additional details from the notification payload
        final TBPushRawData pushRawData = PushNotificationsUtil.parseNotificationObjectIntoTBPushRawData(notification, payload);

        try {
            Intent manualRendering = new Intent("com.cyratra.android.plus.push_notification.PUSH_NOTIFICATION_MANUAL_RENDER");
            manualRendering.putExtra("com.cyratra.android.plus.push_notification.PUSH_NOTIFICATION_MANUAL_RENDER_RAW_DATA", pushRawData);

            // Target the host app explicitly
            manualRendering.setPackage(applicationContext.getPackageName());

            if (applicationContext.getPackageManager().resolveActivity(manualRendering, 0) == null) {
                applicationContext.sendBroadcast(manualRendering);
                Logger.d(TAG, "handleManualRendering sendBroadcast" + pushRawData);
            } else {
                // force new task
                manualRendering.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                applicationContext.startActivity(manualRendering);
                Logger.d(TAG, "handleManualRendering startActivity" + pushRawData);
            }

            // Sent only after the intent went out without throwing, so a failed delivery produces
            // no delivered event.
            analyticsManager.sendPushManualDeliveredEvent(pushRawData);
        } catch (Exception e) {
            // failed to deliver intent
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Parses the notification into breaking content and renders it only if validation passes; the
     * validator is given the analytics manager.
     */
    private void handleRenderingPushBySdkPlus(BeltaraNotificationObject notificationObject) {
        // Parse the Notification Object into BreakingNotificationContent
        final BreakingNotificationContent breakingContent = PushNotificationsUtil.parseNotificationObjectIntoBreaking(notificationObject);

        // Validate the Push and build the notification
        if (PushValidationUtil.isBreakingPushValid(breakingContent, analyticsManager)) {
            renderBreakingNotification(breakingContent);

        } else {
            Logger.e(TAG, "handleRenderingPushBySdkPlus: Breaking push validation failed, push notification won't be shown");
        }
    }

    /**
     * Initialize Interstitial Ads SDK if configuration is available.
     * Requires publisher name and Taboola API key from SDK configuration.
     */
    private void initializeInterstitialAds() {
        // Steps run in order and any of them can stop the setup: config present, feature enabled,
        // publisher name and API key non-empty, then the analytics sender is set before the helper
        // initializes, so events raised during setup are already forwarded. Called once from the
        // 201 branch of init.
        try {
            InterstitialConfig config = pushNotificationsConfig.getInterstitialConfig();

            if (config == null) {
                Logger.d(TAG, "INTERSTITIAL: No interstitial config found in remote config, skipping initialization");
                return;
            }
            //check if interstitial is enabled inside the config
            else if (!config.isInterstitialEnabled()) {
                Logger.d(TAG, "INTERSTITIAL: Feature disabled in remote config, skipping initialization");
                return;
            }

            // Get localized publisher name from SDK Plus core
            String publisherName = sdkPlusCore.getLocalizedPublisherName();

            // Get Taboola API key from SDK core config
            String taboolaApiKey = sdkPlusCore.getSdkPlusConfig().getCoreConfig().getTaboolaApiKey();

            Logger.d(TAG, "INTERSTITIAL: publisherName=" + publisherName +
                        ", placementName=" + config.getPlacementName() +
                        ", dailyLimit=" + config.getDailyLimit() +
                        ", minSecondsBetweenShows=" + config.getMinSecondsBetweenShows() +
                        ", clickFrequency=" + config.getClickFrequency() +
                        ", fullScreenLayout=" + config.isFullScreenLayout() +
                        ", presentSponsoredLabel=" + config.isPresentSponsoredLabel());

            // Treats null and empty alike; the log shows at most the first 8 key characters, e.g.
            // "abcdefghijk" is logged as "abcdefgh...".
            if (TextUtils.isEmpty(publisherName) || TextUtils.isEmpty(taboolaApiKey)) {
                StringBuilder sb = new StringBuilder();
                sb.append("INTERSTITIAL: Skipping - publisher name or API key not available, ");
                sb.append("publisherName=").append(publisherName != null ? publisherName : "null").append(", ");
                sb.append("apiKey=").append(taboolaApiKey != null ? (taboolaApiKey.length() > 8 ? taboolaApiKey.substring(0, 8) + "..." : taboolaApiKey) : "null");
                Logger.d(TAG, sb.toString());
                return;
            }

            // Wire analytics delegate so interstitial events are sent via our analytics manager
            InterstitialAnalytics.setEventSender(new InterstitialAnalytics.InterstitialEventSender() {
                @Override
                public void sendInterstitialFetch() {
                    analyticsManager.sendInterstitialFetchEvent();
                }

                @Override
                public void sendInterstitialFetchSuccess(String placement, String ttl, String campaignId) {
                    analyticsManager.sendInterstitialFetchSuccessEvent(placement, ttl, campaignId);
                }

                @Override
                public void sendInterstitialFetchFailed(String placement, String reason) {
                    analyticsManager.sendInterstitialFetchFailedEvent(placement, reason);
                }

                @Override
                public void sendInterstitialImageDownloaded(String placement, String campaignId) {
                    analyticsManager.sendInterstitialImageDownloadedEvent(placement, campaignId);
                }

                @Override
                public void sendInterstitialImageDownloadFailed(String placement, String campaignId, String reason) {
                    analyticsManager.sendInterstitialImageDownloadFailedEvent(placement, campaignId, reason);
                }

                @Override
                public void sendInterstitialPresented(String placement, String campaignId, String formatType) {
                    analyticsManager.sendInterstitialPresentedEvent(placement, campaignId, formatType);
                }

                @Override
                public void sendInterstitialImageClick(String placement, String campaignId) {
                    analyticsManager.sendInterstitialImageClickEvent(placement, campaignId);
                }

                @Override
                public void sendInterstitialCloseClick(String placement) {
                    analyticsManager.sendInterstitialCloseClickEvent(placement);
                }

                @Override
                public void sendInterstitialActionClick(String placement, String campaignId) {
                    analyticsManager.sendInterstitialActionClickEvent(placement, campaignId);
                }
            });

            // Initialize with the interstitial config from remote config
            InterstitialIntegrationHelper.initialize(appContext, config, publisherName, taboolaApiKey);
            
            Logger.d(TAG, "INTERSTITIAL: Initialized successfully with publisher=" + publisherName);
        } catch (Exception e) {
            ErrorLogger2.logError(e, new StringBuilder("INTERSTITIAL: Failed to initialize: "), TAG, e);
        }
    }

    /**
     * Installs the delegate that hands URLs opened after an interstitial ad
     * to the push notification analytics flow.
     */
    private void installPushUrlAfterInterstitialAdBrowser() {
        // The delegate needs an Application; with any other context type nothing is installed and
        // interstitial URLs are not routed here.
        if (!(appContext.getApplicationContext() instanceof Application)) {
            return;
        }

        Application application = (Application) appContext.getApplicationContext();
        
        // The lambda sends each URL through the static helper into handleInterstitialUrl, which
        // keeps the push analytics flow.
        PushUrlAfterInterstitialAdDelegate.install(
                application,
                url -> openInterstitialUrl(TBPushNotificationsManager.this, url));
    }

    /**
     * Checks if the given key is one of the known consent preference keys.
     *
     * @param key the preference key to check
     * @return true if the key is a consent key, false otherwise
     */
    private boolean isConsentKey(String key) {
        if (key == null) {
            return false;
        }

        // These names are the IAB TCF, GPP and US Privacy keys that consent tools store in the
        // default SharedPreferences.
        return key.equals("IABTCF_gdprApplies")
                || key.equals("IABTCF_TCString")
                || key.equals("IABGPP_HDR_GppString")
                || key.equals("IABGPP_GppSID")
                || key.equals("IABUSPrivacy_String");
    }

    /**
     * Opens the URL along the same custom tabs path as breaking URLs, reporting only the URL to
     * analytics.
     */
    private void handleInterstitialUrl(String url) {
        PushNotificationsUtil.openBreakingUrlSameCustomTabsPathUrlOnlyAnalytics(
                analyticsManager,
                appContext,
                url);
    }


    /**
     * Logs the class names of services in the host package that handle the FCM messaging action,
     * which shows when more than one service is declared for it. Runs only when monitoring is
     * enabled, and every error is ignored.
     */
    private void logFirebaseServicesNamesToMonitor() {
        try {
            Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
            intent.setPackage(appContext.getPackageName());
            List<ResolveInfo> services = appContext.getPackageManager().queryIntentServices(intent, 0);
            HashSet<String> fcmForX = new HashSet<>();
            for (ResolveInfo info : services) {
                try {
                    fcmForX.add(info.serviceInfo.name);
                } catch (Exception ignored) {
                }
            }

            Logger.d(TAG, "init: firebase services => " + fcmForX);
        } catch (Exception ignored) {
        }
    }

    /**
     * Registers a change listener on the default SharedPreferences to listen for consent preference updates.
     */
    private void registerConsentPreferenceChangeListener() {
        // Removing any earlier listener first means repeated calls leave exactly one listener
        // registered.
        unregisterConsentPreferenceChangeListener();

        // Fires for every preference change, and on newer Android versions with a null key after
        // clear(), which isConsentKey rejects; a matching change resends the full consent map, not
        // just the changed key.
        consentPreferenceChangeListener = (sharedPreferences, key) -> {
            if (isConsentKey(key)) {
                Logger.d(TAG, "Consent preference changed: " + key + ", updating consent data");
                sendConsentData();
            }
        };

        PreferenceManager.getDefaultSharedPreferences(appContext)
                .registerOnSharedPreferenceChangeListener(consentPreferenceChangeListener);

        Logger.d(TAG, "Registered consent preference change listener");
    }

    /**
     * Sends the Firebase token to the Beltara SDK server.
     *
     * @param token The Firebase token to send
     */
    private void sendFirebaseToken(String token) {
        // If pushToken throws, the cached token stays in storage and the error is only logged at
        // debug level.
        try {
            BeltaraHoood.getInstance().pushToken(token);
            Logger.d(TAG, "sendFirebaseToken() called with: token = [" + token + "]");
            // Clearing the cache stops the next init from pushing the same token again.
            pushLocalStorage.setFirebaseToken(null);
        } catch (Exception e) {
            Logger.d(TAG, "onNewFirebaseToken error " + e);
        }
    }

    /**
     * Collects device and app metadata, then sends it as a track data event
     * to the Beltara SDK. This is called once after successful SDK initialization.
     *
     * @param sharedLocalStorage shared local storage helper
     * @param context            application context
     * @param publisherName      the basic publisher name
     * @param publisher          the localized publisher name
     * @param configVariant      the config variant
     */
    private void sendBeltaraTrackingData(SharedLocalStorage sharedLocalStorage, Context context, String publisherName, String publisher, String configVariant) {
        // Every key written here is also in the reserved set, so callers cannot overwrite it.
        // device_id and adid carry the same advertising id; language and simCountry are
        // upper-cased, e.g. "en" becomes "EN".
        final HashMap<String, Object> trackData = new HashMap<>();
        String adid = advertisingId.getAdvertisingId();
        trackData.put("device_id", adid);
        trackData.put("os_name", "Android");
        trackData.put("platform", "Android");
        trackData.put("os_version", Build.VERSION.RELEASE);
        trackData.put("device_model", TBDeviceInfoUtil.getDeviceName());
        trackData.put("app_version", TBDeviceInfoUtil.getAppVersion(context));
        trackData.put("appId", context.getPackageName());
        trackData.put("device_manufacturer", Build.MANUFACTURER);
        trackData.put("device_brand", Build.BRAND);
        trackData.put("carrier", TBDeviceInfoUtil.getCarrier(context));
        trackData.put("language", Locale.getDefault().getLanguage().toUpperCase());
        trackData.put("adid", adid);
        trackData.put("sdk+(TaboolaPlus)version", "1.2.3");
        trackData.put("sdk(TaboolaApi)version", "2.10.0");
        trackData.put("simCountry", TBDeviceInfoUtil.getSimCountry(sharedLocalStorage, context).toUpperCase());
        trackData.put("publisher", publisherName);
        trackData.put("localizedPublisher", publisher);
        trackData.put("configVariant", configVariant);

        // Every tracking write in this class calls track and then sendTrack.
        BeltaraHoood.getInstance().track(trackData);
        BeltaraHoood.getInstance().sendTrack();
        Logger.d(TAG, "sendPushTrackingData() called with: = [" + trackData + "]");
    }

    /**
     * Unregisters the consent preference change listener from the default SharedPreferences.
     */
    private void unregisterConsentPreferenceChangeListener() {
        // Does nothing if no listener was registered; the finally block clears the field even when
        // unregistering throws, so later calls do nothing.
        if (consentPreferenceChangeListener != null && appContext != null) {
            try {
                PreferenceManager.getDefaultSharedPreferences(appContext)
                        .unregisterOnSharedPreferenceChangeListener(consentPreferenceChangeListener);
                Logger.d(TAG, "Unregistered consent preference change listener");
            } catch (Exception e) {
                Logger.e(TAG, "Error unregistering consent preference change listener: " + e.getMessage(), e);
            } finally {
                consentPreferenceChangeListener = null;
            }
        }
    }

    /**
     * Removes the cached notification icon if it no longer refers to a valid resource.
     *
     * @param pushLocalStorage local storage for push notifications data
     * @param context          application context
     */
    private static void verifyPushNotificationsLocalStorage(PushNotificationsLocalStorage pushLocalStorage, Context context) {

        // Runs during init, so a stored icon id that no longer resolves is removed before any push
        // is rendered.
        if (!ResourcesUtil.isResourceValid(context, pushLocalStorage.getNotificationAppIconId())) {
            pushLocalStorage.removeNotificationIcon();
        }
    }

    @Override
    public void dismissLastClickedNotification() {
        // -1 means no click has been recorded; handleClick stores the id of each clicked
        // notification.
        int lastClickedNotificationId = PushNotificationsStateHelper.getLastClickedNotificationId();
        if (lastClickedNotificationId != -1) {
            Logger.d(TAG, "dismissLastClickedNotification: dismissing notification with id " + lastClickedNotificationId);
            dismissNotification(lastClickedNotificationId);
        } else {
            Logger.d(TAG, "dismissLastClickedNotification: no notification has been clicked yet");
        }
    }

    @Override
    public void dismissNotification(int id) {
        try {
            Logger.d(TAG, "dismissPushNotification");
            // Before init the renderer is null; the resulting exception is caught and logged.
            renderer.dismissNotification(id);
        } catch (Exception e) {
            Logger.e(TAG, "dismissNotification: " + e, e);
        }
    }

    @Override
    public TBPushNotificationsAnalyticsManager getAnalyticsManagerInternal() {
        return analyticsManager;
    }

    @Override
    public String getClickUrl(Bundle intentExtras) {
        // Returns the clean URL of the parcelled content, or null when the bundle or the content
        // is missing; unlike handleClick it records no click and sends no event.
        String result = null;
        if (intentExtras != null) {
            BreakingNotificationContent content = intentExtras.getParcelable("com.cyratra.android.plus.notification.NOTIFICATION_INTENT_EXTRA_KEY_PUSH_CONTENT");
            if (content != null) {
                String url = content.getCleanUrl();
                result = url;
            }
        }
        return result;
    }

    @Override
    public Context getContext() {
        return appContext;
    }

    @Override
    public LocalizationStrings getLocalizationStrings() {
        return localizationStrings;
    }

    @Override
    public String getBeltaraPushApiKey() {
        return pushApiKey;
    }

    @Override
    public PushNotificationsConfig getPushNotificationsConfig() {
        return pushNotificationsConfig;
    }

    @Override
    public void handleClick(Bundle intentExtras, Context context) {
        // The clicked id is stored before the URL check, so dismissLastClickedNotification works
        // even for a push with an empty URL. This path opens getUrl, while openClickUrl and
        // getClickUrl use getCleanUrl.
        BreakingNotificationContent content = intentExtras.getParcelable("com.cyratra.android.plus.notification.NOTIFICATION_INTENT_EXTRA_KEY_PUSH_CONTENT");
        if (content == null) {
            Logger.e(TAG, "handleClick: Content is null");
            return;
        }
        PushNotificationsStateHelper.setLastClickedNotificationId(content.getId());
        String url = content.getUrl();
        if (TextUtils.isEmpty(url)) {
            Logger.e(TAG, "handleClick: Click url is empty");
            return;
        }
        // With manual click handling enabled in config, the host app receives the URL and the SDK
        // opens nothing.
        if (pushNotificationsConfig.isManualClickHandlingEnabled()) {
            Logger.i(TAG, "handleClick: manual click handling");
            handleManualClick(content, context);
            return;
        }
        Logger.i(TAG, "handleClick: opening click URL");
        PushNotificationsUtil.openBreakingUrl(getAnalyticsManagerInternal(), content, context, url);
    }

    @Override
    public boolean handleNotificationBlockByUser() {
        // Compares the current block state of the "Breaking News" channel with the stored previous
        // state. The status event goes out on every call; a change from unblocked to blocked sends
        // the disabled event, from blocked to unblocked the enabled event. Returns the current
        // state.
        boolean isNotificationsBlockedByUser = ConditionCheckUtil.areNotificationsBlockedByUser(appContext, "Breaking News");
        boolean wasNotificationsBlockedByUser = sharedLocalStorage.isNotificationBlockBySystem();
        analyticsManager.sendCheckNotificationDisabledStatusEvent(isNotificationsBlockedByUser);
        sharedLocalStorage.setIsNotificationBlockBySystem(isNotificationsBlockedByUser);
        if (isNotificationsBlockedByUser) {
            if (!wasNotificationsBlockedByUser) {
                analyticsManager.sendNotificationDisabledBySystemEvent();
                sharedLocalStorage.setIsNotificationBlockBySystem(true);
            }
            return true;
        } else {
            if (wasNotificationsBlockedByUser) {
                analyticsManager.sendNotificationEnabledBySystemEvent();
                sharedLocalStorage.setIsNotificationBlockBySystem(false);
            }
            return false;
        }
    }

    @Override
    public void handleNotificationObject(BeltaraNotificationObject notificationObject) {
        final HashMap<String, String> rawDataPayload = new HashMap<>();
        // The notification id, as a string, is the render priority value sent with the received
        // and invalid events.
        String renderPriority = Integer.toString(notificationObject.getNotificationId());
        String rawDataAction = PushValidationUtil.getPushObjString(notificationObject);
        // A valid push sends the received event, then goes to the host app when config allows
        // manual rendering and is rendered by the SDK otherwise.
        if (PushValidationUtil.isPushActionValid("breaking")) {
            analyticsManager.sendPushReceivedEvent(notificationObject.getTitle(), renderPriority, "breaking", rawDataAction);
            if (allowManualRendering(pushNotificationsConfig)) {
                // rawDataPayload is created empty and nothing is added before this call.
                handleManualRenderingByPublisher(notificationObject, appContext, rawDataPayload);
            } else {
                handleRenderingPushBySdkPlus(notificationObject);
            }
        } else {
            Logger.e(TAG, "handleBeltaraNotification: Invalid action, push notification will be ignored");
            analyticsManager.sendInvalidPushItemEvent("Invalid action", "Action: = breaking" + rawDataAction, renderPriority);
        }
    }

    @Override
    public void handleTaboolaPushInternal(RemoteMessage remoteMessage) {
        Logger.d(TAG, "handleTaboolaPushInternal: ");
        if (!isInitialized()) {
            Logger.e(TAG, "handleTaboolaPush: push manager is not initialized");
            return;
        }

        // Computed once and used both as the event attribute and as the gate below.
        boolean shouldUsePushNotificationsFeature = PushNotificationsUtil.shouldUsePushNotificationsFeature(getPushNotificationsConfig(), appContext);
        analyticsManager.sendPushDeliveredToSdksEvent(remoteMessage, shouldUsePushNotificationsFeature);


        // The delivered-to-SDKs event is sent for every push once initialized, with the feature
        // flag attached. Only pushes that pass the flag check reach Beltara.
        if (shouldUsePushNotificationsFeature) {
            BeltaraHoood.getInstance().onMessageReceived(remoteMessage);
            Logger.d(TAG, "handleTaboolaPush: Beltara Called");
        } else {
            Logger.v(TAG, "handleTaboolaPush: Push message ignored because push notifications feature is disabled");
        }

    }

    @Override
    public void init(SdkPlusCore sdkPlusCore, String publisherName, InternalFeatureInitCallback callback) {
        // Collaborators are created before any check, so analytics and the renderer exist even
        // when init fails further down.
        this.sdkPlusCore = sdkPlusCore;
        analyticsManager = new TBPushNotificationsAnalyticsManager(sdkPlusCore);
        sharedLocalStorage = sdkPlusCore.getSharedLocalStorage();
        pushNotificationsUtil = new PushNotificationsUtil(pushLocalStorage, appContext);
        renderer = new TBPushNotificationRenderer(appContext, this, pushNotificationsUtil);
        sdkPlusExecutors = sdkPlusCore.getSdkPlusExecutors();
        advertisingId = sdkPlusCore.getAdvertisingIdInfo();
        blison = sdkPlusCore.getBlison();
        // Built before the first early return, so reserved keys are filtered even after a failed
        // init.
        createReservedTrackDataKeys();
        try {
            localizationStrings = sdkPlusCore.getLocalizationStrings();
            PushNotificationsConfigValidator validator = new PushNotificationsConfigValidator();
            JSONObject pushNotificationsConfigAsJson = sdkPlusCore.getSdkPlusConfig().getPushNotificationsConfig();

            // Each failure below reports once through the callback and returns, leaving
            // isInitialized false; a parse exception is wrapped with its cause.
            if (!validator.isConfigValid(pushNotificationsConfigAsJson)) {
                callback.onFeatureInitFailed(PlusFeature.PUSH_NOTIFICATIONS, new Exception("Push config is invalid "));
                return;
            }
            pushNotificationsConfig = validator.parseConfig(pushNotificationsConfigAsJson, PushNotificationsConfig.class);
            pushApiKey = pushNotificationsConfig.getApiKey(appContext);
            // An empty API key is reported with the same message as an invalid config.
            if (TextUtils.isEmpty(pushApiKey)) {
                callback.onFeatureInitFailed(PlusFeature.PUSH_NOTIFICATIONS, new Exception("Push config is invalid "));
                return;
            }
        } catch (Exception e) {
            Logger.e(TAG, "error while parsing push config " + e);
            callback.onFeatureInitFailed(PlusFeature.PUSH_NOTIFICATIONS, new Exception("error while parsing push config ", e));
            return;
        }
        // Checked only after the config parsed, so a bad config is reported first.
        if (TextUtils.isEmpty(publisherName)) {
            callback.onFeatureInitFailed(PlusFeature.PUSH_NOTIFICATIONS, new IllegalStateException("Missing publisher_id to init push"));
            return;
        }

        // Without Firebase Messaging the push SDK has nothing to receive from, so init stops here.
        if (!PushNotificationsUtil.isFirebasePresent()) {
            callback.onFeatureInitFailed(PlusFeature.PUSH_NOTIFICATIONS, new Exception("Firebase is not present"));
            return;
        }


        // The push SDK gets the application context here, before the checks and the builder below read its instance.
        BeltaraHoood.setContextProvider(appContext);
        // Checks the app-level notification permission through the holder's notification manager.
        NotificationHolder notificationHolder = new NotificationHolder(appContext);

        if (!notificationHolder.notificationManager.areNotificationsEnabled()) {
            callback.onFeatureInitFailed(PlusFeature.PUSH_NOTIFICATIONS, new Exception("Notifications are not enabled"));
            return;
        }
        // A second permission check that asks the push SDK, using the context it was just given.
        if (!PushNotificationsUtil.canShowNotificationsInPushSDK(BeltaraHoood.getInstance().getContext())) {
            callback.onFeatureInitFailed(PlusFeature.PUSH_NOTIFICATIONS, new Exception("canShowNotificationsInPushSDK failed"));
            return;
        }

        // Capture remote config variant for analytics
        final String configVariant = sdkPlusCore.getSdkPlusConfig().getCoreConfig().getConfigVariant();
        // Drops a stale icon id before the cached token is sent and the SDK starts.
        verifyPushNotificationsLocalStorage(pushLocalStorage, appContext);

        // Retrieve the cached Firebase token if exists
        String currentFirebaseToken = pushLocalStorage.getFirebaseToken();
        // A token cached by onNewFirebaseTokenInternal before init is pushed now, before the
        // builder is set up and before the SDK's init runs.
        if (!TextUtils.isEmpty(currentFirebaseToken)) {
            sendFirebaseToken(currentFirebaseToken);
        }

        // Initialize the Beltara Builder
        final BeltaraBuilder beltaraBuilder = BeltaraHoood.getBuilder();
        // These builder settings must be in place before beltaraHoood.init below. Foreground
        // rendering is enabled so pushes also render while the app is in the foreground.
        beltaraBuilder.customSettings = true;
        // May be null; every later use of beltaraHoood is guarded.
        final BeltaraHoood beltaraHoood = beltaraBuilder.instance;
        final BeltaraSettings settings = new BeltaraSettings(0);
        settings.foregroundNotificationRenderEnabled = true;
        beltaraBuilder.settings = settings;


        // onFailure records the failure event, clears isInitialized and posts the failure callback
        // on the main thread. onResponse treats only code 201 as success; any other code, e.g.
        // 200, goes to onFailure with the response text as the message.
        BeltaraResponseCallback pushCallback = new BeltaraResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger.e(TAG, "initPushNotifications error while init push " + e.getLocalizedMessage(), e);
                analyticsManager.sendInitFailedEvent(e);
                isInitialized = false;
                sdkPlusExecutors.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFeatureInitFailed(PlusFeature.PUSH_NOTIFICATIONS, e);
                    }
                });
            }

            @Override
            public void onResponse(int code, String response) {
                Logger.d(TAG, "initPushNotifications.onResponse() called with: code = [" + code + "], response = [" + response + "]");
                // On success the order is tracking data, consent data, consent listener,
                // interstitial ads, URL delegate, then the flag and the success callback.
                if (code == 201) {
                    // Collect Devices Info and then Sending BeltaraHoody track event
                    sendBeltaraTrackingData(sharedLocalStorage, appContext, publisherName, sdkPlusCore.getLocalizedPublisherName(), configVariant);
                    // Collect Consent Tracking data from stored Shared Preferences and then sending BeltaraHoody track event
                    sendConsentData();
                    registerConsentPreferenceChangeListener();

                    // Initialize Interstitial Ads SDK if config is available
                    initializeInterstitialAds();

                    installPushUrlAfterInterstitialAdBrowser();

                    // Set before the success callback is posted, so host code reacting to it sees
                    // an initialized manager.
                    isInitialized = true;
                    sdkPlusExecutors.getMainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFeatureInitSuccessful(PlusFeature.PUSH_NOTIFICATIONS);
                        }
                    });
                } else {
                    onFailure(new Exception(response));
                }
            }
        };
        try {
            // Without an instance no callback is attached, and the SDK init at the end is skipped
            // too.
            if (beltaraHoood != null) {
                beltaraHoood.setPushCallback(pushCallback);
            }
            SharedPreferences preferences = BeltaraPrefManager.getPreferences();
            if (preferences != null) {
                // result is not used
                preferences.getBoolean("beltara_push_init", false);
            }
            // Failures here go through pushCallback.onFailure, so they follow the same path as
            // server failures: failure event, flag cleared, main-thread callback.
            if (!BeltaraUtils.isFirebasePresent()) {
                pushCallback.onFailure(new Exception("Firebase is not present!"));
            } else {
                Context beltaraContext;
                if (beltaraHoood != null) {
                    beltaraContext = beltaraHoood.getContext();
                } else {
                    beltaraContext = null;
                }
                // The canShowNotifications check is skipped when there is no Beltara context, and
                // the token request proceeds.
                if (beltaraContext != null && !BeltaraNotificationRenderer.canShowNotifications(beltaraContext)) {
                    pushCallback.onFailure(new Exception("Can't show notifications!"));
                } else if (BeltaraUtils.firebaseMessagingTokenExists()) {
                    // A failed token request fails the init; a received token goes to Beltara.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                        // A failed token request uses the task's exception when one exists, or a
                        // generic one otherwise.
                        if (!task.isSuccessful()) {
                            pushCallback.onFailure(task.getException() != null ? task.getException() : new Exception("Firebase getToken failed"));
                            return;
                        }
                        // sendFirebaseToken also clears any cached token.
                        sendFirebaseToken(task.getResult());
                    });
                } else {
                    // Reached when the Firebase Messaging token API is not available.
                    pushCallback.onFailure(new Exception("Firebase version mismatch, no getToken method!"));
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
            // Any exception thrown in this block is turned into an init failure through the same
            // callback.
            pushCallback.onFailure(e);
        }
        String pushApiKey = this.pushApiKey;
        if (beltaraHoood != null) {
            // A fresh RemoteConfig is set on the instance right before it starts with the push API
            // key.
            beltaraHoood.mConfig = new RemoteConfig();
            beltaraHoood.init(pushApiKey);
        }
        // Only a masked form of the key is logged.
        Logger.d(TAG, "init: is called using pushApiKey " + maskKey(this.pushApiKey));
        // Logs the registered FCM services only when the core's monitor is enabled.
        if (sdkPlusCore.getMonitorHelper().isMonitorEnabled()) {
            logFirebaseServicesNamesToMonitor();
        }

    }

    // Shows only the beginning of a key in logs
    private static String maskKey(String key) {
        // Example: "1234567890" is logged as "12345678..." and "short" as "short"; null gives the
        // text "null".
        if (key == null) {
            return "null";
        }
        return key.length() > 8 ? key.substring(0, 8) + "..." : key;
    }

    @Override
    public boolean isInitialized() {
        return isInitialized;
    }

    @Override
    public void onNewFirebaseTokenInternal(final String firebaseToken) {
        boolean shouldSendToken;
        // The token goes straight to the SDK only when init succeeded and the feature is enabled;
        // otherwise it is cached and the next init pushes it.
        shouldSendToken = isInitialized() ? PushNotificationsUtil.shouldUsePushNotificationsFeature(getPushNotificationsConfig(), appContext) : false;

        Logger.d(TAG, "onNewFirebaseTokenInternal() called with: token = [" + firebaseToken + "]");
        if (shouldSendToken) {
            sendFirebaseToken(firebaseToken);
        } else {
            cacheFirebaseToken(firebaseToken);
        }
    }

    @Override
    public void openClickUrl(Bundle intentExtras, Context context) {
        // Unlike handleClick, this records no clicked id, ignores manual click handling and opens
        // the clean URL.
        if (intentExtras != null) {
            BreakingNotificationContent content = intentExtras.getParcelable("com.cyratra.android.plus.notification.NOTIFICATION_INTENT_EXTRA_KEY_PUSH_CONTENT");
            if (content != null) {
                String url = content.getCleanUrl();
                PushNotificationsUtil.openBreakingUrl(getAnalyticsManagerInternal(), content, context, url);
            } else {
                Logger.e(TAG, "openClickUrl: Content is null");
            }
        } else {
            Logger.e(TAG, "openClickUrl: Intent Bundle is null");
        }
    }

    @Override
    public void removeUserTrackingDataKey(String key) {
        try {
            // Reserved keys cannot be removed; any other key is overwritten with an empty string,
            // followed by a remove event.
            if (reservedTrackDataKeys.contains(key)) {
                Logger.e(TAG, "removeUserTrackingDataKey can't remove key " + key);
                return;
            }
            BeltaraHoood.getInstance().track(key, "");
            BeltaraHoood.getInstance().sendTrack();
            Logger.d(TAG, "removeUserTrackingDataKey() called with: = [ " + key + "]");
            analyticsManager.sendTrackingDataRemoveEvent(key);
        } catch (Exception e) {
            Logger.e(TAG, "removeUserTrackingDataKey error " + e, e);
        }
    }


    @Override
    public void renderBreakingNotification(BreakingNotificationContent breakingNotificationContent) {
        // The pre-render event is sent for every call. Each path that skips rendering then sends
        // one reason event: user opt-out or a fallback description.
        analyticsManager.sendPushBreakingPreRenderEvent(breakingNotificationContent);

        // The stored delivery choice from setNotificationsDelivery is also checked on the device,
        // not only by the server.
        if (!pushLocalStorage.isPushDeliveryActive()) {
            analyticsManager.sendPushBreakingNotShownDueToOptOutEvent(breakingNotificationContent);
            return;
        }

        // If the breaking description matches the localization fallback description, treat it as
        // no meaningful content and report that the push was hidden (do not render).
        LanguagesConfig languagesConfig = sdkPlusCore.getLanguagesConfig();
        if (languagesConfig != null && languagesConfig.isFallbackDescription(breakingNotificationContent.getDescription())) {
            final String reason = "Description matched fallbackDescription from localization config";
            analyticsManager.sendPushBreakingFallbackHiddenEvent(breakingNotificationContent, reason);
            return;
        }

        // The style is resolved from config on every render.
        final BreakingNotificationStyle notificationStyle = BreakingNotificationStyle.resolve(pushNotificationsConfig);

        renderer.renderNativeNotification(breakingNotificationContent, notificationStyle, new NativeNotificationRenderResultCallback() {
            @Override
            public void notificationRenderResultCallback(TBPushNotificationRenderer.RenderResult result) {
                // The render outcome gets its own event, and failures also carry the renderer's
                // error message.
                if (result.isSuccessful()) {
                    analyticsManager.sendPushBreakingRenderEvent(breakingNotificationContent);
                } else {
                    Logger.e(TAG, "Failed to renderContent 'NativeNotification' with error: " + result.getErrorMessage());
                    analyticsManager.sendPushBreakingFailedToRenderEvent(breakingNotificationContent, result.getErrorMessage());
                }
            }
        });

    }


    /**
     * Goes through sendUserTrackingData, so reserved keys are filtered and an update event is
     * sent; an empty consent map sends nothing. Called after a 201 init and on every consent
     * preference change.
     */
    public void sendConsentData() {
        try {
            Map<String, Object> consentData = ConsentManager.getConsentData(appContext);
            if (!consentData.isEmpty()) {
                sendUserTrackingData(consentData);
                Logger.d(TAG, "setConsentData() called, sent consent data: " + consentData);
            } else {
                Logger.d(TAG, "setConsentData() called, but consent data is empty — nothing to send");
            }
        } catch (Exception e) {
            Logger.e(TAG, "setConsentData error " + e, e);
        }
    }

    @Override
    public void sendUserTrackingData(Map<String, Object> data) {
        try {

            // An empty or null input gives an empty map, which is still tracked and sent.
            HashMap<String, Object> filteredData = filterOutReservedKeys(data);

            BeltaraHoood.getInstance().track(filteredData);
            BeltaraHoood.getInstance().sendTrack();

            String value = filteredData.toString();

            Logger.d(TAG, "sendUserTrackingData() called with: = [ " + value + "]");

            // Analytics receives the map's string form, e.g. "{tier=gold}".
            analyticsManager.sendTrackingDataUpdateEvent(value);
        } catch (Exception e) {
            Logger.e(TAG, "sendUserTrackingData error " + e, e);
        }
    }

    /**
     * Sets the accent color of the Push Notifications
     * @param accentColor Valid Color resource (e.g. R.color.white)
     * @return The SDK_PLUS Manager
     */
    @Override
    public TBLPushManager setNotificationAccentColor(int accentColor) {
        // Forwards to the shared util and returns this manager so setters can be chained.
        pushNotificationsUtil.setNotificationAccentColor(accentColor);
        return this;
    }

    /**
     * Sets the application icon of the Push Notifications
     * @param appIconId Valid application icon resource (e.g. R.drawable.icon)
     * @return The SDK_PLUS Manager
     */
    @Override
    public TBLPushManager setNotificationAppIconId(int appIconId) {
        // Only a valid resource is stored as the notification icon

        if (ResourcesUtil.isResourceValid(appContext, appIconId)) {
            // An id that does not resolve to a resource is ignored without notice, and the
            // previous icon stays in place.
            pushNotificationsUtil.setNotificationAppIconId(appIconId);
        }
        return this;
    }

    /**
     * Sets the application name label of the Push Notifications (up in the top left corner)
     * @param appNameLabel Valid string
     * @return The SDK_PLUS Manager
     */
    @Override
    @Deprecated
    public TBLPushManager setNotificationAppNameLabel(String appNameLabel) {
        // Forwards the label to the util; kept only for existing callers.
        pushNotificationsUtil.setNotificationAppNameLabel(appNameLabel);
        return this;
    }

    /**
     * Sets the preference to use the small icon of the Push Notifications
     * @param shouldPreferSmallIcon New preference value
     * @return The SDK_PLUS Manager
     */
    @Override
    public TBLPushManager setNotificationPreferSmallIcon(boolean shouldPreferSmallIcon) {
        // Forwards the preference to the util and returns this manager for chaining.
        pushNotificationsUtil.setNotificationPreferSmallIcon(shouldPreferSmallIcon);
        return this;
    }

    /**
     * Sets whether push notifications are enabled or disabled for the user.
     * This uses server-side filtering by sending user tracking data to BeltaraHoood.
     * Note: This preference persists internally.
     *
     * @param enable true to enable push notifications, false to disable
     */
    @Override
    public void setNotificationsDelivery(boolean enable) {
        // Does nothing before a successful init. Afterwards it sends the flag to the server,
        // stores it for the local check in renderBreakingNotification and sends an enabled or
        // disabled event.
        try {
            if (!isInitialized()) {
                Logger.e(TAG, "setPushNotificationsEnabled: Push manager is not initialized");
                return;
            }

            // Send user tracking data with push delivery enabled/disabled status
            HashMap<String, Object> trackData = new HashMap<>();
            // Written straight to the SDK, because sendUserTrackingData would filter this reserved
            // key out.
            trackData.put(PUSH_DELIVERY_ACTIVE_TRACK_DATA_KEY, enable);

            BeltaraHoood.getInstance().track(trackData);
            BeltaraHoood.getInstance().sendTrack();

            // Store the preference
            pushLocalStorage.setPushDeliveryActive(enable);

            if (enable) {
                Logger.d(TAG, "Push notifications enabled for user (server-side filtering)");
                analyticsManager.sendPushNotificationsEnabledEvent();
            } else {
                Logger.d(TAG, "Push notifications disabled for user (server-side filtering)");
                analyticsManager.sendPushNotificationsDisabledEvent();
            }

        } catch (Exception e) {
            Logger.e(TAG, "setPushNotificationsEnabled error " + e, e);
        }
    }


}
