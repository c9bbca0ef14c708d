package com.cyratra.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.lightnetwork.utils.TBLBackgroundExecutors;

/**
 * Utility class to read push notification tracking parameters from SharedPreferences.
 *
 * Note: UTM parameters are read from the default SharedPreferences file, so they are a
 * global snapshot of the most recently stored values, not strictly scoped to this SDK instance.
 */
public class TBLPushTrackingParamsReader {
    
    private static final String TAG = "PushTrackingReader";
    
    public static final String KEY_UTM_SOURCE = "utm_source";
    public static final String KEY_UTM_MEDIUM = "utm_medium";
    private static final String KEY_LAST_APP_SESSION_ID = "last_app_session_id";

    // Timestamp key to detect app restarts (process-based session tracking)
    private static final String KEY_UTM_STORED_TIMESTAMP = "utm_stored_timestamp";
    
    /**
     * Get utm_source stored from push notification
     */
    public static String getUtmSource(Context context) {
        if (context == null) {
            return null;
        }
        return TBLSharedPrefUtil.getStringFromDefaultSharedPref(context, KEY_UTM_SOURCE, null);
    }
    
    /**
     * Get utm_medium stored from push notification
     */
    public static String getUtmMedium(Context context) {
        if (context == null) {
            return null;
        }
        return TBLSharedPrefUtil.getStringFromDefaultSharedPref(context, KEY_UTM_MEDIUM, null);
    }

    /** Returns true if UTM params are present (i.e., a push notification was tapped). */
    public static boolean isFromPush(Context context) {
        if (context == null) return false;
        // Only utm_medium decides this; a stored utm_source alone does not count as coming from
        // push.
        return !TextUtils.isEmpty(getUtmMedium(context));
    }

    /**
     * Clears UTM parameters from the default SharedPreferences.
     * Called when detecting that the app was killed and restarted (session changed).
     */
    public static void clearUtmParams(Context context) {
        if (context == null) {
            return;
        }

        try {
            // Read before removal only so the log line can show what was cleared.
            String utmSource = getUtmSource(context);
            String utmMedium = getUtmMedium(context);

            // Session id and timestamp go too, so a later check finds nothing stored and does
            // nothing.
            TBLSharedPrefUtil.removeFromDefaultSharedPref(
                    context,
                    KEY_UTM_SOURCE,
                    KEY_UTM_MEDIUM,
                    KEY_LAST_APP_SESSION_ID,
                    KEY_UTM_STORED_TIMESTAMP
            );

            TBLLogger.d(TAG, "[ATTRIBUTION] Cleared UTM params from previous session (app was killed): utm_source=" + utmSource + ", utm_medium=" + utmMedium);
        } catch (Exception e) {
            TBLLogger.e(TAG, "[ATTRIBUTION] ERROR clearing UTM parameters from previous session", e);
        }
    }

    // When the app is killed and restarted, the UTM timestamp becomes older than this value.
    private static long sProcessStartTime = 0;

    /**
     * Detects app restarts by comparing the stored UTM timestamp against the current process start time.
     * Uses a static field to capture process start on first call, so later calls from the same
     * process keep the original value.
     */
    public static void clearUtmParamsIfSessionChanged(final Context context) {
        // Captured on the calling thread at the first call and never reset, so the comparison uses
        // the time of the first call in this process, not when the background task runs.
        if (sProcessStartTime == 0) {
            sProcessStartTime = System.currentTimeMillis();
        }

        TBLBackgroundExecutors.executeWithAppContext(context, TAG, new TBLBackgroundExecutors.ContextTask() {
            @Override
            public void run(Context context) {
                try {
                    String storedUtmMedium = getUtmMedium(context);
                    // Nothing stored means nothing to clear, so the timestamp is not read.
                    if (TextUtils.isEmpty(storedUtmMedium)) {
                        return;
                    }

                    long utmStoredTimestamp = TBLSharedPrefUtil.getLongFromDefaultSharedPref(context, KEY_UTM_STORED_TIMESTAMP, 0);

                    // If UTM was stored BEFORE this process started, app was killed and restarted
                    if (utmStoredTimestamp > 0 && utmStoredTimestamp < sProcessStartTime) {
                        clearUtmParams(context);
                    }
                } catch (Exception e) {
                    TBLLogger.e(TAG, "[ATTRIBUTION] ERROR checking session for UTM params clearing", e);
                }
            }
        });
    }
}
