/*
 * Builds analytics events from an EventModule plus device, SIM, location and stored publisher
 * data, and delivers them along two paths: a JSON payload sent through the handler from
 * getKustoHandler on the network executor, and a string map reported through
 * ISdkPlusCore.reportMobileEvent on the main-thread executor, followed by the subclass's
 * broadcastEvent. sendEvent is the entry point that picks the paths. Both payload builders share a
 * session rule: for implicit events the stored last event time is reset when it is -1 or more than
 * five minutes old, and that time becomes session_id. Crash events queued in SharedLocalStorage
 * are drained and sent before each JSON send. Subclasses supply broadcastEvent and may attach
 * custom data through getCustomData.
 */
package com.cyratra.android.plus.common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.common.network.SdkPlusNetworkManager;
import com.cyratra.android.plus.core.SdkPlusExecutors;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.eventsmanager.events.TaboolaMobileEvent;
import com.cyratra.androidinternal.utils.Logger;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import unnamed.ErrorLogger2;

/**
 * EventModule is the event payload type, and its getters (name, implicit flag, error and exception
 * fields) decide which keys each builder adds.
 */
public abstract class AbstractAnalyticsManager<EventModule extends EventProperties> {

    private static final int LAST_EVENT_INTERVAL = 300000; // 5 min
    public static final String TB_ANALYTICS_ACTION_NAME = "tb.analytics.action.name";
    public static final String TB_ANALYTICS_KEY_EVENT_PROPERTIES = "key_event_properties";
    public static final String TB_ANALYTICS_KEY_EVENT_NAME = "key_event_name";
    private static final String TAG = "AbstractAnalyticsManager";
    private static final String ANDROID = "Android";
    private static final String SDK_PLUS_TAG = "SDKPlus";
    public static final String TB_ANALYTICS_KEY_USER_PROPERTIES = "key_user_properties";
    /**
     * Static, so one lock guards the stored crash-event set across every manager instance and
     * subclass; the copy-and-clear in sendCrashEventsToKustoIfNeed relies on it so two drains
     * never take the same entries.
     */
    private static final Object kustoCrashesDataLock = new Object();

    protected final Context appContext;
    protected final SharedLocalStorage sharedLocalStorage;
    protected final SdkPlusNetworkManager sdkPlusNetworkManager;
    protected final Blison blison;
    private final ISdkPlusCore sdkPlusCore;
    private final AdvertisingIdInfo advertisingId;
    private final Executor networkExecutor;
    private final Executor mainThreadExecutor;

    /**
     * Reads each collaborator from the core once and keeps it in a final field, so whatever the
     * core returns at construction is what the manager uses for its whole lifetime.
     */
    public AbstractAnalyticsManager(ISdkPlusCore sdkPlusCore) {
        this.sdkPlusCore = sdkPlusCore;
        appContext = sdkPlusCore.getApplicationContext();
        sharedLocalStorage = sdkPlusCore.getSharedLocalStorage();
        sdkPlusNetworkManager = sdkPlusCore.getSdkPlusNetworkManager();
        blison = sdkPlusCore.getBlison();
        advertisingId = sdkPlusCore.getAdvertisingIdInfo();

        SdkPlusExecutors sdkPlusExecutors = sdkPlusCore.getSdkPlusExecutors();
        networkExecutor = sdkPlusExecutors.getNetworkExecutor();
        mainThreadExecutor = sdkPlusExecutors.getMainThreadExecutor();
    }

    /**
     * Runs on the main-thread executor for every event passed to sendEvent, after the optional
     * sendEventToTrc call; subclasses decide how the event is delivered locally.
     */
    public abstract void broadcastEvent(EventModule eventProperties);

    /**
     * Extra data passed next to the JSON payload in sendEventToKusto; the base returns null, and
     * subclasses override it to attach data.
     */
    public String getCustomData(EventModule eventModule) {
        return null;
    }

