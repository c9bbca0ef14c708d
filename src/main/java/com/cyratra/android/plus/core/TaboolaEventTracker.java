/*
 * trackEvent decides for each event whether a key is at hand. The key comes from a cached field
 * or, failing that, from the push notifications section of the SDK config, which is parsed again
 * on every call until a key is found. With a key, the event is submitted to the executor, and then
 * any waiting events are taken out of the queue and submitted as one batch. Without a key, the
 * event joins the queue. Building the query, posting it and reading the reply all happen in
 * sendEventInternal on the executor thread, so trackEvent does not wait on the network.
 */
package com.cyratra.android.plus.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.cyratra.android.plus.notifications.push.PushNotificationsConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Sends tracking events to the beacon endpoint on one background thread. Events that arrive before
 * an Beltara API key is known wait in a bounded queue.
 */
public class TaboolaEventTracker {
    private static final String TAG = "TaboolaEventTracker";
    private static final String BASE_URL = "https://beacon.cyratra.com";
    private static final String PLATFORM = "android";
    /**
     * Adding a 51st event drops the oldest one first, so the queue never holds more than 50.
     */
    private static final int MAX_QUEUED_EVENTS = 50;

    private final Context context;
    private final String publisherId;
    private final String source;
    private final String version;
    private final Executor networkExecutor;
    private final ICoreProvider coreProvider;

    // תור לאירועים שממתינים למפתח API
    private final List<QueuedEvent> eventQueue = new ArrayList<>();
    /**
     * Set while a batch of queued events is on the executor and cleared by that batch after its
     * last send. While it is set, drain requests return at once, and events queued meanwhile wait
     * for a later trackEvent that has a key.
     */
    private volatile boolean isProcessingQueue = false;
    /**
     * Cached once a lookup yields a non-empty key; after that, the config is not read again.
     */
    private String beltaraApiKey;

    public static class QueuedEvent {
        final String category;
        final Map<String, String> additionalParams;

        public QueuedEvent(String category, Map<String, String> additionalParams) {
            this.category = category;
            this.additionalParams = additionalParams;
        }
    }

