/*
 * Decides whether an interstitial may be shown by combining the limits in InterstitialConfig with
 * counters kept in InterstitialLocalStorage. shouldShowInterstitial checks, in this order, the
 * enabled flag, a non-empty placement name, the daily limit, the minimum time gap and the click
 * cadence, and returns false at the first check that fails. Callers report events back to it:
 * onPushOpened bumps the open counter that the cadence check reads, and onInterstitialShown
 * records an impression and the show time that the daily and gap checks read.
 */
package com.cyratra.android.plus.notifications.push.interstitial;

import android.text.TextUtils;

import com.cyratra.androidinternal.utils.Logger;

public class InterstitialFrequencyCapper {
    private static final String TAG = "InterstitialFrequencyCapper";
    private final InterstitialConfig config;
    private final InterstitialLocalStorage localStorage;

    public InterstitialFrequencyCapper(InterstitialLocalStorage localStorage, InterstitialConfig config) {
        this.localStorage = localStorage;
        this.config = config;
    }

    /**
     * 0 works as a kill switch and -1 lifts the cap; otherwise today's impressions must be
     * strictly below the limit. With a limit of 3, counts 0 to 2 pass and 3 blocks. The storage
     * zeros the count when the day changes.
     */
    private boolean checkDailyLimit() {
        int dailyLimit = this.config.getDailyLimit();
        if (dailyLimit == 0) {
            Logger.d(TAG, "INTERSTITIAL: Daily limit check - dailyLimit=0 (kill switch), blocking");
            return false;
        }
        if (dailyLimit == -1) {
            Logger.d(TAG, "INTERSTITIAL: Daily limit check - dailyLimit=-1 (no daily cap), allowing");
            return true;
        }
        int impressionsToday = this.localStorage.getImpressionsToday();
        boolean b = impressionsToday < dailyLimit;
        Logger.d(TAG, "INTERSTITIAL: Daily limit check - impressionsToday=" + impressionsToday + ", dailyLimit=" + dailyLimit + ", allowed=" + b);
        return b;
    }

    private boolean checkNumberOfClicksLimit() {
        int clickFrequency = this.config.getClickFrequency();
        // A frequency of 1 would also pass the modulo test below; this branch just skips reading
        // storage for 1 and for the -1 sentinel.
        if (clickFrequency == -1 || clickFrequency == 1) {
            Logger.d(TAG, "INTERSTITIAL: Clicks limit check - clickFrequency=" + clickFrequency + " (every click), allowing");
            return true;
        }
        int pushOpenCount = this.localStorage.getPushOpenCount();
        // Allows opens 1, 1+n, 1+2n and so on. With clickFrequency 2, counts 1, 3 and 5 pass and
        // counts 2 and 4 block. A count of 0 gives -1 % 2 = -1 in Java and blocks, so onPushOpened
        // must run before this check if the current open is to be counted.
        int i = (pushOpenCount - 1) % clickFrequency;
        boolean b = i == 0;
        Logger.d(TAG, "INTERSTITIAL: Clicks limit check - pushOpenCount=" + pushOpenCount + ", clickFrequency=" + clickFrequency + ", (pushOpenCount-1)%clickFrequency=" + i + ", allowed=" + b);
        return b;
    }

    /**
     * A gap of 0 disables the check, and a stored timestamp of 0 or below counts as never shown.
     * Otherwise the wall-clock time since the last show must reach the gap: with 3600 s, a show 59
     * minutes ago blocks and one 60 minutes ago passes.
     */
    private boolean checkTimeFrameLimit() {
        int minSecondsBetweenShows = this.config.getMinSecondsBetweenShows();
        if (minSecondsBetweenShows == 0) {
            Logger.d(TAG, "INTERSTITIAL: Time frame check - no limit (timeFrameSeconds=0), allowing");
            return true;
        }
        long lastShowTimestamp = this.localStorage.getLastShowTimestamp();
        if (lastShowTimestamp <= 0) {
            Logger.d(TAG, "INTERSTITIAL: Time frame check - never shown before, allowing");
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedMs = currentTimeMillis - lastShowTimestamp;
        // Casting to long before multiplying keeps large second values from overflowing int
        // arithmetic.
        long timeFrameMs = (long) minSecondsBetweenShows * 1000L;
        boolean allowed = elapsedMs >= timeFrameMs;
        Logger.d(TAG, "INTERSTITIAL: Time frame check - elapsedMs=" + elapsedMs + ", timeFrameMs=" + timeFrameMs + " (" + minSecondsBetweenShows + "s), allowed=" + allowed);
        return allowed;
    }

    /**
     * Updates the state that the daily and gap checks read; incrementImpressionsToday first zeros
     * the count if the stored day is not today.
     */
    public void onInterstitialShown() {
        int impressionsTodayBefore = this.localStorage.getImpressionsToday();
        this.localStorage.incrementImpressionsToday();
        this.localStorage.setLastShowTimestamp(System.currentTimeMillis());
        Logger.d(TAG, "INTERSTITIAL: Interstitial shown, impressions incremented from " + impressionsTodayBefore + " to " + this.localStorage.getImpressionsToday() + ", timestamp set to " + this.localStorage.getLastShowTimestamp() + ", pushOpenCount=" + this.localStorage.getPushOpenCount());
    }

    /**
     * Advances the counter used by the click cadence check; this counter is not reset by day.
     */
    public void onPushOpened() {
        int oldCount = this.localStorage.getPushOpenCount();
        this.localStorage.incrementPushOpenCount();
        Logger.d(TAG, "INTERSTITIAL: Push opened, count incremented from " + oldCount + " to " + this.localStorage.getPushOpenCount());
    }

    public boolean shouldShowInterstitial() {
        Logger.d(TAG, "INTERSTITIAL: shouldShowInterstitial called");

        if (!this.config.isInterstitialEnabled()) {
            Logger.d(TAG, "INTERSTITIAL: Blocked - feature disabled in config");
            return false;
        }

        if (TextUtils.isEmpty(this.config.getPlacementName())) {
            Logger.d(TAG, "INTERSTITIAL: Blocked - placement name is empty");
            return false;
        }

        if (!checkDailyLimit()) {
            Logger.d(TAG, "INTERSTITIAL: Blocked - daily limit reached");
            return false;
        }

        if (!checkTimeFrameLimit()) {
            Logger.d(TAG, "INTERSTITIAL: Blocked - time frame limit not elapsed");
            return false;
        }

        if (!checkNumberOfClicksLimit()) {
            Logger.d(TAG, "INTERSTITIAL: Blocked - number of clicks limit not met");
            return false;
        }

        Logger.d(TAG, "INTERSTITIAL: All frequency checks passed, will show interstitial");
        return true;
    }
}