    /**
     * Fills the JSON payload with device and app fields; any Throwable stops the filling and is
     * logged, so keys already put stay, the rest are missing, and the caller still sends the
     * partial object.
     */
    private void putSystemPropertiesIntoJsonObject(JSONObject json) {
        try {
            // device_id and adid both carry this one advertising id value.
            final String adId = advertisingId.getAdvertisingId();
            json.put("device_id", adId);
            // A new formatter is made per call; the pattern gives local time with milliseconds and
            // a numeric zone offset such as +0000, and the US locale keeps digits independent of
            // device language.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
            json.put("time", dateFormat.format(new Date(System.currentTimeMillis())));
            // A second, human-readable time from Date.toString, taken from a separate clock read,
            // so it can differ from time by a few milliseconds.
            json.put("date_formatted", new Date().toString());
            json.put("os_name", ANDROID);
            json.put("platform", ANDROID);
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("device_model", TBDeviceInfoUtil.getDeviceName());
            json.put("app_version", TBDeviceInfoUtil.getAppVersion(appContext));
            json.put("appId", appContext.getPackageName());
            final String deviceManufacturer = Build.MANUFACTURER;
            json.put("device_manufacturer", deviceManufacturer);
            json.put("device_brand", Build.BRAND);
            json.put("carrier", TBDeviceInfoUtil.getCarrier(appContext));
            json.put("language", Locale.getDefault().getDisplayLanguage(Locale.US));
            json.put("adid", adId);
        } catch (Throwable e) {
            Logger.e(TAG, "Unable to put properties into json: " + e.getMessage(), e);
        }
    }

    /**
     * Map counterpart of putSystemPropertiesIntoJsonObject for the sendEventToTrc report: time
     * uses Timestamp.toString (space between date and time, no zone), and ip is added only when a
     * non-empty local address is found. A Throwable leaves the map partly filled, as in the JSON
     * version.
     */
    private void putSystemPropertiesIntoMap(Map<String, String> map) {
        try {
            final String adId = advertisingId.getAdvertisingId();
            map.put("device_id", adId);
            final Timestamp timestamp = new Timestamp(System.currentTimeMillis());
            map.put("time", timestamp.toString());
            map.put("os_name", ANDROID);
            map.put("platform", ANDROID);
            map.put("os_version", Build.VERSION.RELEASE);
            map.put("device_model", TBDeviceInfoUtil.getDeviceName());
            map.put("app_version", TBDeviceInfoUtil.getAppVersion(appContext));
            map.put("appId", appContext.getPackageName());
            final String buildManufacturer = Build.MANUFACTURER;
            map.put("device_manufacturer", buildManufacturer);
            map.put("device_brand", Build.BRAND);
            map.put("carrier", TBDeviceInfoUtil.getCarrier(appContext));
            map.put("language", Locale.getDefault().getDisplayLanguage(Locale.US));
            map.put("adid", adId);
            final String localIPAddress = TBDeviceInfoUtil.getLocalIpAddress();
            if (!TextUtils.isEmpty(localIPAddress)) {
                map.put("ip", localIPAddress);
            }
        } catch (Throwable e) {
            Logger.e(TAG, "Unable to put properties into map: " + e.getMessage(), e);
        }
    }