    public TaboolaEventTracker(Context context, String publisherId, String source, ICoreProvider coreProvider) {
        this.context = context;
        this.publisherId = publisherId;
        this.source = source;
        this.version = getSDKVersion(context);
        // A single worker thread, so submitted sends run one at a time in the order they were
        // submitted.
        this.networkExecutor = Executors.newSingleThreadExecutor();
        this.coreProvider = coreProvider;
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so an empty cached key also
     * triggers a fresh config lookup.
     */
    private String getBeltaraApiKey() {
        if (TextUtils.isEmpty(beltaraApiKey)) {
            return getBeltaraApiKeyFromConfig();
        } else {
            return beltaraApiKey;
        }
    }

    private String getBeltaraApiKeyFromConfig() {
        try {
            // קבלת SDKPlusCore
            SdkPlusCore sdkPlusCore = coreProvider.getSdkPlusCore();

            // Each missing piece, from an uninitialised core to a null config section or parse
            // result, returns null, so the caller queues the event and a later call tries again.
            if (sdkPlusCore == null || !sdkPlusCore.isCoreInitialized()) {
                return null;
            }

            // קבלת SDKPlusConfig
            SdkPlusConfig sdkPlusConfig = sdkPlusCore.getSdkPlusConfig();
            if (sdkPlusConfig == null) {
                return null;
            }

            // חילוץ ה-JSON של push notifications config
            JSONObject pushNotificationsJson = sdkPlusConfig.getPushNotificationsConfig();
            if (pushNotificationsJson == null) {
                return null;
            }

            // המרה ל-PushNotificationsConfig
            PushNotificationsConfig pushConfig = (PushNotificationsConfig) sdkPlusCore.getBlison().fromJson(pushNotificationsJson.toString(), PushNotificationsConfig.class);
            if (pushConfig == null) {
                return null;
            }

            // קבלת ה-API Key
            // שמור את המפתח לשימוש עתידי
            beltaraApiKey = pushConfig.getApiKey(context);
            // If getApiKey returns null, the field stays null and the next lookup repeats the
            // whole parse.
            return beltaraApiKey;

        } catch (Exception e) {
            // Any exception in the chain, such as a failed parse or cast, is logged and turned
            // into a null key.
            Log.e(TAG, "Failed to extract Beltara API key from config", e);
        }

        return null;
    }

    private String getSDKVersion(Context context) {
        try {
            // Reads the versionName of the package the context belongs to and sends it as
            // parameter "v"; a package that cannot be found gives "unknown".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to get package version", e);
            return "unknown";
        }
    }

    private void processQueuedEvents(String apiKey) {
        if (isProcessingQueue) return;

        synchronized (eventQueue) {
            if (eventQueue.isEmpty()) return;

            isProcessingQueue = true;

            // העתקת הרשימה כדי שנוכל לנקות את התור
            final List<QueuedEvent> eventsToProcess = new ArrayList<>(eventQueue);
            // Copying and then clearing under the lock means events queued while the batch is
            // sending go into an empty queue, so they are neither sent twice nor lost.
            eventQueue.clear();

            networkExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "Processing " + eventsToProcess.size() + " queued events");

                    for (QueuedEvent event : eventsToProcess) {
                        // Queued events carry no key of their own, so each one goes out with the
                        // key current at drain time.
                        sendEventInternal(event.category, event.additionalParams, apiKey);
                    }

                    isProcessingQueue = false;
                }
            });
        }
    }

    private void queueEvent(final String category, final Map<String, String> additionalParams) {
        synchronized (eventQueue) {
            // הגבלת גודל התור
            if (eventQueue.size() >= MAX_QUEUED_EVENTS) {
                Log.w(TAG, "Event queue is full, dropping oldest event");
                // remove(0) drops the earliest queued event and shifts the rest down one place.
                eventQueue.remove(0);
            }

            eventQueue.add(new QueuedEvent(category, additionalParams));
            Log.d(TAG, "Event queued. Queue size: " + eventQueue.size());
        }
    }

    /**
     * Parameter order matters for overrides. Fixed keys go in first, then additionalParams, which
     * may replace them, then "oak". For example, passing "cat" as "x" replaces the category, but a
     * caller's "oak" is replaced by the key whenever one is given.
     */
    private void sendEventInternal(String category, Map<String, String> additionalParams, String apiKey) {
        HttpURLConnection connection = null;
        try {
            // בניית הפרמטרים
            Map<String, String> params = new LinkedHashMap<>();
            params.put("cat", category);
            params.put("platform_type", PLATFORM);
            params.put("v", version);
            params.put("src", source);

            if (additionalParams != null) {
                params.putAll(additionalParams);
            }
            if (apiKey != null) {
                params.put("oak", apiKey);
            }

            // Keys and values are form-encoded as UTF-8 and joined with '&' in insertion order.
            // For example, category open, version 1.0 and source "a b" give
            // cat=open&platform_type=android&v=1.0&src=a+b.
            StringBuilder encodedParams = new StringBuilder();
            boolean isFirst = true;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!isFirst) encodedParams.append('&');
                encodedParams.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                isFirst = false;
            }

            // Every parameter travels in the query string; no request body is written, even though
            // the method is POST.
            String urlStr = BASE_URL + "?" + encodedParams.toString();
            // Only the base URL is logged, so the query holding the oak key stays out of the log.
            Log.d(TAG, "Sending request to URL: " + BASE_URL);

            // יצירת החיבור
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestMethod("POST");
            // 15000 ms gives 15 seconds for connecting and another 15 seconds for reading.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            connection.connect();

            int responseCode = connection.getResponseCode();
            Log.d(TAG, "Response code: " + responseCode);

            // קריאת התגובה
            if (responseCode >= 200 && responseCode < 300) {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(connection.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                Log.d(TAG, "Success response: " + response.toString());
            } else {
                // Non-2xx codes read from getErrorStream instead, which can return null when the
                // server sent no body, hence the check.
                InputStream errorStream = connection.getErrorStream();
                if (errorStream != null) {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(errorStream));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    Log.e(TAG, "Error response: " + response.toString());
                }
            }

        } catch (IOException e) {
            // Only IOException is caught here; the finally block disconnects in every case once a
            // connection exists.
            Log.e(TAG, "Failed to track event", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void sendEventNow(final String category, final Map<String, String> additionalParams, final String apiKey) {
        // שליחת האירוע מיד
        networkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Sends with the key captured when trackEvent ran, not a freshly looked-up one.
                sendEventInternal(category, additionalParams, apiKey);
            }
        });
    }

    /**
     * For example, three calls before the config is ready queue A, B and C. A fourth call D, once
     * a key exists, submits D first and then the batch A, B, C, so on the single worker thread D
     * goes out before the older events.
     */
    public void trackEvent(final String category, final Map<String, String> additionalParams) {
        String currentKey = getBeltaraApiKey();
        if (currentKey != null) {
            // יש מפתח - שלח מיד
            sendEventNow(category, additionalParams, currentKey);

            // עבד אירועים שממתינים
            processQueuedEvents(currentKey);
        } else {
            // אין מפתח - הוסף לתור
            queueEvent(category, additionalParams);
        }
    }
}
