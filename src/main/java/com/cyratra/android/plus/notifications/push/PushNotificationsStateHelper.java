/*
 * Routes push-notification intents. handleIntent fetches the push manager asynchronously, then
 * handleRequest dispatches on the intent's request code: 4100 takes the dismiss path and 5300 the
 * click path. The click path checks connectivity, drops repeated taps by timestamp and collapses
 * the status bar. It then fires a GET to the content URL on a two-thread pool, reports analytics,
 * records the clicked id, dismisses the notification and hands the clean URL to the interstitial
 * helper. The last clicked id and the last handled timestamp are static and shared by all calls.
 */
package com.cyratra.android.plus.notifications.push;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.cyratra.android.plus.common.ConditionCheckUtil;
import com.cyratra.android.plus.notifications.push.interstitial.InterstitialIntegrationHelper;
import com.cyratra.android.plus.notifications.push.models.BreakingNotificationContent;
import com.cyratra.androidinternal.utils.Logger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class PushNotificationsStateHelper {
    private static final String INTENT_KEY_REQUEST_CODE = "intent_key_request_code";
    private static final String TAG = PushNotificationsStateHelper.class.getSimpleName();
    /**
     * Stays -1 until a click or setLastClickedNotificationId assigns an id.
     */
    private static int lastClickedNotificationId = -1;
    /**
     * getAndSet swaps atomically, so two concurrent taps carrying the same timestamp cannot both
     * pass the duplicate check.
     */
    private static final AtomicLong lastHandledNotificationTimestamp = new AtomicLong(-1);
    /**
     * Two fixed threads serve notifyClick's GET requests, and further tasks wait in the pool's
     * queue.
     */
    private static final ExecutorService httpExecutor = Executors.newFixedThreadPool(2);

    public static void collapseStatusBar(Context context) {
        Log.d(TAG, "collapseStatusBar: ");
        // The CLOSE_SYSTEM_DIALOGS broadcast is sent only below API 31; on 31 and above this
        // method only logs.
        if (Build.VERSION.SDK_INT < 31) {
            context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        }
    }

    public static int getLastClickedNotificationId() {
        return lastClickedNotificationId;
    }

    public static void setLastClickedNotificationId(int lastClickedNotificationId2) {
        lastClickedNotificationId = lastClickedNotificationId2;
    }

    public static void handleIntent(final Context context, final Intent intent) {
        // The request code and content both come from extras, so an intent without extras is
        // dropped before the manager is fetched.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        PushBridgeInternal.getPushNotificationManagerAsync(new IPushNotificationsInternal.PushManagerInternalCallback() {
            @Override
            public void onManagerRetrieveFailed(Throwable e) {
                Logger.e(PushNotificationsStateHelper.TAG, "onReceive: failed to handle request : getPushNotificationManagerAsync failed : " + e.getMessage());
            }

            @Override
            public void onManagerRetrieved(IPushNotificationsInternal manager) {
                PushNotificationsStateHelper.handleRequest(context, intent, manager, manager.getAnalyticsManagerInternal());
            }
        });
    }

    public static void handlePushBreakingItemClick(final Context context, Intent intent, IPushNotificationsInternal manager, TBPushNotificationsAnalyticsManager analyticsManager) {
        Log.v(TAG, "onReceive: push item clicked");
        // A missing extra gives -1, which turns off the duplicate check below for this tap.
        long clickedNotificationTimestamp = intent.getLongExtra("notification_timestamp", -1L);
        boolean isInternetAvailable = ConditionCheckUtil.isNetworkAvailable(context);
        // When offline the method returns before the timestamp is recorded, so a later tap on the
        // same notification is still handled. A duration of 1 is Toast.LENGTH_LONG.
        if (!isInternetAvailable) {
            Toast.makeText(context, manager.getLocalizationStrings().getNoNetworkConnection(), 1).show();
            return;
        }
        // Example: the first tap with timestamp 1000 swaps -1 to 1000 and proceeds, and a second
        // tap with 1000 gets 1000 back and is skipped. Only the latest timestamp is kept, so taps
        // on A, B, A all proceed.
        if (clickedNotificationTimestamp != -1 && lastHandledNotificationTimestamp.getAndSet(clickedNotificationTimestamp) == clickedNotificationTimestamp) {
            Log.d(TAG, "handlePushBreakingItemClick: duplicate click detected (same notification_timestamp), skipping");
            return;
        }
        collapseStatusBar(context);
        BreakingNotificationContent content = (BreakingNotificationContent) intent.getParcelableExtra("com.cyratra.android.plus.notification.NOTIFICATION_INTENT_EXTRA_KEY_PUSH_CONTENT");
        // The steps run in this order: the URL ping, analytics, recording the id, dismissing, and
        // then the interstitial helper receiving the clean URL.
        if (content != null) {
            notifyClick(content.getUrl());
            analyticsManager.sendTapPushBreakingEvent(content);
            lastClickedNotificationId = content.getId();
            manager.dismissNotification(content.getId());
            // nothing to run before the push action
            InterstitialIntegrationHelper.tryShowBeforePushAction(() -> {
            }, content.getCleanUrl());
            return;
        }
        // When content is null, the timestamp has already been recorded and the status bar
        // collapsed, so a repeat tap on this notification is skipped.
        Log.e(TAG, "Notification click content is null");
    }

    public static void handleRequest(Context context, Intent intent, IPushNotificationsInternal manager, TBPushNotificationsAnalyticsManager analyticsManager) {
        // A missing code gives -1, which falls to the default branch and is logged. The literal
        // equals INTENT_KEY_REQUEST_CODE.
        int requestCode = intent.getIntExtra("intent_key_request_code", -1);
        switch (requestCode) {
            case 4100:
                // Analytics and dismissal happen only when the content parcel is present, but the
                // dismiss log runs either way.
                BreakingNotificationContent content = (BreakingNotificationContent) intent.getParcelableExtra("com.cyratra.android.plus.notification.NOTIFICATION_INTENT_EXTRA_KEY_PUSH_CONTENT");
                if (content != null) {
                    analyticsManager.sendPushBreakingDismissedEvent(content);
                    manager.dismissNotification(content.getId());
                }
                Log.d(TAG, "onReceive: push notification dismissed");
                return;
            case 5300:
                Log.d(TAG, "onReceive: push notification clicked");
                handlePushBreakingItemClick(context, intent, manager, analyticsManager);
                return;
            default:
                Log.e(TAG, "onReceive: Illegal request code: " + requestCode);
                return;
        }
    }

    private static void notifyClick(String urlString) {
        // Null or blank URLs are only logged, and no request is queued.
        if (urlString == null || urlString.trim().isEmpty()) {
            Log.d("TAG", "notifyClick: URL is null or empty");
        } else {
            httpExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection connection = null;
                    try {
                        // The connection is wrapped by Firebase Performance instrumentation. Only
                        // the response code is read, and the 5000 ms connect and read timeouts
                        // bound how long each task holds a pool thread.
                        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(urlString).openConnection());
                        connection.setRequestMethod("GET");
                        connection.setConnectTimeout(5000);
                        connection.setReadTimeout(5000);
                        int responseCode = connection.getResponseCode();
                        Log.d(PushNotificationsStateHelper.TAG, "URL triggered: " + urlString + ", response code: " + responseCode);
                    } catch (Exception e) {
                        // Bad URLs, timeouts and I/O errors are only logged; click handling has
                        // already gone on without waiting.
                        Log.e(PushNotificationsStateHelper.TAG, "Error triggering URL: " + urlString + ", " + e.getMessage());
                    } finally {
                        // Disconnecting in finally releases the connection whether the request
                        // succeeded or threw.
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
            });
        }
    }
}