    /**
     * Copies and clears the stored crash-event set inside the lock, then sends each copy outside
     * it with callbacks that only log. Each entry is parsed into a JSONObject and re-serialised;
     * an entry that fails to parse throws, the outer catch ends the loop, and entries not yet sent
     * are not put back into storage.
     */
    private void sendCrashEventsToKustoIfNeed() {
        try {
            final HashSet<String> sendEventsToKustoTemp;
            synchronized (kustoCrashesDataLock) {
                sendEventsToKustoTemp = new HashSet<>(sharedLocalStorage.getCrashEventsThatNeedSendToKusto());
                sharedLocalStorage.clearCrashEventsThatNeedSendToKusto();
            }
            if (!sendEventsToKustoTemp.isEmpty()) {
                for (final String event : sendEventsToKustoTemp) {
                    final JSONObject jsonObject = new JSONObject(event);
                    final String eventToSend = jsonObject.toString();
                    sdkPlusNetworkManager.getKustoHandler().sendEvent(SDK_PLUS_TAG, eventToSend, sharedLocalStorage.getPublisher(),
                            new HttpManager.NetworkResponse() {
                                @Override
                                public void onResponse(HttpResponse response) {
                                    Logger.d("SdkPlusExceptionHandler", "sendCrashEventsToKustoIfNeed Exception reported, response: " + response);
                                }

                                @Override
                                public void onError(HttpError error) {
                                    Logger.e("SdkPlusExceptionHandler", "sendCrashEventsToKustoIfNeed Exception not reported, error: " + error);
                                }
                            });
                    Log.v(TAG, "sent event to kusto " + event);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "sendCrashEventsToKustoIfNeed fail [" + e.getMessage() + "]", e);
        }
    }

    /**
     * Builds shared JSON fields for an error-style event from explicit arguments instead of an
     * EventModule. Version fields and SIM country are always set; each string goes in only when
     * non-empty and each Boolean only when non-null, so null or "" leaves its key out. The
     * appContext parameter shadows the field and is used only for the SIM country. On a JSON
     * failure the partly filled object is returned.
     */
    public JSONObject getCommonEventProperties(final Context appContext,
                                               String error,
                                               Boolean isBlocked,
                                               Boolean isDeviceLocked,
                                               String exceptionMessage,
                                               String exceptionStackTrace,
                                               String errorMessage) {

        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put("sdk+(TaboolaPlus)version", ISdkPlusCore.getVersionName());
            eventProperties.put("sdk(TaboolaApi)version", "2.10.0");
            eventProperties.put("simCountry", TBDeviceInfoUtil.getSimCountry(sharedLocalStorage, appContext));
            if (!TextUtils.isEmpty(error)) {
                eventProperties.put("error_details", error);
            }
            if (!TextUtils.isEmpty(errorMessage)) {
                eventProperties.put("errorMessage", errorMessage);
            }
            if (isBlocked != null) {
                eventProperties.put("isBlocked", isBlocked);
            }
            if (isDeviceLocked != null) {
                eventProperties.put("isDeviceLocked", isDeviceLocked);
            }
            if (!TextUtils.isEmpty(exceptionMessage)) {
                eventProperties.put("exceptionMessage", exceptionMessage);
            }
            if (!TextUtils.isEmpty(exceptionStackTrace)) {
                eventProperties.put("exceptionStackTrace", exceptionStackTrace);
            }
            String publisher = sharedLocalStorage.getPublisher();
            if (!TextUtils.isEmpty(publisher)) {
                eventProperties.put("publisher", publisher);
            }

        } catch (Exception e) {
            Logger.e(TAG, "getCommonEventProperties: parsing issue [" + e.getMessage() + "]", e);
        }
        return eventProperties;
    }

    /**
     * Builds the string map for sendEventToTrc. Unlike getJsonObjectForKusto, error and exception
     * fields are checked only against null, so an empty string is still sent; errorMessage and
     * user_unified_id are not included; and Booleans become "true" or "false".
     */
    public Map<String, String> getEventMap(Context context, final EventModule eventProperties) {
        final long lastEventTime = sharedLocalStorage.getLastEventTime();
        // Example of the session rule: with a stored start of 1,000,000, an implicit event at
        // 1,200,000 keeps it (a 200,000 gap), while one at 1,400,000 replaces it (a 400,000 gap,
        // over 300,000). Explicit events never move it. sendEventToKusto runs the same check, so
        // an event sent both ways gets one session.
        if (((System.currentTimeMillis() - lastEventTime > LAST_EVENT_INTERVAL) || (lastEventTime == -1)) && eventProperties.isImplicitEvent()) {
            sharedLocalStorage.setLastEventTime(System.currentTimeMillis());
        }
        Map<String, String> eventProps = new HashMap<>();
        eventProps.put("event_type", eventProperties.getEventName());
        putSystemPropertiesIntoMap(eventProps);
        TBDeviceInfoUtil.setLocationData(context, eventProps);
        // session_id is read after the reset above, so the first event of a new session already
        // carries the new id, as a decimal string.
        if (eventProperties.isImplicitEvent()) {
            eventProps.put("session_id", String.valueOf(sharedLocalStorage.getLastEventTime()));
        }
        eventProps.put("sdk+(TaboolaPlus)version", ISdkPlusCore.getVersionName());
        eventProps.put("sdk(TaboolaApi)version", "2.10.0");
        eventProps.put("simCountry", TBDeviceInfoUtil.getSimCountry(sharedLocalStorage, context));

        if (eventProperties.getError() != null) {
            eventProps.put("error_details", eventProperties.getError());
        }
        if (eventProperties.isBlocked() != null) {
            eventProps.put("isBlocked", String.valueOf(eventProperties.isBlocked()));
        }
        if (eventProperties.isDeviceLocked() != null) {
            eventProps.put("isDeviceLocked", String.valueOf(eventProperties.isDeviceLocked()));
        }
        if (eventProperties.getExceptionMessage() != null) {
            eventProps.put("exceptionMessage", eventProperties.getExceptionMessage());
        }
        if (eventProperties.getExceptionStackTrace() != null) {
            eventProps.put("exceptionStackTrace", eventProperties.getExceptionStackTrace());
        }
        String publisher = sharedLocalStorage.getPublisher();
        if (!TextUtils.isEmpty(publisher)) {
            eventProps.put("publisher", publisher);
        }
        // configVariant is put even when storage returns null, since a HashMap accepts null
        // values.
        eventProps.put("configVariant", sharedLocalStorage.getConfigVariant());

        return eventProps;
    }

