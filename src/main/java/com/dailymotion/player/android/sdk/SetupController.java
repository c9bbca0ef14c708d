/*
 * Drives one player setup attempt against a deadline. startSetup arms a TimeoutTask and then
 * initializes the PlayerView with a SetupResultListener that cancels the task. If the task fires
 * first, onTimeout marks the controller timed out and either replays the attempt through
 * PlayerCreator or reports failure. The timedOut flag is shared with the result listener so that a
 * result arriving after the deadline is dropped.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.timeout.TimeoutConfig;
import com.dailymotion.player.android.sdk.timeout.TimeoutTask;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class SetupController {
    public final SetupAttempt attempt;
    /**
     * Set only by onTimeout. Once it is true, later results from this attempt's view are ignored.
     */
    public boolean timedOut;

    public TimeoutTask timeoutTask;

    public SetupController(SetupAttempt attempt) {
        this.attempt = attempt;
    }

    public static final Unit onTimeout(SetupController controller, PlayerView view) {
        controller.timedOut = true;
        SetupAttempt attempt = controller.attempt;
        attempt.parent.timeoutConfig.timeOutCount++;

        PlayerLogger.warn("==> Time out for Player@" + view.hashCode() + " setup reached:"+
                " timeOutCount=" + attempt.parent.timeoutConfig.timeOutCount +
                ", canRetry=" + (attempt.parent.timeoutConfig.timeOutCount < 2), "dm_android_sdk");
        // Retry the setup until the maximum number of time outs is reached
        PlayerCreator parent = attempt.parent;
        TimeoutConfig timeoutConfig = parent.timeoutConfig;

        // The count lives in the shared TimeoutConfig, so it spans attempts. The first timeout
        // raises it from 0 to 1 and retries with a new PlayerView, and the second raises it to 2
        // and fails. Retries use the 12-second timeout because the count is no longer 0.
        if (timeoutConfig.timeOutCount < 2) {
            parent.createPlayer(
                attempt.applicationContext,
                attempt.tag,
                attempt.videoId,
                attempt.playerWebTrackingId,
                attempt.parameters,
                attempt.playerListener,
                attempt.videoListener,
                attempt.adListener,
                attempt.setupListener
            );
        } else {
            // Reset so that the next setup requested by the app starts with a fresh count and the
            // default timeout.
            timeoutConfig.timeOutCount = 0;
            timeoutConfig.timeoutInSeconds = 12;
            PlayerLogger.warn("==> Time out: reached maximum attempt to create Player@" + view.hashCode(), "dm_android_sdk");
            attempt.setupListener.onPlayerSetupFailed(new PlayerError("-1", "Player setup failed", "Reached maximum attempt to create a player. Try again later"));
        }

        return Unit.INSTANCE;
    }

    public final void startSetup(PlayerView view,
                    int timeOutInSeconds,
                    String tag,
                    String videoId,
                    String playerWebTrackingId,
                    PlayerParameters parameters,
                    PlayerListener playerListener,
                    VideoListener videoListener,
                    AdListener adListener) {
        String logTag = String.valueOf(view.hashCode());
        PlayerLogger.ignore("==> [" + logTag + "] Init: saved reference to newly created Player@" + view.hashCode());
        TimeoutTask timeoutTask = new TimeoutTask(
                timeOutInSeconds,
                () -> onTimeout(this, view)
        );
        // Kept on the controller so that SetupResultListener can cancel the countdown.
        this.timeoutTask = timeoutTask;
        // Armed before initialization so the countdown covers the whole setup. For example, 8
        // seconds becomes an 8000 ms delay.
        timeoutTask.handler.postDelayed(timeoutTask.timeoutRunnable, TimeUnit.SECONDS.toMillis(timeOutInSeconds));
        PlayerLogger.ignore("==> [" + logTag + "] Started Player@" + view.hashCode() + " setup time out countdown of: " + timeOutInSeconds + " seconds.");
        view.initialize$sdk_release(
                tag,
                videoId,
                playerWebTrackingId,
                parameters,
                playerListener,
                videoListener,
                adListener,
                new SetupResultListener(logTag, view, this)
        );
    }
}
