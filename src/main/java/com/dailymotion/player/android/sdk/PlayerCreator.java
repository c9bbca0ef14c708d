/*
 * Starts one player setup attempt. It records the start time, wraps the arguments in a
 * SetupAttempt that a SetupController can replay on timeout, picks a timeout, and hands a fresh
 * PlayerView to the controller. The shared TimeoutConfig links attempts, because later results and
 * timeouts update it and the next call reads it.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;

import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.timeout.TimeoutConfig;

import kotlin.collections.CollectionsKt;

public final class PlayerCreator {

    public final TimeoutConfig timeoutConfig;

    public PlayerCreator(TimeoutConfig timeoutConfig) {
        this.timeoutConfig = timeoutConfig;
    }

    public final void createPlayer(
            Context applicationContext,
            String tag,
            String videoId,
            String playerWebTrackingId,
            PlayerParameters parameters,
            PlayerListener playerListener,
            VideoListener videoListener,
            AdListener adListener,
            Dailymotion.PlayerSetupListener setupListener
    ) {
        // Stored in the attempt so that a successful setup can measure its duration into
        // latestSetupDurations.
        long timeBeforeSetupInMillis = System.currentTimeMillis();

        SetupController setupController = new SetupController(
            new SetupAttempt(
                this,
                applicationContext,
                tag,
                videoId,
                playerWebTrackingId,
                parameters,
                playerListener,
                videoListener,
                adListener,
                setupListener,
                timeBeforeSetupInMillis
            )
        );

        // Average of the latest setup durations plus a margin, capped at 12 seconds
        TimeoutConfig config = timeoutConfig;
        // Only a first attempt that has recorded durations uses the average, and retries after a
        // timeout get 12. Example: durations of 4000 and 6000 ms average 5000, giving 5 + 3 = 8
        // seconds, which is stored uncapped in timeoutInSeconds and returned as min(8, 12).
        int timeoutInSeconds = config.timeOutCount == 0 && config.timeoutInSeconds != -1 && !config.latestSetupDurations.isEmpty()
                ? Math.min(config.timeoutInSeconds = (int) (((Number) CollectionsKt.averageOfLong(config.latestSetupDurations)).longValue() / 1000L) + 3, 12)
                : 12;
        setupController.startSetup(
                new PlayerView(applicationContext),
                timeoutInSeconds,
                tag,
                videoId,
                playerWebTrackingId,
                parameters,
                playerListener,
                videoListener,
                adListener
        );
    }
}
