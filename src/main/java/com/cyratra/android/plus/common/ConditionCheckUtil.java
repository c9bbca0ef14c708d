/*
 * Static checks that decide whether a notification or trigger may run: whether notifications are
 * blocked for the app or a channel, whether the current time lies outside every allowed window,
 * whether a network is connected, and whether interval and daily-count limits allow another
 * trigger.
 */
package com.cyratra.android.plus.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;
import java.util.List;

import unnamed.NotificationHolder;

public class ConditionCheckUtil {

    private static final String TAG = "ConditionCheckUtil";

    public static boolean areNotificationChannelsSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Returns true when app-wide notifications are off. On Android O and later, a missing channel
     * also counts as blocked and a channel with IMPORTANCE_NONE is blocked, but a missing
     * notification service counts as not blocked. Below O only the app-wide switch matters.
     */
    public static boolean areNotificationsBlockedByUser(Context appContext, String notificationChannelId) {
        final NotificationHolder notificationHolder = new NotificationHolder(appContext);
        if (!notificationHolder.notificationManager.areNotificationsEnabled()) {
            return true;
        }

        if (areNotificationChannelsSupported()) {
            final NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                Log.e(TAG, "areNotificationsBlockedByUser: notification service is null");
                return false;
            }
            final NotificationChannel notificationChannel = notificationManager.getNotificationChannel(notificationChannelId);
            if (notificationChannel == null) {
                Log.e(TAG, "areNotificationsBlockedByUser: notification channel is null");
                return true;
            }

            return notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE;
        }
        return false;
    }

    /**
     * Blocked only when the list is non-empty and currentTime is strictly inside none of the
     * windows. A window whose start equals its end returns false at once, which means not blocked.
     * Each start and end uses today's date, with hour and minute set and seconds kept from now.
     * Example: for window 9:00–17:00, 12:30 today is inside, so false; 18:00 matches no window, so
     * true. Non-numeric hour or minute strings throw NumberFormatException.
     */
    public static boolean isBlockedByAllowedTimeWindows(List<AllowedTimeWindows> allowedTimeWindows, long currentTime) {
        if (allowedTimeWindows.isEmpty()) {
            Log.i(TAG, "isBlockedByAllowedTimeWindows: allowed intervals list is empty");
            return false;
        }
        for (AllowedTimeWindows allowedTimeWindow : allowedTimeWindows) {
            if (allowedTimeWindow.getStartHour().equals(allowedTimeWindow.getEndHour())) {
                if (allowedTimeWindow.getStartMin().equals(allowedTimeWindow.getEndMin())) {
                    return false;
                }
            }

            final Calendar startTime = Calendar.getInstance();
            final Calendar endTime = Calendar.getInstance();
            startTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(allowedTimeWindow.getStartHour()));
            startTime.set(Calendar.MINUTE, Integer.parseInt(allowedTimeWindow.getStartMin()));

            endTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(allowedTimeWindow.getEndHour()));
            endTime.set(Calendar.MINUTE, Integer.parseInt(allowedTimeWindow.getEndMin()));
            if (currentTime > startTime.getTimeInMillis()) {
                if (currentTime < endTime.getTimeInMillis()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True only when an active network exists and is connected; a missing ConnectivityManager
     * gives false.
     */
    public static boolean isNetworkAvailable(Context appContext) {
        ConnectivityManager conMgr = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr != null ? conMgr.getActiveNetworkInfo() : null;
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Uses the current wall-clock time as currentTime.
     */
    public static boolean isBlockedByAllowedTimeWindows(List<AllowedTimeWindows> allowedTimeWindows) {
        return isBlockedByAllowedTimeWindows(allowedTimeWindows, System.currentTimeMillis());
    }

    /**
     * The comparison is strict: with last 1000 and interval 500, currentTime 1500 gives false and
     * 1501 gives true.
     */
    public static boolean didMinTriggerIntervalPass(long lastTimeTriggerWorked, long triggerIntervalInMillis, long currentTime) {
        return currentTime - lastTimeTriggerWorked > triggerIntervalInMillis;
    }

    /**
     * maxCount -1 means no limit. Otherwise the limit is reached at equality, so max 3 with count
     * 3 is reached, and max 0 is always reached.
     */
    public static boolean isTriggerPerDayMaxCountReached(int maxCount, int triggerPerDayCount) {
        if (maxCount == -1) {
            return false;
        }
        return triggerPerDayCount >= maxCount;
    }

    public static class AllowedTimeWindows {
        private AllowedTimeWindows() {}

        public String getStartHour() {
            return "0";
        }

        public String getStartMin() {
            return "0";
        }

        public String getEndHour() {
            return "0";
        }

        public String getEndMin() {
            return "0";
        }

    }
}
