/*
 * Receives the outcome of one setup attempt from the PlayerView and settles the shared timeout
 * state before telling the app's listener. Both callbacks first cancel the controller's countdown,
 * then stop silently if the timeout already fired, because by then onTimeout has retried or
 * reported failure. Otherwise they reset the timeout count and seconds to 0 and 12. Success also
 * records how long setup took, which PlayerCreator averages for the next timeout.
 */
package com.dailymotion.player.android.sdk;

import kotlin.collections.CollectionsKt;
import com.dailymotion.player.android.sdk.timeout.TimeoutConfig;
import com.dailymotion.player.android.sdk.timeout.TimeoutTask;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;

public final class SetupResultListener implements Dailymotion.PlayerSetupListener {
    public final String tag;
    public final PlayerView playerView;
    public final SetupController controller;

    public SetupResultListener(String tag, PlayerView playerView, SetupController controller) {
        this.tag = tag;
        this.playerView = playerView;
        this.controller = controller;
    }

    @Override
    public final void onPlayerSetupFailed(PlayerError error) {
        PlayerLogger.ignore("==> [" + tag + "] Setup KO: removing reference to Player@" + playerView.hashCode());
        PlayerLogger.ignore("==> [" + tag + "] Cancelled Player@" + playerView.hashCode() + " time out countdown.");
        TimeoutTask timeoutTask = controller.timeoutTask;
        if (timeoutTask != null) {
            timeoutTask.handler.removeCallbacks(timeoutTask.timeoutRunnable);
        }

        // Without this check, the app would get a second outcome for a setup it was already told
        // about or that a retry replaced.
        if (controller.timedOut) {
            PlayerLogger.warn("==> [" + tag + "] Player@" + playerView.hashCode() + " setup failed after time out.", "dm_android_sdk");
            return;
        }

        SetupAttempt attempt = controller.attempt;
        TimeoutConfig timeoutConfig = attempt.parent.timeoutConfig;
        // A real failure ends the retry chain, so the next request starts fresh.
        timeoutConfig.timeOutCount = 0;
        timeoutConfig.timeoutInSeconds = 12;

        attempt.setupListener.onPlayerSetupFailed(error);
    }

    @Override
    public final void onPlayerSetupSuccess(PlayerView view) {
        PlayerLogger.ignore("==> [" + tag + "] Setup OK: removing reference to Player@" + playerView.hashCode());
        PlayerLogger.ignore("==> [" + tag + "] Cancelled Player@" + playerView.hashCode() + " time out countdown.");
        TimeoutTask timeoutTask = controller.timeoutTask;
        if (timeoutTask != null) {
            timeoutTask.handler.removeCallbacks(timeoutTask.timeoutRunnable);
        }

        if (controller.timedOut) {
            PlayerLogger.warn("==> [" + tag + "] Player@" + playerView.hashCode() + " setup success after time out.", "dm_android_sdk");
            return;
        }

        SetupAttempt attempt = controller.attempt;
        long timeAfterSetupInMillis = System.currentTimeMillis();
        TimeoutConfig timeoutConfig = attempt.parent.timeoutConfig;
        // Elapsed milliseconds since PlayerCreator captured timeBeforeSetup, for example 3500 for
        // a setup that finishes 3.5 seconds later.
        long setupDuration = timeAfterSetupInMillis - attempt.timeBeforeSetup;
        // Keep only the latest 5 setup durations
        if (timeoutConfig.latestSetupDurations.size() > 5) {
            List durations = timeoutConfig.latestSetupDurations;
            List latestDurations = CollectionsKt.drop(durations, durations.size() - 5);
            timeoutConfig.latestSetupDurations = new ArrayList<>(latestDurations);
        }
        // Trimming on both sides of the add keeps at most five entries. drop(size - 5) keeps the
        // last five, so a full list of five plus this entry becomes the latest five.
        timeoutConfig.latestSetupDurations.add(Long.valueOf(setupDuration));
        if (timeoutConfig.latestSetupDurations.size() > 5) {
            List durations = timeoutConfig.latestSetupDurations;
            List latestDurations = CollectionsKt.drop(durations, durations.size() - 5);
            timeoutConfig.latestSetupDurations = new ArrayList<>(latestDurations);
        }
        TimeoutConfig resetConfig = attempt.parent.timeoutConfig;
        resetConfig.timeOutCount = 0;
        resetConfig.timeoutInSeconds = 12;

        // Passes the view reported by the setup, not the stored playerView.
        attempt.setupListener.onPlayerSetupSuccess(view);
    }
}