    /**
     * Builds the payload for sendEventToKusto with the same keys as getEventMap plus errorMessage
     * and user_unified_id. String fields are added only when non-empty, and session_id is the
     * stored long rather than a string. It does not update the session time, so callers run the
     * session check first. Because the debug onError callback rebuilds this object, fields such as
     * time there reflect when the error arrived.
     */
    public JSONObject getJsonObjectForKusto(final Context context, final EventModule eventProperties,
                                            final SharedLocalStorage sharedLocalStorage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type", eventProperties.getEventName());
            putSystemPropertiesIntoJsonObject(jsonObject);
            TBDeviceInfoUtil.setLocationData(context, jsonObject);
            if (eventProperties.isImplicitEvent()) {
                jsonObject.put("session_id", sharedLocalStorage.getLastEventTime());
            }
            jsonObject.put("sdk+(TaboolaPlus)version", ISdkPlusCore.getVersionName());
            jsonObject.put("sdk(TaboolaApi)version", "2.10.0");
            jsonObject.put("simCountry", TBDeviceInfoUtil.getSimCountry(sharedLocalStorage, context));
            if (!TextUtils.isEmpty(eventProperties.getError())) {
                jsonObject.put("error_details", eventProperties.getError());
            }
            if (eventProperties.isBlocked() != null) {
                jsonObject.put("isBlocked", eventProperties.isBlocked());
            }
            if (eventProperties.isDeviceLocked() != null) {
                jsonObject.put("isDeviceLocked", eventProperties.isDeviceLocked());
            }
            if (!TextUtils.isEmpty(eventProperties.getExceptionMessage())) {
                jsonObject.put("exceptionMessage", eventProperties.getExceptionMessage());
            }
            if (!TextUtils.isEmpty(eventProperties.getExceptionStackTrace())) {
                jsonObject.put("exceptionStackTrace", eventProperties.getExceptionStackTrace());
            }
            if (!TextUtils.isEmpty(eventProperties.getErrorMessage())) {
                jsonObject.put("errorMessage", eventProperties.getErrorMessage());
            }
            String publisher = sharedLocalStorage.getPublisher();
            if (!TextUtils.isEmpty(publisher)) {
                jsonObject.put("publisher", publisher);
            }
            jsonObject.put("configVariant", sharedLocalStorage.getConfigVariant());
            if (!TextUtils.isEmpty(sharedLocalStorage.getUserUnifiedId())) {
                jsonObject.put("user_unified_id", sharedLocalStorage.getUserUnifiedId());
            }
        } catch (Exception e) {
            ErrorLogger2.logWithMessage(e, new StringBuilder("Error creating JSONObject for Kusto: "), TAG, e);
        }

        return jsonObject;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    public JSONObject getUserProperties(Context context) {
        JSONObject userProperties = new JSONObject();
        try {
            userProperties.put("appId", context.getPackageName());
            userProperties.put("appVersion", TBDeviceInfoUtil.getAppVersion(context));
            userProperties.put("sdk+(TaboolaPlus)version", ISdkPlusCore.getVersionName());
            userProperties.put("sdk(TaboolaApi)version", "2.10.0");
            userProperties.put("simCountry", TBDeviceInfoUtil.getSimCountry(sharedLocalStorage, context));
            String publisher = sharedLocalStorage.getPublisher();
            if (!TextUtils.isEmpty(publisher)) {
                userProperties.put("publisher", publisher);
            }
            userProperties.put("configVariant", sharedLocalStorage.getConfigVariant());

        } catch (Exception e) {
            Logger.e(TAG, "getUserProperties: parsing issue [" + e.getMessage() + "]", e);
        }
        return userProperties;
    }

