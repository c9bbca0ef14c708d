/*
 * Static helpers for the kill switch: reading a notification id from an exception message,
 * checking the device against the blocked list, checking whether a frequent-crash block is active,
 * and recognising notification exceptions by their message text.
 */
package com.cyratra.android.plus.core.kill_switch;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.android.plus.common.TBDeviceInfoUtil;

public class KillSwitchUtil {

    private static final String ID_STRING = "id=";
    private static final String NOTIFICATION_ERROR_MESSAGE_STRING = "Bad notification posted from package";

    /**
     * Splits the message on whitespace and takes the text after the last token that starts with
     * id=, so "... id=42 tag=x" gives 42. It returns -1 for a null or empty message or when no
     * such token exists. Integer.parseInt throws NumberFormatException if that text is not an
     * integer.
     */
    public static int getNotificationId(Throwable e) {
        String message = e.getMessage();
        String id = "";
        if(!TextUtils.isEmpty(message)) {
            String[] splits = message.split("\\s+");
            for(String str : splits) {
                if(str.startsWith(ID_STRING)) {
                    id = str.substring(3);
                }
            }
        }
        return !id.isEmpty() ? Integer.parseInt(id) : -1;
    }

    public static boolean isDeviceSupported(KillSwitchConfig killSwitchConfig) {
        String deviceName = TBDeviceInfoUtil.getDeviceName();
        return !killSwitchConfig.getBlockedDevices().contains(deviceName);
    }

    public static boolean isNotificationBlockedByFrequentCrashes(Context context,
                                                                 FrequentCrashBlockConfig config) {
        // When the feature is disabled no block applies, whatever trigger time is stored.
        if(!config.isFrequentCrashBlockEnabled()) {
            return false;
        }

        KillSwitchStorage killSwitchStorage = new KillSwitchStorage(context);
        long lastBlockTriggeredTimestamp = killSwitchStorage.getLastNotificationBlockTriggeredTimestamp();
        // Blocked while less than the duration has passed since the last trigger. With no trigger
        // stored the time is 0, and 0 plus the duration is long past, so nothing is blocked.
        return lastBlockTriggeredTimestamp + config.getKillSwitchDurationMs() > System.currentTimeMillis();
    }

    public static boolean isNotificationException(Throwable e) {
        String message = e.getMessage();
        return message != null && message.contains(NOTIFICATION_ERROR_MESSAGE_STRING);
    }
}
