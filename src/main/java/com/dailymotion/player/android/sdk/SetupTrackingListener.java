/*
 * Wraps the app's setup listener to finish wiring a player and to report setup outcomes to the
 * event tracker. On failure it sends an error event, logs the error and forwards it. On success it
 * marks the web view ready, applies the fullscreen orientation, registers the web view, enters
 * cast mode if a cast session is already running, sends a success event and only then notifies the
 * wrapped listener.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.cast.CastManager;
import com.dailymotion.player.android.sdk.chromecast.CastWrapper;
import com.dailymotion.player.android.sdk.tracker.EventTracker;
import com.dailymotion.player.android.sdk.tracker.SetupErrorEvent;
import com.dailymotion.player.android.sdk.tracker.SetupSuccessEvent;
import com.dailymotion.player.android.sdk.tracker.TrackEventJob;
import com.dailymotion.player.android.sdk.tracker.TrackingContext;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SetupTrackingListener implements Dailymotion.PlayerSetupListener {
    public final PlayerView playerView;
    public final String tag;
    public final PlayerParameters parameters;
    public final PlayerWebView playerWebView;
    public final EventTracker eventTracker;
    public final Dailymotion.PlayerSetupListener listener;

    public SetupTrackingListener(PlayerView playerView, String tag, PlayerParameters parameters, PlayerWebView playerWebView, EventTracker eventTracker, Dailymotion.PlayerSetupListener outerSetupListener) {
        this.playerView = playerView;
        this.tag = tag;
        this.parameters = parameters;
        this.playerWebView = playerWebView;
        this.eventTracker = eventTracker;
        this.listener = outerSetupListener;
    }

    @Override
    public final void onPlayerSetupFailed(PlayerError error) {
        EventTracker eventTracker = this.eventTracker;
        // The tracking context is built from the tracker's app, device, SDK and session info at
        // the moment of failure.
        SetupErrorEvent errorEvent = new SetupErrorEvent(error.getCode(), error.getTitle(), error.getMessage(),
                new TrackingContext(eventTracker.appInfo, eventTracker.deviceInfo, eventTracker.sdkInfo, eventTracker.sessionInfo));
        // The job runs on a new coroutine scope on the IO dispatcher and is not awaited, so the
        // listener is told without waiting for tracking.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackEventJob(eventTracker, errorEvent, null));
        PlayerLogger.error("Error during JS Player initialization: " + error.getMessage());
        // Forwarded after the tracking job is launched and the error is logged.
        listener.onPlayerSetupFailed(error);
    }

    @Override
    public final void onPlayerSetupSuccess(PlayerView view) {
        playerView.isPlayerWebViewReady.set(true);

        PlayerLogger.log("[" + tag + "] Successfully initialized JS Player");
    
        // A static field, so the value is shared and the last player to finish setup overwrites
        // it.
        FullscreenState.defaultOrientation = parameters.getDefaultFullscreenOrientation();
        playerView.registerPlayerWebView$sdk_release(playerWebView);

        // Chromecast: Check if we are already casting the player
        CastWrapper castWrapper = playerView.castWrapper;
        // The cast manager is checked only when the Cast SDK is available. A null manager or no
        // running session leaves cast mode unentered.
        if (Dailymotion.INSTANCE.isCastSdkAvailable()) {
            CastManager castManager = castWrapper.castManager;
            if (castManager != null && castManager.isCastSessionRunning()) {
                playerView.enterCastMode$sdk_release();
            }
        }

        EventTracker eventTracker = this.eventTracker;
        SetupSuccessEvent successEvent = new SetupSuccessEvent(
                new TrackingContext(eventTracker.appInfo, eventTracker.deviceInfo, eventTracker.sdkInfo, eventTracker.sessionInfo));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackEventJob(eventTracker, successEvent, null));
        // Passes the stored playerView rather than the view argument.
        listener.onPlayerSetupSuccess(playerView);
    }
}
