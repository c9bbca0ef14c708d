/*
 * Gives the push code a process-wide static entry point to a single InterstitialAdManager. Nothing
 * else does any work until initialize has created the manager, and later initialize calls are
 * ignored, so the first context, config and credentials stay in use. tryShowBeforePushAction
 * checks initialization and whether the push's afterActionUrl contains one of two marker strings,
 * then hands off to the manager and turns any exception into false. The other statics do nothing
 * or return false while no manager exists.
 */
package com.cyratra.android.plus.notifications.push.interstitial;

import android.content.Context;

import com.cyratra.androidinternal.utils.Logger;


public class InterstitialIntegrationHelper {
    private static final String TAG = "InterstitialIntegrationHelper";

    /**
     * These are written only inside the synchronized initialize and never cleared by the code
     * here.
     */
    private static boolean isInitialized = false;
    private static InterstitialAdManager manager = null;

    public static synchronized void initialize(Context context, InterstitialConfig config, String publisherName, String apiKey) {
        // A repeat call returns early, so passing a different config later has no effect.
        if (isInitialized) {
            Logger.d(TAG, "INTERSTITIAL: Already initialized, skipping");
            return;
        }

        Logger.d(TAG, "INTERSTITIAL: Initializing with publisherName=" + publisherName + ", placementName=" + config.getPlacementName() + ", enabled=" + config.isInterstitialEnabled());

        manager = new InterstitialAdManager(context, config, publisherName, apiKey);
        isInitialized = true;

        Logger.d(TAG, "INTERSTITIAL: Initialization complete");
    }

    public static boolean isEnabled() {
        return isInitialized && manager != null;
    }

    public static boolean isShowingInterstitial() {
        // Copying the field to a local makes the null check and the call use the same reference.
        InterstitialAdManager current = manager;
        return current != null && current.isShowingInterstitial();
    }

    public static void setCallback(InterstitialAdManager.InterstitialCallback callback) {
        InterstitialAdManager current = manager;
        if (current != null) {
            current.setCallback(callback);
        }
    }

    /**
     * Returns true, meaning skip, only for a non-empty URL that contains neither marker; a null or
     * empty URL is not skipped and still goes to the manager.
     */
    private static boolean shouldSkipInterstitialForSponsoredUrl(String afterActionUrl) {
        if (afterActionUrl == null || afterActionUrl.isEmpty()) {
            Logger.d(TAG, "INTERSTITIAL: URL guard skipped — empty/null afterActionUrl");
            return false;
        }

        // Log output is cut to the first 200 characters plus an ellipsis so that long URLs do not
        // flood the log.
        String logSnippet = afterActionUrl.length() > 200
                ? afterActionUrl.substring(0, 200) + "…"
                : afterActionUrl;

        if (afterActionUrl.contains("personalized-push-android")) {
            Logger.d(TAG, "INTERSTITIAL: URL guard PASSED — personalized-push-android marker present, interstitial allowed, url=" + logSnippet);
            return false;
        }

        if (afterActionUrl.contains("editorial-push-android")) {
            Logger.d(TAG, "INTERSTITIAL: URL guard PASSED — editorial-push-android marker present, interstitial allowed, url=" + logSnippet);
            return false;
        }

        Logger.d(TAG, "INTERSTITIAL: Skipping interstitial — neither personalized-push-android nor editorial-push-android marker found, url=" + logSnippet);
        return true;
    }

    /**
     * Returns whatever the manager's tryShowInterstitial reports. Every early exit and any
     * exception return false, and afterDismiss reaches the manager only on the delegating path.
     */
    public static boolean tryShowBeforePushAction(Runnable afterDismiss, String afterActionUrl) {
        Logger.d(TAG, "INTERSTITIAL: tryShowBeforePushAction called, isInitialized=" + isInitialized + ", manager=" + (manager != null ? "not null" : "null"));

        if (!isInitialized || manager == null) {
            Logger.d(TAG, "INTERSTITIAL: Not initialized or manager is null, cannot show interstitial");
            return false;
        }

        if (shouldSkipInterstitialForSponsoredUrl(afterActionUrl)) {
            return false;
        }

        try {
            boolean willShow = manager.tryShowInterstitial(afterDismiss, afterActionUrl);
            Logger.d(TAG, "INTERSTITIAL: tryShowInterstitial returned willShow=" + willShow);
            return willShow;
        } catch (Exception e) {
            Logger.e(TAG, "INTERSTITIAL: Error trying to show interstitial: " + e.getMessage(), e);
            return false;
        }
    }
}