    /**
     * The JSON send is queued on the network executor only when storage reports it enabled.
     * Separately, the main-thread task calls sendEventToTrc when shouldSentToTrc is true and then
     * always calls broadcastEvent. The two tasks have no ordering between them.
     */
    public void sendEvent(final EventModule eventProperties, boolean shouldSentToTrc) {
        if (sharedLocalStorage.isKustoEnabled()) {
            networkExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    sendEventToKusto(appContext, eventProperties);
                }
            });
        }
        mainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (shouldSentToTrc) {
                    sendEventToTrc(eventProperties);
                }
                broadcastEvent(eventProperties);
            }
        });
    }

    /**
     * Runs the session check, builds the JSON, drains queued crash events, then hands this event
     * with publisher and custom data to the handler; networkResponse may be null. Any exception is
     * logged and swallowed, so callers learn of failure only through the callback.
     */
    public void sendEventToKusto(final Context context, final EventModule eventProperties, HttpManager.NetworkResponse networkResponse) {
        try {
            final long lastEventTime = sharedLocalStorage.getLastEventTime();
            if (((System.currentTimeMillis() - lastEventTime > LAST_EVENT_INTERVAL) || (lastEventTime == -1)) && eventProperties.isImplicitEvent()) {
                sharedLocalStorage.setLastEventTime(System.currentTimeMillis());
            }
            final JSONObject jsonObjectForKusto = getJsonObjectForKusto(context, eventProperties, sharedLocalStorage);
            // Queued crash events go out on this same thread before this event's own send.
            sendCrashEventsToKustoIfNeed();
            final String publisher = sharedLocalStorage.getPublisher();
            final String customData = getCustomData(eventProperties);
            sdkPlusNetworkManager.getKustoHandler().sendEvent(SDK_PLUS_TAG,
                    String.valueOf(jsonObjectForKusto),
                    publisher,
                    customData,
                    networkResponse);

            Log.v(TAG, "sent event to kusto " + eventProperties.getEventName());
        } catch (Exception e) {
            Logger.e(TAG, "sendEventToKusto fail [" + e.getMessage() + "]", e);
        }
    }

    /**
     * Reports the event through the core as a mobile event of type Generic built from getEventMap;
     * a null or empty event name stops here with only a log line.
     */
    public void sendEventToTrc(EventModule eventProperties) {
        String eventName = eventProperties.getEventName();
        if (TextUtils.isEmpty(eventName)) {
            Logger.e(TAG, "reportEvent missing type param");
            return;
        }

        Logger.d(TAG, "sendEventToTrc EventName = " + eventName);
        Map<String, String> eventMap = getEventMap(appContext, eventProperties);
        // extraParam repeats the event name that is already stored as event_type.
        eventMap.put("extraParam", eventName);
        TaboolaMobileEvent trcEvent = new TaboolaMobileEvent("Generic", eventMap);
        sdkPlusCore.reportMobileEvent(trcEvent);
    }

    /**
     * Two-argument form used by sendEvent. A callback is attached only when ISdkPlusCore.isDebug()
     * is true; otherwise null is passed and results are ignored. The callback does nothing on
     * success and logs the rebuilt payload on error.
     */
    public void sendEventToKusto(final Context appContext, final EventModule eventProperties) {
        HttpManager.NetworkResponse networkResponse = new HttpManager.NetworkResponse() {
            @Override
            public void onResponse(HttpResponse response) {
                return;
            }

            @Override
            public void onError(HttpError error) {
                JSONObject jsonObject = getJsonObjectForKusto(appContext, eventProperties, sharedLocalStorage);
                Logger.e(TAG, "sendEventToKusto Event not reported, error: " + error + " event = " + jsonObject);
            }
        };
        sendEventToKusto(appContext, eventProperties, ISdkPlusCore.isDebug() ? networkResponse : null);
    }
}
