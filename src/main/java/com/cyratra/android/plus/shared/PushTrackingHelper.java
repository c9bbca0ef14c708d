package com.cyratra.android.plus.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.cyratra.androidinternal.utils.Logger;

import java.util.UUID;

/**
 * Helper class for tracking push notification campaign attribution
 *
 * - UTM parameters are persisted for session-level attribution
 * - New params overwrite existing ones (last-touch attribution)
 * - Session-aware: clears stale params on new session unless refreshed by new params
 */
public class PushTrackingHelper {
    private static final String TAG = "PushTrackingHelper";

    // SharedPreferences keys for attribution data
    private static final String KEY_UTM_SOURCE = "utm_source";
    private static final String KEY_UTM_MEDIUM = "utm_medium";
    private static final String KEY_LAST_APP_SESSION_ID = "last_app_session_id";
    /**
     * Written alongside every stored pair and removed with them on clear.
     */
    private static final String UTM_STORED_TIMESTAMP = "utm_stored_timestamp";

    // Session tracking - each app lifecycle gets unique ID to detect new sessions
    private static String sCurrentSessionId;

    /**
     * Checks if app session changed and clears stale UTM params if needed.
     *
     * @param context App context for SharedPreferences access
     */
    public static void clearUtmParamsIfSessionChanged(Context context) {
        // With no context this does nothing, so stored params stay as they are.
        if (context == null) return;

        try {
            SharedPreferences sharedPreferences = getDefaultSharedPreferences(context);
            String storedSessionId = sharedPreferences.getString(KEY_LAST_APP_SESSION_ID, null);
            String currentSessionId = getCurrentAppSessionId();

            // A missing stored ID means nothing is stored, or it was already cleared. The session
            // ID lives only in a static field, so a new process gets a new ID and params saved by
            // an earlier process are cleared.
            if (storedSessionId != null && !storedSessionId.equals(currentSessionId)) {
                Logger.d(TAG, "[ATTRIBUTION] Session changed, clearing stale UTM params. " +
                        "Stored session: " + storedSessionId +
                        ", Current session: " + currentSessionId);
                clearUtmParams(sharedPreferences);
            }
        } catch (Exception e) {
            Logger.e(TAG, "[ATTRIBUTION] Error checking session for UTM params", e);
        }
    }

    /**
     * Extracts UTM source parameter from URL.
     * Checks both direct params and 'url' wrapper param.
     *
     * @param uri Parsed URL
     * @return UTM source value or null
     */
    private static String extractUtmSource(Uri uri) {
        String utmSource = uri.getQueryParameter(KEY_UTM_SOURCE);
        if (!TextUtils.isEmpty(utmSource)) {
            return utmSource;
        }

        // Fallback to a wrapped URL in the 'url' param, which is decoded and parsed as its own
        // URI. For example, ?url=https%3A%2F%2Fx.com%2F%3Futm_source%3Dpush gives "push". Any
        // error while parsing gives null.
        String nestedUrl = uri.getQueryParameter("url");
        if (TextUtils.isEmpty(nestedUrl)) return null;

        try {
            return Uri.parse(nestedUrl)
                    .getQueryParameter(KEY_UTM_SOURCE);
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Extracts UTM medium parameter from URL.
     * Checks both direct params and 'url' wrapper param.
     *
     * @param uri Parsed URL
     * @return UTM medium value or null
     */
    private static String extractUtmMedium(Uri uri) {
        String utmMedium = uri.getQueryParameter(KEY_UTM_MEDIUM);
        if (!TextUtils.isEmpty(utmMedium)) {
            return utmMedium;
        }

        // Same 'url' fallback as extractUtmSource, so both values can come from the wrapped URL.
        String nestedUrl = uri.getQueryParameter("url");
        if (TextUtils.isEmpty(nestedUrl)) return null;

        try {
            return Uri.parse(nestedUrl)
                    .getQueryParameter(KEY_UTM_MEDIUM);
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Returns unique session ID for current app lifecycle.
     * Generated once per app launch, used for session-aware attribution.
     *
     * @return UUID string representing current session
     */
    private static String getCurrentAppSessionId() {
        // Created lazily and never reset, so the ID stays fixed for the life of the process.
        if (sCurrentSessionId == null) {
            sCurrentSessionId = UUID.randomUUID().toString();
            Logger.d(TAG, "[ATTRIBUTION] Generated new session ID: " + sCurrentSessionId);
        }
        return sCurrentSessionId;
    }

    /**
     * Gets the default SharedPreferences instance
     */
    private static SharedPreferences getDefaultSharedPreferences(Context context) {
        // Uses the same file name as PreferenceManager's default preferences, so these keys share
        // that file.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Parses UTM parameters from URL and stores them in SharedPreferences.
     * New params will overwrite existing ones (last-touch attribution).
     * Handles both direct url params and wrapper 'url' params.
     *
     * @param context App context for SharedPreferences access
     * @param urlString URL containing UTM parameters
     * @return true if UTM params were found and stored, false otherwise
     */
    public static boolean parseAndStoreUtmParams(Context context, String urlString) {
        if (context == null) {
            Logger.e(TAG, "Error parsing UTM parameters from URL: " + urlString, new Exception("Context is null"));
            return false;
        }
        // A null or empty URL is not logged; it just returns false.
        if (TextUtils.isEmpty(urlString)) return false;

        try {
            Uri uri = Uri.parse(urlString);
            String utmSource = extractUtmSource(uri);
            String utmMedium = extractUtmMedium(uri);

            // Medium is required, source is optional. A null source passed to putString removes
            // the stored source, so an old source never pairs with a new medium.
            if (TextUtils.isEmpty(utmMedium)) {
                return false;
            }

            // Stamping the current session ID keeps these params through later session checks in
            // this process.
            String currentSessionId = getCurrentAppSessionId();
            storeParams(context, utmSource, utmMedium, currentSessionId);
            Logger.d(TAG, "[ATTRIBUTION] Stored UTM params: utm_source=" + utmSource +
                    ", utm_medium=" + utmMedium);
            return true;
        } catch (Exception e) {
            Logger.e(TAG, "Error parsing UTM parameters from URL: " + urlString, e);
            return false;
        }
    }

    /**
     * Clears UTM parameters from SharedPreferences.
     */
    private static void clearUtmParams(SharedPreferences prefs) {
        // The session ID is removed too, so the next check finds null and does not clear again.
        prefs.edit()
                .remove(KEY_UTM_SOURCE)
                .remove(KEY_UTM_MEDIUM)
                .remove(KEY_LAST_APP_SESSION_ID)
                .remove(UTM_STORED_TIMESTAMP)
                .apply();
        Logger.d(TAG, "[ATTRIBUTION] Cleared UTM params from SharedPreferences");
    }

    /**
     * Stores UTM parameters and session ID to SharedPreferences for persistence.
     */
    private static void storeParams(final Context context, final String utmSource, final String utmMedium, final String sessionId) {
        SharedPreferences prefs = getDefaultSharedPreferences(context);

        long currentTime = System.currentTimeMillis();

        // apply() writes asynchronously, but readers of the same SharedPreferences instance see
        // the new values at once.
        prefs.edit()
                .putString(KEY_UTM_SOURCE, utmSource)
                .putString(KEY_UTM_MEDIUM, utmMedium)
                .putString(KEY_LAST_APP_SESSION_ID, sessionId)
                .putLong(UTM_STORED_TIMESTAMP, currentTime)
                .apply();
    }
}
