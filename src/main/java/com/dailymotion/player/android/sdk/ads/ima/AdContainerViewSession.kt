package com.dailymotion.player.android.sdk.ads.ima

import android.view.View
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import java.util.WeakHashMap

/**
 * The IMA session parts of an [AdContainerView] that [ImaManager] sets and reads: the ad player
 * on its video view, the app's [ImaCallback] and the loaded [AdsManager] the controls drive.
 * Held per container, weakly, so a dropped container takes its session with it.
 */
private class AdContainerSession {
    var player: ImaAdsPlayer? = null
    var adCallback: ImaCallback? = null
    var adsManager: AdsManager? = null
}

private val sessions = WeakHashMap<AdContainerView, AdContainerSession>()

private val AdContainerView.session: AdContainerSession
    get() = sessions.getOrPut(this) { AdContainerSession() }

/**
 * The ad player on the container's current video view; null outside an ad session. A new video
 * view (after [AdContainerView.initialize]) gets a new player and the old one is released.
 */
public val AdContainerView.videoAdPlayerAdapter: ImaAdsPlayer?
    get() {
        val session = session
        val video = videoView
        val current = session.player
        if (video == null) return null
        if (current != null && current.videoView === video) return current
        current?.release()
        val player = ImaAdsPlayer(context, video)
        player.podCallback = AdPodCallback { position, total -> controlsView?.setAdPod(position, total) }
        session.player = player
        return player
    }

/** The app's callback of the current session. */
public var AdContainerView.adCallback: ImaCallback?
    get() = session.adCallback
    set(value) {
        session.adCallback = value
    }

/** The ads manager the controls pause and resume; null when no ads are loaded. */
public fun AdContainerView.setAdsManager(adsManager: AdsManager?) {
    session.adsManager = adsManager
}

/**
 * Builds the controls for the loaded ads and wires their buttons: play/pause drive the ads
 * manager, the sound button mutes through [playerActionCallback] and the ad volume, and the
 * fullscreen button (when [usePlatformFullscreen]) toggles the platform's fullscreen flags on the
 * container.
 */
public fun AdContainerView.initializeControlsView(
    adDisplayContainer: AdDisplayContainer,
    sdkFactory: ImaSdkFactory,
    playerActionCallback: ImaManager.PlayerActionCallback?,
    muted: Boolean,
    usePlatformFullscreen: Boolean,
) {
    initializeControlsView()
    setAdVolume(if (muted) 0f else 1f)
    val container = this
    val controls = controlsView ?: return
    controls.initialize(false, muted, usePlatformFullscreen, object : AdControlsView.Callback {
        override fun onFullscreenExitButtonClick() {
            @Suppress("DEPRECATION")
            container.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            controls.showEnterFullscreenButton()
        }

        override fun onFullscreenEnterButtonClick() {
            @Suppress("DEPRECATION")
            container.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            controls.showExitFullscreenButton()
        }

        override fun onMutedButtonClick() {
            playerActionCallback?.unMute()
            container.setAdVolume(1f)
            controls.showUnMuteButton()
        }

        override fun onUnMuteButtonClick() {
            playerActionCallback?.mute()
            container.setAdVolume(0f)
            controls.showMutedButton()
        }

        override fun onPlayButtonClick() {
            container.session.adsManager?.resume()
            controls.showPauseButton()
        }

        override fun onPauseButtonClick() {
            container.session.adsManager?.pause()
            controls.showPlayButton()
        }
    })
}
