/*
 * Builds and sends core analytics events: uncaught-exception reports, a
 * blocked-by-frequent-crashes event and a config-refreshed event. sendUncaughtExceptionEvent fans
 * an exception out to the Kusto and Kibana senders. Each sender posts its network call to one
 * background HandlerThread and counts down a shared CountDownLatch from its callback. Meanwhile
 * the calling thread blocks on that latch for up to REPORT_TIMEOUT seconds. The other two events
 * go through the inherited sendEvent instead. Exception count and period are added to broadcasts,
 * event maps and Kusto JSON only when they are not -1.
 */
package com.cyratra.android.plus.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.cyratra.android.plus.common.AbstractAnalyticsManager;
import com.cyratra.android.plus.common.ISdkPlusCore;
import com.cyratra.android.plus.common.SharedLocalStorage;
import com.cyratra.android.plus.common.TBDeviceInfoUtil;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager.NetworkResponse;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.network.KibanaUtils;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CoreAnalyticsManager extends AbstractAnalyticsManager<CoreEventProperties> {
    private static final String TAG = "CoreAnalyticsManager";
    private static final String UNCAUGHT_EXCEPTION_EVENT = "UncaughtException";
    private static final String NOTIFICATION_CONFIG_REFRESHED_EVENT = "NotifCfgRefresh";
    private static final String NOTIFICATION_BLOCKED_BY_FREQUENT_CRASHES_EVENT = "FrqntCrshBlkd";

    /**
     * Counted in seconds: sendUncaughtExceptionEvent passes it with TimeUnit.SECONDS to
     * CountDownLatch.await.
     */
    private static final int REPORT_TIMEOUT = 5;

    /**
     * Supplies the previous and current config strings compared in
     * sendNotificationConfigRefreshedEvent.
     */
    private final CoreLocalStorage coreLocalStorage;

    /**
     * Stays null when the background looper could not be created. Both senders then call their
     * callback's onError directly instead of posting, so the latch is still counted down.
     */
    protected Handler guehReportingHandler;

    public CoreAnalyticsManager(ISdkPlusCore sdkPlusCore, CoreLocalStorage coreLocalStorage) {
        super(sdkPlusCore);
        this.coreLocalStorage = coreLocalStorage;
        // The thread is started once per instance, so every posted report runs one after another
        // on the same looper, off the caller's thread.
        Looper guehReportLooper = createGuehReportLooper();
        if (guehReportLooper != null) {
            guehReportingHandler = new Handler(guehReportLooper);
        }
    }

    private Looper createGuehReportLooper() {
        Looper crashReportLooper = null;

        HandlerThread handlerThread = new HandlerThread("SdkPlusExceptionHandler");
        try {
            // getLooper waits until the started thread has prepared its looper. If start or
            // getLooper throws, null is returned and the handler field stays unset.
            handlerThread.start();
            crashReportLooper = handlerThread.getLooper();
        } catch (Exception e) {
            Logger.e(TAG, "createGuehReportLooper fail [" + e.getMessage() + "]", e);
        }
        return crashReportLooper;
    }

    private JSONObject getEventProperties(final Context context,
                                          final String error,
                                          final Boolean isBlocked,
                                          final Boolean isDeviceLocked,
                                          final String exceptionMessage,
                                          final String exceptionStackTrace,
                                          final String errorMessage,
                                          final int exceptionCount,
                                          final long exceptionCountPeriodMs) {
        // Common properties come first and the two counters are layered on top. -1 means not
        // provided, so a count of 0 is still written: exceptionCount 0 with period -1 adds only
        // "exceptionCount": 0.
        JSONObject eventProperties = getCommonEventProperties(context, error, isBlocked, isDeviceLocked, exceptionMessage, exceptionStackTrace, errorMessage);
        try {
            if (exceptionCount != -1) {
                eventProperties.put("exceptionCount", exceptionCount);
            }
            if (exceptionCountPeriodMs != -1) {
                eventProperties.put("exceptionCountPeriodMs", exceptionCountPeriodMs);
            }
        } catch (Exception e) {
            Logger.e(TAG, "getEventProperties: parsing issue [" + e.getMessage() + "]", e);
        }
        return eventProperties;
    }

    /**
     * Counts the shared latch down once, from whichever callback fires, so the waiting caller can
     * resume before the timeout.
     */
    private void sendGUEHExceptionToKibana(final Context context, final CoreEventProperties coreEventProperties, final CountDownLatch countDownLatch) {
        try {
            Logger.e("SdkPlusExceptionHandler", "Sending exception to Kibana. Message: " + coreEventProperties.getExceptionMessage());
            final NetworkResponse networkResponse = new NetworkResponse() {
                @Override
                public void onError(HttpError error) {
                    Logger.e("SdkPlusExceptionHandler", "sendGUEHExceptionToKibana Exception not reported, error: " + error);
                    countDownLatch.countDown();
                }

                @Override
                public void onResponse(HttpResponse response) {
                    Logger.d("SdkPlusExceptionHandler", "sendGUEHExceptionToKibana Exception reported, response: " + response);
                    countDownLatch.countDown();
                }
            };
            if (guehReportingHandler != null) {
                // The payload is built on the calling thread before posting, so only the network
                // send runs on the background looper.
                JSONObject exceptionReportJsonObject = getJsonObjectForKusto(context, coreEventProperties, sharedLocalStorage);
                // Modify the JSONObject
                try {
                    // The Kusto-shaped payload keeps its time under "time"; the Kibana handler
                    // gets an ISO-8601 "timestamp" instead. If this edit throws, the payload is
                    // still sent as built.
                    exceptionReportJsonObject.remove("time"); // remove the "time" key
                    exceptionReportJsonObject.put("timestamp", KibanaUtils.getISO8601currentTime()); // rename to "timestamp"
                } catch (Exception e) {
                    Logger.e(TAG, "Error modifying JSONObject for Kibana: " + e.getMessage(), e);
                }
                guehReportingHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sdkPlusNetworkManager.getKibanaHandler()
                                .sendGUEHExceptionToKibana(exceptionReportJsonObject, networkResponse);
                    }
                });
            } else {
                // Reporting the error synchronously keeps the latch count right when there is no
                // background looper.
                networkResponse.onError(new HttpError("reporting handler not available"));
            }
        } catch (Exception e) {
            Logger.e(TAG, "sendGUEHExceptionToKibana fail [" + e.getMessage() + "]", e);
        }
    }

    private void sendGUEHExceptionToKusto(final CoreEventProperties eventProperties, final CountDownLatch countDownLatch) {
        try {
            // When Kusto sending is enabled, the event is posted for an immediate send. Otherwise
            // it is serialized with getJsonObjectForKusto and queued in shared storage for a later
            // session. In that case the latch is counted down at once, since no network call is
            // pending.
            if (sharedLocalStorage.isKustoEnabled(true)) {
                Logger.e("SdkPlusExceptionHandler", "sendGUEHExceptionToKusto. Message: " + eventProperties.getExceptionMessage());
                final NetworkResponse networkResponse = new NetworkResponse() {
                    @Override
                    public void onError(HttpError error) {
                        Logger.e("SdkPlusExceptionHandler", "sendCrashEventsToKustoIfNeed Exception not reported, error: " + error);
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onResponse(HttpResponse response) {
                        Logger.d("SdkPlusExceptionHandler", "sendCrashEventsToKustoIfNeed Exception reported, response: " + response);
                        countDownLatch.countDown();
                    }
                };
                if (guehReportingHandler != null) {
                    guehReportingHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the appContext field, whereas the Kibana sender receives its
                            // context as a parameter.
                            sendEventToKusto(appContext, eventProperties, networkResponse);
                        }
                    });
                } else {
                    networkResponse.onError(new HttpError("reporting handler not available"));
                }
            } else {
                Logger.e("SdkPlusExceptionHandler", "sendGUEHExceptionToKusto. cache crash for next session, Message: " + eventProperties.getExceptionMessage());
                JSONObject eventJsonObject = getJsonObjectForKusto(appContext, eventProperties, sharedLocalStorage);
                sharedLocalStorage.addCrashEventThatNeedSendToKusto(String.valueOf(eventJsonObject));
                countDownLatch.countDown();
            }
        } catch (Exception e) {
            Logger.e(TAG, "sendGUEHExceptionToKusto fail [" + e.getMessage() + "]", e);
        }
    }

    /**
     * The Intent is restricted with setPackage, so only receivers in this app's own package get
     * it. Event and user properties travel as JSON strings in the key_event_properties and
     * key_user_properties extras. Any failure is logged and the broadcast is skipped.
     */
    @Override
    public void broadcastEvent(final CoreEventProperties eventProperties) {
        try {
            Intent intent = new Intent();
            intent.setAction("tb.analytics.action.name");
            intent.setPackage(appContext.getPackageName());
            intent.putExtra("key_event_name", eventProperties.getEventName());
            intent.putExtra("key_event_properties", getEventProperties(appContext,
                    eventProperties.getError(),
                    eventProperties.isBlocked(),
                    eventProperties.isDeviceLocked(),
                    eventProperties.getExceptionMessage(),
                    eventProperties.getExceptionStackTrace(),
                    eventProperties.getErrorMessage(),
                    eventProperties.getExceptionCount(),
                    eventProperties.getExceptionCountPeriodMs()).toString());

            intent.putExtra("key_user_properties", getUserProperties(appContext).toString());
            appContext.sendBroadcast(intent);
        } catch (Exception e) {
            Logger.e(TAG, "broadcastEvent fail [" + e.getMessage() + "]", e);
        }
    }

    @Override
    public Map<String, String> getEventMap(Context context, CoreEventProperties eventProperties) {
        // Extends the base map with stringified counters: a count of 3 over 60000 ms adds "3" and
        // "60000", and a -1 value leaves its key out.
        Map<String, String> events = super.getEventMap(context, eventProperties);

        // Add the exception count properties
        if (eventProperties.getExceptionCount() != -1) {
            events.put("exceptionCount", String.valueOf(eventProperties.getExceptionCount()));
        }
        if (eventProperties.getExceptionCountPeriodMs() != -1) {
            events.put("exceptionCountPeriodMs", String.valueOf(eventProperties.getExceptionCountPeriodMs()));
        }
        return events;
    }

    @Override
    public JSONObject getJsonObjectForKusto(Context appContext, CoreEventProperties eventProperties, SharedLocalStorage sharedLocalStorage) {
        // Applies the same -1 rule as getEventMap, but keeps the values numeric in the JSON. Both
        // exception senders use this override to build their payloads.
        JSONObject jsonObject = super.getJsonObjectForKusto(appContext, eventProperties, sharedLocalStorage);
        try {
            // Add the exception count properties
            if (eventProperties.getExceptionCount() != -1) {
                jsonObject.put("exceptionCount", eventProperties.getExceptionCount());
            }
            if (eventProperties.getExceptionCountPeriodMs() != -1) {
                jsonObject.put("exceptionCountPeriodMs", eventProperties.getExceptionCountPeriodMs());
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error adding properties to event JSONObject: " + e.getMessage(), e);
        }
        return jsonObject;
    }

    /**
     * Reports an uncaught exception through the requested transports and waits up to
     * {@link #REPORT_TIMEOUT} seconds for the reports to finish. When Kusto is disabled the
     * Kusto report is cached in local storage instead.
     *
     * @param message          exception message
     * @param stackTrace       exception stack trace
     * @param sessionDuration  the exception count to report
     * @param lastException    the period, in milliseconds, over which the exceptions were counted
     * @param reportingMethods reporting methods to be used: 0 for Kusto, 1 for Kibana
     */
    public void sendUncaughtExceptionEvent(final String message,
                                           final String stackTrace,
                                           final int sessionDuration,
                                           final long lastException,
                                           final Integer... reportingMethods) {
        // Only the message, stack trace and the two counters are set on this event; error, blocked
        // and device-lock fields are not set here.
        final CoreEventProperties eventProperties = new CoreEventProperties.Builder(UNCAUGHT_EXCEPTION_EVENT, false)
                .setExceptionMessage(message)
                .setExceptionCount(sessionDuration)
                .setExceptionCountPeriodMs(lastException)
                .setExceptionStackTrace(stackTrace)
                .build();
        // The latch gets one count per requested method, so a call with (0, 1) waits for both
        // transports. Unknown codes count down at once so they never hold up the wait. With no
        // methods the latch starts at zero and await returns immediately.
        CountDownLatch countDownLatch = new CountDownLatch(reportingMethods.length);
        for (Integer reportingMethod : reportingMethods) {
            switch (reportingMethod) {
                case 0: // Kusto
                    sendGUEHExceptionToKusto(eventProperties, countDownLatch);
                    break;
                case 1: // Kibana
                    sendGUEHExceptionToKibana(appContext, eventProperties, countDownLatch);
                    break;
                default:
                    countDownLatch.countDown();
            }
        }
        try {
            // Blocks the calling thread for up to 5 seconds. The boolean result is ignored, so a
            // timeout and a completed report look the same to the caller. An interrupt ends the
            // wait early and is only logged.
            countDownLatch.await(REPORT_TIMEOUT, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Logger.e(TAG, "handleCrashAction thread interrupted while waiting for report.");
        }
    }

    /**
     * Sends a notification blocked by frequent crashes event
     *
     * @param sessionExceptionSize the exception count to report
     */
    public void sendBlockedByFrequentCrashesExceeded(final int sessionExceptionSize) {
        // Only the count is set on this event. It goes through the inherited sendEvent, so this
        // method itself waits on no latch.
        CoreEventProperties eventProperties = new CoreEventProperties.Builder(NOTIFICATION_BLOCKED_BY_FREQUENT_CRASHES_EVENT, false)
                .setExceptionCount(sessionExceptionSize)
                .build();
        sendEvent(eventProperties, false);
    }

    /**
     * Sends a notification config refreshed event
     */
    public void sendNotificationConfigRefreshedEvent() {
        String previousConfig = coreLocalStorage.getPreviousConfig();
        String newConfig = coreLocalStorage.getCurrentConfig();
        // The event fires when either string is empty or the two differ. For example, previous "A"
        // and current "A" sends nothing, while an empty previous or current value always sends.
        boolean isNewConfigDifferentThanPrevious = TextUtils.isEmpty(previousConfig) || TextUtils.isEmpty(newConfig) || !newConfig.equals(previousConfig);
        if (isNewConfigDifferentThanPrevious) {
            CoreEventProperties eventProperties = new CoreEventProperties.Builder(NOTIFICATION_CONFIG_REFRESHED_EVENT, false)
                    .setIsDeviceLocked(TBDeviceInfoUtil.isDeviceLocked(appContext))
                    .build();
            sendEvent(eventProperties, false);
        }
    }


}
